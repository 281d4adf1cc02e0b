package identities.Exceptions;

/**
 * Details of a failed database call for error reports: the connection's metadata and the
 * statement it was running.
 */
public class DBConnectionInfo extends Info{

    private String sUrl = new String();
    private String sDatabaseProductName = new String();
    private String sDriverVersion = new String();
    private String sDatabaseProductVersion = new String();
    private String sUserName = new String();
    private String sCatalog = new String();
    private boolean bAutoCommit = false;
    private String sQuery = new String();

    public DBConnectionInfo(String sUrl, String sDatabaseProductName, String sDriverVersion, String sDatabaseProductVersion,
                            String sUserName, String sCatalog, boolean bAutoCommit, String sQuery){

        this.sUrl = sUrl;
        this.sDatabaseProductName = sDatabaseProductName;
        this.sDriverVersion = sDriverVersion;
        this.sDatabaseProductVersion = sDatabaseProductVersion;
        this.sUserName = sUserName;
        this.sCatalog = sCatalog;
        this.bAutoCommit = bAutoCommit;
        this.sQuery = sQuery;
    }

    /**
     * Leaves every value empty, for calls that had no connection.
     */
    public DBConnectionInfo(){

    }

    public String getQuery() {
        return sQuery;
    }
}
