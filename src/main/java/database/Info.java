/*
 * Carries the lookup keys and resolved details for one database connection. A caller fills the ids
 * and type, as ConexionesTest does with server, database, type 1 and tienda. The five-string
 * constructor is for when server, port, database and credentials are already known. Fields start
 * as 0 or empty strings, never null, unless a setter or that constructor passes null.
 * ConexionesTest checks that opening a connection leaves the caller's server and database ids
 * unchanged.
 */
package database;

/**
 * Connection details: the ids that pick the server, database and engine type, and the server,
 * port, database and credentials that the factories look up from them.
 */
public class Info {

    private int iServer_id = 0;
    private int iDatabase_id = 0;
    /**
     * The engine type. The tests open central connections with type 1, and a ConexionesTest
     * comment marks type 2 as the SQL Server path.
     */
    private int iType = 0;
    private int iTienda_id = 0;
    /**
     * The port is kept as a String, as it is to be placed into a connection string.
     */
    private String sServer = new String();
    private String sPort = new String();
    private String sDatabase = new String();
    private String sUser = new String();
    private String sPassword = new String();
    /**
     * This class has no setter for this field, so with either constructor it stays empty unless it
     * is set from outside these methods.
     */
    private String sIpCartera = new String();

    public Info(){

    }

    public Info(String sServer, String sPort, String sDatabase, String sUser, String sPassword){
        this.sServer = sServer;
        this.sPort = sPort;
        this.sDatabase = sDatabase;
        this.sUser = sUser;
        this.sPassword = sPassword;
    }

    public int getServer_id() {
        return iServer_id;
    }

    public void setServer_id(int iServer_id) {
        this.iServer_id = iServer_id;
    }

    public int getDatabase_id() {
        return iDatabase_id;
    }

    public void setDatabase_id(int iDatabase_id) {
        this.iDatabase_id = iDatabase_id;
    }

    public int getType() {
        return iType;
    }

    public void setType(int iType) {
        this.iType = iType;
    }

    public int getTienda_id() {
        return iTienda_id;
    }

    public void setTienda_id(int iTienda_id) {
        this.iTienda_id = iTienda_id;
    }

    public String getServer() {
        return sServer;
    }

    public void setServer(String sServer) {
        this.sServer = sServer;
    }

    public String getPort() {
        return sPort;
    }

    public void setPort(String sPort) {
        this.sPort = sPort;
    }

    public String getDatabase() {
        return sDatabase;
    }

    public void setDatabase(String sDatabase) {
        this.sDatabase = sDatabase;
    }

    public String getUser() {
        return sUser;
    }

    public void setUser(String sUser) {
        this.sUser = sUser;
    }

    public String getPassword() {
        return sPassword;
    }

    public void setPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getIpCartera() {
        return sIpCartera;
    }
}
