-- Esquema de la base de datos de una tienda (tienda.NNNN). Lo carga db/preparar.sh con el
-- usuario de la tienda.

CREATE TABLE gnDominio (
    cNombreSucrusal         VARCHAR(50),
    iCiudad                 INTEGER,
    cNombreCiudad           VARCHAR(50),
    cDomicilioCorto         VARCHAR(50),
    cDomicilioCompleto      VARCHAR(150),
    dFecha                  DATE,
    cTelefono               VARCHAR(20),
    cExpedicion             VARCHAR(50),
    iSalarioMinimo          INTEGER,
    iNumEmpGerenteMuebles   BIGINT
);

CREATE FUNCTION fun_ObtenerGnDominio01()
RETURNS TABLE(cNombreSucrusal VARCHAR, iCiudad INTEGER, cNombreCiudad VARCHAR, cDomicilioCorto VARCHAR,
              cDomicilioCompleto VARCHAR, dFecha DATE, cTelefono VARCHAR, cExpedicion VARCHAR,
              iSalarioMinimo INTEGER, iNumEmpGerenteMuebles BIGINT) AS $$
    SELECT cNombreSucrusal, iCiudad, cNombreCiudad, cDomicilioCorto, cDomicilioCompleto, dFecha,
           cTelefono, cExpedicion, iSalarioMinimo, iNumEmpGerenteMuebles
      FROM gnDominio LIMIT 1;
$$ LANGUAGE sql STABLE;

CREATE TABLE sysServidores (
    iTipoServidor           SMALLINT PRIMARY KEY,
    cIpServidor             VARCHAR(15),
    cIpAlterno              VARCHAR(15),
    iPuerto                 INTEGER NOT NULL
);

CREATE FUNCTION fun_ConsultarIpTienda(SMALLINT)
RETURNS TABLE(cIpServidor VARCHAR(15), cIpAlterno VARCHAR(15), iPuerto INTEGER) AS $$
    SELECT cIpServidor, cIpAlterno, iPuerto FROM sysServidores WHERE iTipoServidor = $1;
$$ LANGUAGE sql STABLE;

CREATE TABLE sysFlags (
    cArea                   CHAR(1) NOT NULL,
    iFlag                   SMALLINT NOT NULL,
    iEstatus                SMALLINT NOT NULL,
    PRIMARY KEY (cArea, iFlag)
);

CREATE FUNCTION fun_ConsultarFlag(CHARACTER, SMALLINT)
RETURNS SMALLINT AS $$
    SELECT iEstatus FROM sysFlags WHERE cArea = $1 AND iFlag = $2;
$$ LANGUAGE sql STABLE;

CREATE TABLE ctl_Errores (
    iError                  SERIAL PRIMARY KEY,
    dFecha                  TIMESTAMP NOT NULL DEFAULT now(),
    cArea                   TEXT,
    cIpServicio             TEXT,
    iCaja                   SMALLINT,
    cServicio               TEXT,
    cMensaje                TEXT,
    cClase                  TEXT,
    cMetodo                 TEXT,
    cDetalle                TEXT
);

CREATE FUNCTION fun_grabarerror(TEXT, TEXT, SMALLINT, TEXT, TEXT, TEXT, TEXT, TEXT)
RETURNS VOID AS $$
    INSERT INTO ctl_Errores (cArea, cIpServicio, iCaja, cServicio, cMensaje, cClase, cMetodo, cDetalle)
    VALUES ($1, $2, $3, $4, $5, $6, $7, $8);
$$ LANGUAGE sql;
