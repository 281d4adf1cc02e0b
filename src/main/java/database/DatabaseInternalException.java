package database;

/**
 * Excepción para errores "internos" de "DatabaseConnectionFactory". Envuelve las
 * excepciones producidas al obtener una conexión.
 */
public class DatabaseInternalException extends Exception {

    /**
     * Siempre debe mantenerse el mismo valor si la clase no cambia
     */
    private static final long serialVersionUID = 1L;

    /**
     * Thrown by CentralTiendaDbConnection.getConnectionInstance, which wraps any Exception raised
     * while getting a connection.
     */
    public DatabaseInternalException() {
    }

    public DatabaseInternalException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public DatabaseInternalException(String message, Throwable cause) {
        super(message, cause);
    }

    public DatabaseInternalException(String message) {
        super(message);
    }

    /**
     * The wrapped exception is available through getCause().
     */
    public DatabaseInternalException(Throwable cause) {
        super(cause);
    }

}
