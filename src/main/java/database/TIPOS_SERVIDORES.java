/*
 * Assigns each server or service kind a fixed short code, so other code can pass and compare these
 * kinds as small numbers instead of strings. The class holds only public static final constants
 * and no behaviour. The codes run upward from 1, mostly one apart, with two gaps noted below.
 */
package database;

/**
 * Every field here is a compile-time constant of a primitive type, so the Java compiler copies its
 * value into each class that reads it. After a number changes, every class that uses the constant
 * must be recompiled, or it keeps the old value.
 */
public class TIPOS_SERVIDORES {
	/**
	 * Numbering starts at 1, so a code of 0, the default of an unset short field, matches none of
	 * these kinds.
	 */
	public static final short SERV_CARTERA = 	1;
	/**
	 * The constants are declared short. Passing one where an int is expected widens it
	 * automatically, but storing an int result of arithmetic back into a short needs an explicit
	 * cast.
	 */
	public static final short SERV_CREDITO=2;
	public static final short SERV_ENVIOSDINERO=3;
	public static final short SERV_TRAMITES=4;
	public static final short SERV_MANUALES=5;
	public static final short SERV_SOLICITUDES=6;
	public static final short SERV_MENSAJERO=7;
	public static final short SERV_PERSONAL=8;
	public static final short SERV_TIENDA=9;
	public static final short SERV_HUELLASCLIENTES=10;
	public static final short SERV_HUELLASEMPLEADOS=11;
	public static final short SERV_GLOBALTIENDAS=12;
	public static final short SERV_APARTADO=13;
	public static final short SERV_HLLASPASSTDA=14;
	public static final short SERV_CENTRALEMPS=15;
	public static final short SERV_UNEFON=16;
	public static final short SERV_MOVISTAR=17;
	public static final short SERV_TELCEL=18;
	public static final short SERV_IUSACELL=19;
	public static final short SERV_GLOBALBODEGAM=20;
	public static final short SERV_ATENCIONSERV=21;
	public static final short SERV_BURO=22;
	public static final short SERV_ALTAHUEEMPRE=23;
	public static final short SERV_CUPON=24;
	public static final short SERV_PSCFE=25;
	public static final short SERV_PSTELMEX=26;
	public static final short SERV_SORTEO=27;
	public static final short SERV_NUMSERIES=28;
	public static final short SERV_CHEQUEBOTADOR=29;
	public static final short SERV_SALDOSYPEND=30;
	public static final short SERV_PLANES_TA=31;
	public static final short SERV_TALLERAUT=32;
	public static final short SERV_MENSAJERIA=33;
	public static final short SERV_EMPMENSAJERIA=34;
	public static final short SERV_VALEDORADO=35;
	public static final short SERV_LOCAL=36;
	public static final short SERV_REGIONAL=37;
	public static final short SERV_GRABARTIRAS=38;
	public static final short SERV_AFORE=39;
	public static final short SERV_TARJETAS=40;
	public static final short SERV_MENSAJERIA2=41;
        public static final short SERV_IVRMOVTO = 42;
	public static final short SERV_PASSTDAREGIO=43;
	public static final short SERV_PASSTDACENTR=44;
	public static final short SERV_FTP_ULTIMAS_VER = 45;
	public static final short SERV_DISCAJACHICA=46;
	/**
	 * No constant takes the value 47, because the codes go from 46 straight to 48. A loop or
	 * lookup table that assumes every number from 1 to the highest code is in use will meet one
	 * unmatched value here.
	 */
	public static final short SERV_TRANSITORIO=48;
	public static final short SERV_PEDIDOS=49;
	public static final short SERV_HUELLASEMPLOCAL=50;
	public static final short SERV_HUELLASEMPREGIONAL=51;
	public static final short SERV_HUELLASEMPCENTRAL=52;
	public static final short SERV_HUELLASCTELOCAL=53;
	public static final short SERV_HUELLASCTEREGIONAL=54;
	public static final short SERV_HUELLASCTECENTRAL=55;
	public static final short SERV_PLANESCELULAR=56;
	public static final short SERV_TIENDASMUEBLESTX=57;
	public static final short SERV_EQUIPODETRANSPORTE=58;
	public static final short SERV_CARTERACENTRAL=59;
	public static final short SERV_TAREVER=60;
	public static final short SERV_CTASPERDIDAS=61;
	public static final short SERV_TIENDA_LOCAL=62;
	public static final short SERV_TARJETAVALEDESPENSA=63;
	public static final short SERV_BTEL=64;
	public static final short SERV_SUPTELEFONICA=65;
	public static final short SERV_METASVENDEDOR=66;
	public static final short SERV_BODEGA=67;
	public static final short SERV_MESAAYUDA=68;
	public static final short SERV_CIRCULOCREDITO=69;
	public static final short SERV_MOVTOCREDITO=70;
	public static final short SERV_IPSURTIDO=71;
	public static final short SERV_PSJAPAC=72;
	public static final short SERV_SORTEOCINE=73;
	public static final short SERV_METASPROGCCAJAS=74;
	public static final short SERV_PROGCZONAS=75;
	public static final short SERV_INFORME=76;
	public static final short SERV_INVITACIONBANCOPPEL=77;
	public static final short SERV_PUENTECOPPELBANCO=78;
    public static final short SERV_CONTABILIDAD=79;
    public static final short SERV_PENDIENTESDEENTREGA_BODEGA=80;
    public static final short SERV_ENVIOPAGOMONEYGRAM=81;
    public static final short SERV_PEDIDOEXHIBICION=82;
    public static final short SERV_ENTRADASCOMPRASMUEBLES=83;
    public static final short SERV_CREDITOYCASA=84;
    public static final short SERV_BASCULA=85;
    
