/*
 * SUSTITUTO de SQL Server, que aquí no se puede tener: controlador JDBC que acepta el URL que arma
 * DatabaseConnectionFactory para el tipo 2 (jdbc:sqlserver://servidor;databaseName=base) y entrega
 * la conexión al controlador de PostgreSQL, a la base del mismo nombre en ese servidor. Lo nombra
 * el DatabaseMapping.json local (db/); un despliegue nombra ahí el controlador de Microsoft.
 */
package standin;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class DriverSqlServer implements Driver {

    private static final String PREFIJO = "jdbc:sqlserver://";

    static {
        try {
            DriverManager.registerDriver(new DriverSqlServer());
        } catch (SQLException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    @Override
    public boolean acceptsURL(String sUrl) {
        return sUrl != null && sUrl.startsWith(PREFIJO);
    }

    /**
     * El URL es servidor[:puerto] seguido de propiedades ";nombre=valor"; solo se usa databaseName.
     */
    @Override
    public Connection connect(String sUrl, Properties info) throws SQLException {
        if (!acceptsURL(sUrl)) {
            return null;
        }
        String[] partes = sUrl.substring(PREFIJO.length()).split(";");
        String sBase = "";
        for (int i = 1; i < partes.length; i++) {
            String[] par = partes[i].split("=", 2);
            if (par.length == 2 && par[0].equalsIgnoreCase("databaseName")) {
                sBase = par[1];
            }
        }
        return DriverManager.getConnection("jdbc:postgresql://" + partes[0] + "/" + sBase, info);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String sUrl, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
