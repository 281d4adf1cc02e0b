/*
 * Checked exception thrown by getSourceConnection when BaseConnection.json lacks any of class,
 * driver, user or password; every constructor only passes its arguments to Exception.
 */
package database;

public class MalformeDatabaseConfigurationFile extends Exception {
    /**
     * Siempre se mantiene constante si el objeto no sufrirá cambios
     */
    private static final long serialVersionUID = 1L;

    public MalformeDatabaseConfigurationFile() {
    }

    public MalformeDatabaseConfigurationFile(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public MalformeDatabaseConfigurationFile(String message, Throwable cause) {
        super(message, cause);
    }

    public MalformeDatabaseConfigurationFile(String message) {
        super(message);
    }

    public MalformeDatabaseConfigurationFile(Throwable cause) {
        super(cause);
    }

}