    public static final short SERV_COMCLN=86;
    
    public static final short SERV_FACTURASFISCALES=87;
    
    public static final short SERV_SPRINGAIR=88;
    
    public static final short SERV_BUSQUEDACTESLOCAL=89;
    
    public static final short SERV_PLANES_MOVISTAR_IUSACELL=90;
    public static final short SERV_CIRCULOCALIDAD=91;
    public static final short SERV_PERNOMINA=92;
    public static final short SERV_PROTHEUS = 93;
    public static final short SERV_WEB_SERVICES_PROTHEUS = 94;
    public static final short SERV_MATRICES = 95;
    public static final short SERV_COMPRASMUEBLES = 96;
    public static final short SERV_CONTROLSERVICIOS = 97;
    public static final short SERV_ASTERISCO_VELDEDEX = 98;
    public static final short SERV_ACTIVACION_CELULARES = 99;
    public static final short SERV_CORRESPONSALES_BANCOPPEL = 100;
    public static final short SERV_ENVIOSDINERONACIONAL = 101;
    public static final short SERV_FACTURACIONELECTRONICAWS = 102;
    public static final short SERV_ANTIFRAUDE = 103;
    public static final short SERV_TRANSFERENCIAS_BANCOPPEL = 104;
    public static final short SERV_MANTENIMIENTO_EDIFICIOS = 105;
    public static final short SERV_CARTERA_CORREO = 106;
    public static final short SERV_SERVICIOSTIENDAS = 107;
    public static final short SERV_CORREOMICROCAM = 108;
    public static final short SERV_LIQUIDACION_EMPLEADO = 109;
    public static final short SERV_BODEGAFRONTERA = 110;
    public static final short SERV_CONTROLSORTEOS = 111;
    public static final short SERV_ADMINISTRACION = 112;
    
    /**
     * Each value in this class is distinct, so a switch over these constants compiles without
     * duplicate case labels. A new constant must take a number not already in use to keep that
     * true.
     */
    public static final short SERV_APARTADOMUEBLESWS = 113;
    public static final short SERV_RECEPCIONSUMINISTROSSWS = 114;
    public static final short SERV_APPBUS = 115;
    public static final short SERV_APPWEB = 116;
    public static final short SERV_CONSULTA_CRUZ_BANCOPPEL = 117;
    
    public static final short SERV_ALFRESCO = 118;
    public static final short SERV_MONEYGRAM = 119;
    
    public static final short SERV_ETIQUETAS_WEB = 120;
    
    public static final short SERV_WEB_SERVICE_ETIQUETAS = 121;
    
    public static final short SERV_PROCERSOS_TIENDAS = 122;
    
    public static final short SERV_WEB_SERVICES_TIENDAS = 123;
    
    public static final short SERV_WEB_SERVICES_PROGC = 124;
    public static final short SERV_WEB_ROSTROS_HD = 125; 
    public static final short SERV_SERVICIOSDEVOLUCIONES = 126;
    
    public static final short SERV_WEB_SERVICES_DEVOLUCION=127;
    
    public static final short SERV_SERVICIOSTIENDASBODEGA=128;
    
    public static final short SERV_CORREOMICROTDA=129;
    
    public static final short SERV_WEBSERVICE_PLANES=130;
    
    public static final short SERV_WEBSERVICE_VENTAMOTOS=131;
    
    public static final short SERV_WEBSERVICE_CORREOMOTOS = 132;
    
    public static final short SERV_WEBSERVICE_EMPLEADOS = 133;
    
    public static final short SERV_WEBSERVICE_PAGOTARJETA = 134;
    
    public static final short SERV_WEBSERVICE_VALIDACIONCORREOS = 135;
    
    public static final short SERV_PROGC=136;
    
    public static final short SERV_PROGC_INCENTIVOS=137;
    
    public static final short SERV_WEBSERVICE_PLANES_TELCEL=138;
    
    public static final short SERV_WEBSERVICE_RULETA = 139;
    
    public static final short SERV_BUS_SOA_PLANES_TERIFARIOS_TELCEL=140;
    
    public static final short SERV_CONTROLTIENDAS=141;
    public static final short SERV_WEBSERVICE_SINIESTROS = 142;
    public static final short SERV_FACTURACIONELECTRONICAWSCFDI = 143;
    public static final short SERV_CLAVEVENTAWIFITIENDA = 144;
    public static final short SERV_WEBSERVICE_MINIJUNTA = 145;
    public static final short SERV_WEBSERVICE_SERVICIOS_DE_GARANTIA = 146;
    
    public static final short SERV_WEBSERVICE_QUEJAS = 147;
    
    public static final short SERV_WEBSERVICE_CATALOGOCOPPEL = 148;
    
    public static final short SERV_WEBSERVICE_TIEMPO_AIRE_REGALADO = 149;
    
    /**
     * 150 closes the run of codes that began at 1 and rose mostly one by one.
     */
    public static final short SERV_WS_CONSUMO_INTERNO_POLIZAS = 150;
    /**
     * The codes jump from 150 to 170, leaving 151 to 169 unassigned. All codes, this highest one
     * included, are far below the short maximum of 32767, so they convert to int and back without
     * loss.
     */
    public static final short SERV_WSEVALUARREGLASCREDITO = 170;
}
