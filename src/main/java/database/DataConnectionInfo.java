/*
 * Pairs an open JDBC Connection with the Info it was opened from. Both are null until set, so a
 * caller can compare cached details before reusing the connection.
 */
package database;

import java.sql.Connection;

/**
 * A cached connection together with the details it was opened with.
 */
public class DataConnectionInfo {

    private Connection objConnection = null;
    private Info objInformacion = null;

    public Connection getConnection() {
        return objConnection;
    }

    public void setConnection(Connection objConnection) {
        this.objConnection = objConnection;
    }

    public Info getInformacion() {
        return objInformacion;
    }

    public void setInformacion(Info objInformacion) {
        this.objInformacion = objInformacion;
    }
}
