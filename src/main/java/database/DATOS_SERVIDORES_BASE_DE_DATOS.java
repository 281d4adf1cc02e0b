package database;

/**
 * Contiene los identificadores de servidores manejados desde tienda<br><br>
 */
public class DATOS_SERVIDORES_BASE_DE_DATOS {
	/**
	 * Servidor de control de servicios
	 */
	public final static short CONTROL_SERVICIOS = 1;
	
	/**
	 * Servidor de venta asistida
	 */
	public final static short VENTA_ASISTIDA = 2;
	
	/**
	 * Datos de conexión del servidor de la base de datos de huellas de empleados<br>
	 * ID servidor: 3<br>
	 */
	public final static short HUELLAS_EMPLEADOS = 3;
	
	/**
	 * Datos de conexión del servidor de las bases de datos del fondo<br>
	 * ID servidor: 4<br>
	 */
	public final static short FONDO = 4;
	
	/**
	 * Datos de conexión del servidor de ventas de muebles<br>
	 * ID servidor: 5<br>
	 */
	public final static short VENTAS_MUEBLES = 5;
	
	/**
	 * Datos de conexión del servidor de las bases de datos de cuentas corrientes<br>
	 * ID servidor: 6<br>
	 */
	public final static short CCUENTA = 6;
	
	/**
	 * Datos de conexión con el servidor de la base de datos de productos con descuento especial<br>
	 * ID servidor: 7<br>
	 */
	public final static short CONSULTA_DESCUENTO_ESPECIAL = 7;
	
	/**
	 * Bases de datos de cartera en la tienda<br>
	 * ID servidor: 8<br>
	 */
	public final static short CARTERA = 8;
	
	/**
	 * Datos de conexión del servidor de apartado<br>
	 * ID servidor: 9<br>
	 */
	public final static short APARTADO = 9;
	
	/**
	 * Servidor del servicio de pago con tarjeta
	 */
	public final static short SERVICIO_PAGO_CON_TARJETA = 10;
	
	/**
	 * Datos de conexión del servidor puente con el banco
	 */
	public final static short SERV_PUENTECOPPELBANCO = 16;
}
