-- Esquema de las bases de datos centrales. Lo carga db/preparar.sh como superusuario.

-- Base de datos principal (BaseConnection.json): datos de conexión de las bases centrales
\connect principal
SET ROLE sysbackend;

CREATE TABLE ctl_Servidores (
    idu_TipoServidor        INTEGER PRIMARY KEY,
    des_ipservidor          VARCHAR(15) NOT NULL,
    des_ipservidoralterno   VARCHAR(15) NOT NULL,
    num_puerto              INTEGER NOT NULL
);

CREATE TABLE ctl_BaseDeDatos (
    idu_TipoBD              INTEGER PRIMARY KEY,
    nom_BaseDeDatos         VARCHAR(30) NOT NULL,
    des_usuario             VARCHAR(30) NOT NULL,
    des_contrasenia         VARCHAR(64) NOT NULL
);

-- Control de servicios (servidor 1, base de datos 1): servidor local de cada tienda
\connect controlservicios
SET ROLE sysbackend;

CREATE TABLE sysServidoresTdas (
    tienda                  INTEGER NOT NULL,
    tiposucursal            CHAR(1) NOT NULL,
    ipservidorlocal         CHAR(15) NOT NULL
);

-- Venta asistida (servidor 2, base de datos 2)
\connect ventaasistida
SET ROLE sysbackend;

CREATE TABLE cat_IpServidores (
    iTipoServidor           INTEGER PRIMARY KEY,
    cIpServidor             CHAR(15) NOT NULL,
    cIpServidorAlterno      CHAR(15) NOT NULL,
    iPuerto                 INTEGER NOT NULL
);

CREATE FUNCTION fun_ConsultarIpServidor(INTEGER)
RETURNS TABLE(cIpServidor CHAR(15), cIpServidorAlterno CHAR(15), iPuerto INTEGER) AS $$
    SELECT cIpServidor, cIpServidorAlterno, iPuerto FROM cat_IpServidores WHERE iTipoServidor = $1;
$$ LANGUAGE sql STABLE;

CREATE TABLE cat_Mensajes (
    iMensaje                INTEGER PRIMARY KEY,
    cMensaje                VARCHAR(500) NOT NULL
);

CREATE FUNCTION fun_ConsultarCatMensajes(INTEGER)
RETURNS SETOF VARCHAR AS $$
    SELECT cMensaje FROM cat_Mensajes WHERE iMensaje = $1;
$$ LANGUAGE sql STABLE;

CREATE TABLE ctl_FlagsCentrales (
    iArea                   INTEGER NOT NULL,
    iTipoFlag               INTEGER NOT NULL,
    iValor                  INTEGER NOT NULL,
    PRIMARY KEY (iArea, iTipoFlag)
);

CREATE FUNCTION fun_consultarflagscentrales(INTEGER, INTEGER)
RETURNS SETOF INTEGER AS $$
    SELECT iValor FROM ctl_FlagsCentrales WHERE iArea = $1 AND iTipoFlag = $2;
$$ LANGUAGE sql STABLE;

CREATE TABLE cat_CredencialesBD (
    iBaseDeDatos            SMALLINT PRIMARY KEY,
    cNombreBD               CHAR(30) NOT NULL,
    cUsuario                CHAR(30) NOT NULL,
    cContrasenia            CHAR(64) NOT NULL
);

CREATE FUNCTION fun_ConsultarCredencialesBD(SMALLINT)
RETURNS TABLE(cNombreBD CHAR(30), cUsuario CHAR(30), cContrasenia CHAR(64)) AS $$
    SELECT cNombreBD, cUsuario, cContrasenia FROM cat_CredencialesBD WHERE iBaseDeDatos = $1;
$$ LANGUAGE sql STABLE;
