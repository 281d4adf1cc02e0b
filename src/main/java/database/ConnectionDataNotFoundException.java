package database;

/**
 * Esta exception se lanza cuando no se logran obtener los datos de conexión de una base de datos
 */
public class ConnectionDataNotFoundException extends Exception {
	/**
	 * Siempre se debe de mantener constante si el objeto se mantendrá sin cambios
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The message is the only detail carried; there is no cause constructor.
	 */
	public ConnectionDataNotFoundException(String message) {
		super(message);
		
	}
}
