/*
 * Connection factory for central databases: it looks up host, port, database name and credentials
 * for a server type and database type in control tables and registers them under an alias.
 * getConnectionInstance derives the alias and builds a new instance when nothing usable is cached.
 * It rebuilds the instance when the stored connection data no longer matches, then returns the
 * cached Connection. findConnectionData queries through sourceConnection, and
 * compareInfoConnection reads the shared instancesInfo map.
 */
package database;

import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.json.JSONException;

public class CentralDbConnection extends DatabaseConnectionFactory
{
    public CentralDbConnection(Info connectionData, String alias) throws Throwable{
        super(connectionData, alias);
    }
    
    @Override
    protected void findConnectionData () throws SQLException, JSONException,
            ConnectionDataNotFoundException, NoSuchAlgorithmException
    {
        String                  query;
        PreparedStatement       statement;
        ResultSet               resultSet;
        
        // The two tables are joined without a link condition, so each filter picks its own rows
        // and only the first combination is used.
        query = "SELECT  A.des_ipservidor, A.des_ipservidoralterno, A.num_puerto, " +
                              "B.nom_BaseDeDatos, B.des_usuario, B.des_contrasenia  " +
                   "FROM  ctl_Servidores AS A, ctl_BaseDeDatos AS B " +
                  "WHERE A.idu_TipoServidor = ? " +
                    "AND B.idu_TipoBD = ?";
        statement = sourceConnection.get().prepareStatement( query );
        statement.setInt( 1, this.connectionData.getServer_id() );
        statement.setInt( 2, this.connectionData.getDatabase_id() );
        resultSet = statement.executeQuery();
        
        if ( resultSet.next() )
        {
            connectionData.setServer( resultSet.getString( "des_ipservidor" ) );
            // The port is read as text, whatever its column type.
            connectionData.setPort( resultSet.getString( "num_puerto" ) );
            connectionData.setDatabase( resultSet.getString( "nom_BaseDeDatos" ) );
            connectionData.setUser( resultSet.getString( "des_usuario" ) );
            connectionData.setPassword( resultSet.getString( "des_contrasenia" ) );
            AddInfoInstance( connectionData, alias );
            // The statement is closed on both branches, before the throw in the not-found case.
            statement.close();
        }
        else
        {
            statement.close();
            throw new ConnectionDataNotFoundException(
                  String.format( "No se encontró información para la conexión " +
                                 "(id servidor: %d, id base de datos: %d)",
                                 connectionData.getServer_id(), connectionData.getDatabase_id() ) );
        }
    }
    
    /**
     * Defaults to the cached connection and never forces a new one.
     */
    public static Connection getConnectionInstance (Info connectionData) throws Throwable{
        return getConnectionInstance(connectionData, false);
    }
    
    /**
     * The alias joins the server, database and type ids with "_", e.g. 2, 2, 1 gives "2_2_1". A
     * fresh connection always gets a random UUID alias instead.
     */
    public static Connection getConnectionInstance(Info connectionData, Boolean isNewConnection) throws Throwable{
        try{
            
            String alias;
            
            alias = isNewConnection ? UUID.randomUUID().toString() : String.format("%d_%d_%d", connectionData.getServer_id(), connectionData.getDatabase_id(), connectionData.getType());
            
            // A new instance is built when a fresh connection is requested, the alias is not
            // cached yet, or the cached connection is closed; e.g. ids 4, 4, 2 with an open cached
            // "4_4_2" skip construction.
            if((isNewConnection || DatabaseConnectionFactory.instances.get().containsKey(alias) == false || (DatabaseConnectionFactory.instances.get().containsKey(alias) && DatabaseConnectionFactory.instances.get().get(alias).getConnection().isClosed()))){
                new CentralDbConnection(connectionData, alias);
            }
            
            // Even a cached connection is released and rebuilt when its stored Info differs from
            // the entry kept in instancesInfo for the alias.
            if(!compareInfoConnection(alias, DatabaseConnectionFactory.instances.get().get(alias).getInformacion(), DatabaseConnectionFactory.instances.get().get(alias).getConnection())){
                DatabaseConnectionFactory.releaseByAliasCentrales(alias);
                new CentralDbConnection(connectionData, alias);
            }
           
            return DatabaseConnectionFactory.instances.get().get(alias).getConnection();
        }
        catch(Exception e){
            // Any Exception, including a failed lookup, reaches the caller wrapped as
            // DatabaseInternalException.
            throw new DatabaseInternalException(e);
        }
    }
    
    /**
     * Returns true when instancesInfo is empty or has no entry for the alias. Otherwise the server
     * is compared with && and the database, password and user with non-short-circuit &, so the
     * result is true only when all four are equal.
     */
    public static boolean compareInfoConnection (String sAlias, Info connectionInfo, Connection connections)
   {
      Info objInfo = !DatabaseConnectionFactory.instancesInfo.get().isEmpty() ? DatabaseConnectionFactory.instancesInfo.get().get(sAlias) : null;
      
      return objInfo != null ? connectionInfo.getServer().equals(objInfo.getServer()) &&
	                           connectionInfo.getDatabase().equals(objInfo.getDatabase()) &
	                           connectionInfo.getPassword().equals(objInfo.getPassword()) &
	                           connectionInfo.getUser().equals(objInfo.getUser())
	                           : true;
   }
}
