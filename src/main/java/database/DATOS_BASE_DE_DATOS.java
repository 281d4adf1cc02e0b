package database;

/**
 * Contiene los identificadores de las bases de datos manejadas desde tienda<br><br>
 */
public class DATOS_BASE_DE_DATOS {
	/**
	 * Base de datos de control de servicios
	 */
	public final static short CONTROL_SERVICIOS = 1;
	
	/**
	 * Base de datos de venta asistida
	 */
	public final static short VENTA_ASISTIDA = 2;
	
	/**
	 * Bases de datos de huellas de empleados en todas las tiendas<br>
	 * ID base de datos: 3
	 */
	public final static short HUELLASEMPS = 3;
	
	/**
	 * Bases de datos del fondo en todas las tiendas<br>
	 * ID base de datos: 4
	 */
	public final static short FONDO = 4;
	
	/**
	 * Bases de datos de ventas en muebles en todas las tiendas<br>
	 * ID base de datos: 5
	 */
	public final static short VENTAS_M = 5;
	
	/**
	 * Bases de datos de cartera en todas las tiendas<br>
	 * ID base de datos: 6
	 */
	public final static short CARTERA = 6;
	
	/**
	 * Bases de datos de bodega en todas las tiendas<br>
	 * ID base de datos: 7
	 */
	public final static short BODEGA = 7;
	
	/**
	 * Información de conexión de la base de datos de procesos de la tienda
	 */
	public final static short PROCESOS_TIENDA = 8;
}
