#!/usr/bin/env bash
# Prepara el PostgreSQL de esta máquina para las pruebas y el ejemplo (como root): arranca el
# cluster, crea de nuevo los usuarios y las bases de datos, carga el esquema y los datos de muestra
# e instala BaseConnection.json y DatabaseMapping.json en /sysx/tienda/Configuracion/.
set -euo pipefail
cd "$(dirname "$0")"

read -r VERSION CLUSTER PUERTO ESTADO DUENO DATOS _ < <(pg_lsclusters -h | head -1)
if ! pg_ctlcluster "$VERSION" "$CLUSTER" status >/dev/null 2>&1; then
    # Un archivo pid o un candado de socket que quedó de otra ejecución impide arrancar
    rm -f "$DATOS/postmaster.pid" "/var/run/postgresql/.s.PGSQL.$PUERTO.lock"
    install -d -o postgres -g postgres /var/run/postgresql
    pg_ctlcluster "$VERSION" "$CLUSTER" start
fi

export PGOPTIONS="-c client_min_messages=warning"
psql_su() { runuser -u postgres -- psql -X -q -v ON_ERROR_STOP=1 "$@"; }

TIENDAS="1 2"
BASES="principal controlservicios ventaasistida huellasemps fondo cartera"
for iTienda in $TIENDAS; do BASES="$BASES $(printf 'tienda.%04d' "$iTienda")"; done

{
    for sBase in $BASES; do echo "DROP DATABASE IF EXISTS \"$sBase\" WITH (FORCE);"; done
    echo "DROP ROLE IF EXISTS sysbackend;"
    echo "CREATE ROLE sysbackend LOGIN PASSWORD 'backend2026';"
    for sBase in principal controlservicios ventaasistida huellasemps fondo cartera; do
        echo "CREATE DATABASE \"$sBase\" OWNER sysbackend;"
    done
    # Usuario, base de datos y contraseña como los deriva TiendaDbConnection
    for iTienda in $TIENDAS; do
        sUsuario=$(printf 'systienda%04d' "$iTienda")
        sContrasena=$(printf 'systienda%04d-tienda.%04d' "$iTienda" "$iTienda" | md5sum | cut -d' ' -f1)
        echo "DROP ROLE IF EXISTS $sUsuario;"
        echo "CREATE ROLE $sUsuario LOGIN PASSWORD '$sContrasena';"
        echo "CREATE DATABASE \"$(printf 'tienda.%04d' "$iTienda")\" OWNER $sUsuario;"
    done
} | psql_su -d postgres

psql_su -d postgres < central.sql
for iTienda in $TIENDAS; do
    psql_su -d "$(printf 'tienda.%04d' "$iTienda")" -c "SET ROLE $(printf 'systienda%04d' "$iTienda")" -f - < tienda.sql
done
psql_su -d postgres < datos.sql

install -d /sysx/tienda/Configuracion
install -m 644 BaseConnection.json DatabaseMapping.json /sysx/tienda/Configuracion/
echo "Bases de datos preparadas"
