/*
 * Checked exception that keeps the message and class name of a wrapped exception, plus an Info
 * saying where it failed: SOAP call details, ElteVanParams, or metadata read from a database
 * connection. Each variant taking a GeneralException first runs the matching two- or
 * three-argument constructor, then passes the finished exception to grabar, so grabar sees
 * message, info and type already set. ExecutionInfo reads getConnectionInfo and getExceptionType
 * when building its report.
 */
package identities.Exceptions;

import Exceptions.GeneralException;

import identities.ElteVan.ElteVanParams;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;

public class DALException extends java.lang.Exception{
    
    /**
     * Holds Class.toString text, such as "class java.sql.SQLException", not the simple name.
     */
    private String ExceptionType = new String();
    /**
     * Stays null only with the no-argument constructor.
     */
    private Info connectionInfo = null;
    public DALException(){
        super();
    }
    
    /**
     * A null ex throws NullPointerException when its message is read.
     */
    public DALException(Exception ex, SOAPConnectionInfo soapInfo) throws Throwable{
        super(ex.getMessage());
        this.connectionInfo = soapInfo;
        this.ExceptionType = ex.getClass().toString();
    }
    
    public DALException(Exception ex, SOAPConnectionInfo soapInfo, GeneralException objGrabado) throws Throwable{
        
        // Must run before grabar so the recorded exception is complete.
        this(ex,soapInfo);
        objGrabado.grabar(this);

    }
    
    public DALException(Exception ex, ElteVanParams objNodoParams) throws Throwable{
        super(ex.getMessage());
        this.connectionInfo = objNodoParams;
        this.ExceptionType = ex.getClass().toString();
    }

    public DALException(Exception ex, ElteVanParams objNodoParams, GeneralException objGrabado) throws Throwable{
        // Same order as the SOAP variant: fill first, then hand to grabar.
        this(ex,objNodoParams);
        objGrabado.grabar(this);
    }
    
    /**
     * Metadata is read from the live connection, so a failure while reading it is thrown from this
     * constructor instead of this exception being built.
     */
    public DALException(Exception ex, Connection objConnection, PreparedStatement objPstmt) throws Throwable{
        
        super(ex.getMessage());
        
        if (objConnection!= null){
            DatabaseMetaData metaDataConnection = objConnection.getMetaData();
            // Values in order: URL, product name, driver version, product version, user, catalog,
            // auto-commit flag, and the statement's toString text, or "" when there is no
            // statement. The text is encoded in the platform charset and decoded as UTF-8, which
            // leaves it unchanged when the default is UTF-8.
            this.connectionInfo = new DBConnectionInfo(metaDataConnection.getURL(),
                                         metaDataConnection.getDatabaseProductName(),
                                         metaDataConnection.getDriverVersion(),
                                         metaDataConnection.getDatabaseProductVersion(),
                                         metaDataConnection.getUserName(),
                                         metaDataConnection.getConnection().getCatalog(),
                                         metaDataConnection.getConnection().getAutoCommit(),
                                         (objPstmt != null ) ? new String(objPstmt.toString().getBytes(),"UTF8"):""); 
        }
        else
            this.connectionInfo = new DBConnectionInfo();

        this.ExceptionType = ex.getClass().toString();
    }
    
    public DALException(Exception ex, Connection objConnection, PreparedStatement objPstmt, GeneralException objGrabado) throws Throwable{
        // Builds from the connection first, so grabar gets the metadata already filled.
        this(ex,objConnection,objPstmt);
        objGrabado.grabar(this);
    }

    public Info getConnectionInfo() {
        return connectionInfo;
    }

    public void setConnectionInfo(Info connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    public String getExceptionType() {
        return ExceptionType;
    }

    public void setExceptionType(String ExceptionType) {
        this.ExceptionType = ExceptionType;
    }
    
}
