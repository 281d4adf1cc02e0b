/*
 * Keeps per-thread JDBC connections for subclasses that know how to find their connection data.
 * Each thread gets its own alias maps for central connections, store connections and recorded
 * connection details, plus one source connection opened from BaseConnection.json. Both
 * constructors first reuse cached details or call the subclass's findConnectionData. They then try
 * to connect; on a first failure they query the data again and try once more, and this second
 * attempt throws. The driver class and JDBC key come from DatabaseMapping.json, keyed by server
 * type, and release closes everything held by the calling thread.
 */
package database;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DatabaseConnectionFactory {
    /**
     * Maps an alias to the open Connection and the Info used to open it; initialValue gives every
     * thread its own empty map.
     */
    protected static ThreadLocal<HashMap<String, DataConnectionInfo>> instances = new ThreadLocal<HashMap<String, DataConnectionInfo>>() {
        @Override
        public HashMap<String, DataConnectionInfo> initialValue() {
            return new HashMap<String, DataConnectionInfo>();
        }
    };

    /**
     * Holds a copy of server, port, database, user and password per alias, written only by
     * AddInfoInstance, where the first write wins.
     */
    protected static ThreadLocal<HashMap<String, Info>> instancesInfo = new ThreadLocal<HashMap<String, Info>>() {
        @Override
        public HashMap<String, Info> initialValue() {
            return new HashMap<String, Info>();
        }
    };
    
    /**
     * Same shape as instances, but filled only through the three-argument constructor and
     * createConnectionTienda.
     */
    protected static ThreadLocal<HashMap<String, DataConnectionInfo>> instancesTiendas = new ThreadLocal<HashMap<String, DataConnectionInfo>>() {
        @Override
        public HashMap<String, DataConnectionInfo> initialValue() {
            return new HashMap<String, DataConnectionInfo>();
        }
    };	

    /**
     * Has no initialValue, so it is null on each thread until a constructor opens it; every
     * instance on that thread then shares it.
     */
    protected static ThreadLocal<Connection> sourceConnection = new ThreadLocal<Connection>();

    /**
     * Both JSON file names are appended directly, so the trailing slash is required.
     */
    private String configurationDirectory = "/sysx/tienda/Configuracion/";
    protected Info connectionData;
    protected Info connectionDataTienda;
    protected String alias;
    protected String aliasTienda;
    protected JSONObject databaseDriverMapping;

    /**
     * Inicializa las propiedades de la conexión al igual que la conexión a la principal, si no ha sido creada
     * @param connectionData
     * @param alias
     * @throws Throwable
     */
    public DatabaseConnectionFactory(Info connectionData, String alias) throws Throwable {
        this.connectionData = connectionData;
        this.alias = alias;
        this.loadDatabaseDriverMapping();

        // The source connection is opened once per thread and reused until release clears it.
        if(sourceConnection.get() == null) {
            sourceConnection.set(this.getSourceConnection());
        }

        // Cached details replace the argument, which skips the lookup; only this object's field
        // changes, not the map entry.
        if(instances.get().containsKey(this.alias) && instances.get().get(this.alias).getInformacion() != null) {
            this.connectionData = instances.get().get(this.alias).getInformacion();

        } else {
            this.findConnectionData();
        }

        // A first-attempt SQLException makes createConnection return false; the data is then
        // queried again in case it changed, and the second attempt throws if it still fails.
        if( !this.createConnection(true)){
            this.findConnectionData();
            this.createConnection(false);
        }
    }

    /**
     * Works like the two-argument constructor but reads and writes connectionDataTienda,
     * aliasTienda and instancesTiendas.
     */
    public DatabaseConnectionFactory(Info connectionData, String alias, int iTienda) throws Throwable {
        this.connectionDataTienda = connectionData;
        this.aliasTienda = alias;
        this.loadDatabaseDriverMapping();

        if(sourceConnection.get() == null) {
            sourceConnection.set(this.getSourceConnection());
        }

        if(instancesTiendas.get().containsKey(this.aliasTienda) && instancesTiendas.get().get(this.aliasTienda).getInformacion() != null) {
            this.connectionDataTienda = instancesTiendas.get().get(this.aliasTienda).getInformacion();

        } else {
            this.findConnectionData();
        }

        if( !this.createConnectionTienda(true, this.aliasTienda)){
            this.findConnectionData();
            this.createConnectionTienda(false, this.aliasTienda);
        }
    }

    protected abstract void findConnectionData() throws Throwable;

    /**
     * Loaded at most once per object.
     */
    protected void loadDatabaseDriverMapping() throws JSONException, IOException {
        if(this.databaseDriverMapping == null) {
            this.databaseDriverMapping = this.loadJsonDataFromFile("DatabaseMapping.json");
        }
    }

    /**
     * Reads the whole file as UTF-8 and parses it as a single JSON object.
     */
    private JSONObject loadJsonDataFromFile(String fileName) throws JSONException, IOException{
        // Cargamos el archivo de configuración desde el directorio de configuración

        InputStream inputStream = new FileInputStream(this.configurationDirectory + fileName);
        String content = IOUtils.toString(inputStream, Charsets.UTF_8);
        inputStream.close();

        return new JSONObject(content);

    }

    /**
     * All four keys class, driver, user and password must be present, or
     * MalformeDatabaseConfigurationFile is thrown; the value of driver is used as the JDBC URL.
     */
    protected Connection getSourceConnection() throws JSONException, ClassNotFoundException, SQLException, IOException, MalformeDatabaseConfigurationFile, Exception{
		JSONObject connectionData = this.loadJsonDataFromFile("BaseConnection.json");
		Connection objConexion = null;

		if(connectionData.has("class") && connectionData.has("driver") && connectionData.has("user") && connectionData.has("password")) {
			Class.forName(connectionData.getString("class"));
			try{
				objConexion = java.sql.DriverManager.getConnection(
						connectionData.getString("driver"),
						connectionData.getString("user"),
						connectionData.getString("password")
					);

			} catch (Exception ex){
					throw ex;
			}

		} else {
			throw new MalformeDatabaseConfigurationFile("El archivo de configuración de la base de datos principal no es correcto.");
		}
		
		return objConexion;

	}

    protected Boolean createConnection(boolean PrimerIntento) throws ClassNotFoundException, JSONException, SQLException, Exception {
		// Variables iniciales
		Boolean bRespuesta = true;
        // The mapping is looked up by the type as a decimal string, so type 1 reads key "1".
        JSONObject driverInfo = this.databaseDriverMapping.getJSONObject(String.valueOf(this.connectionData.getType()));
        String driverUrl = new String();

        Class.forName(driverInfo.getString("driver"));

        // Si es conexión nativa a Postgres
        if(this.connectionData.getType() == TIPOS_SERVIDORES_BASE_DE_DATOS.POSTGRESQL) {
        	
        	driverUrl = "jdbc:" + 
            driverInfo.getString("jdbckey") +
            "://" +
            this.connectionData.getServer() +
            ":5432/" +


            this.connectionData.getDatabase() +
            "?user=" +
            this.connectionData.getUser() +
            "&password=" +
            this.connectionData.getPassword() +
            "&setChar=WINDOWS-1252";



    	} else {
	        driverUrl = String.format(
	            "jdbc:%s://%s;databaseName=%s",
	            driverInfo.getString("jdbckey"),
	            this.connectionData.getServer(),
	            this.connectionData.getDatabase()
	        );

    	}



		Connection connection = null;
		try{
			connection = DriverManager.getConnection(driverUrl, this.connectionData.getUser(), this.connectionData.getPassword());

		} catch (SQLException exSql) {
			// Execution continues to the put below, so after a failed first attempt the alias maps
			// to a holder whose connection is null until the retry replaces it.
			instances.get().remove(this.alias);
			bRespuesta = false;
			if(!PrimerIntento){
				throw exSql;
			}

		} catch (Exception ex){
			// Non-SQL failures propagate at once, even on the first attempt.
			throw ex;
		}

		//Datos de la conexion
		DataConnectionInfo ConData = new DataConnectionInfo();
		ConData.setConnection(connection);
		ConData.setInformacion(this.connectionData);

        // Replaces any earlier entry for the alias without closing its connection.
        instances.get().put(this.alias, ConData);

        return bRespuesta;
    }
    
    
    /**
     * Builds the URL the same way, but any Exception on the first attempt only returns false, and
     * the map entry is never removed before the put.
     */
    protected boolean createConnectionTienda(boolean PrimerIntento, String sAlias) throws ClassNotFoundException, JSONException, SQLException, Exception {
		// Variables iniciales
		Boolean bRespuesta = true;
        JSONObject driverInfo = this.databaseDriverMapping.getJSONObject(String.valueOf(this.connectionDataTienda.getType()));
        String driverUrl = new String();

        Class.forName(driverInfo.getString("driver"));

        // Si es conexión nativa a Postgres
        if(this.connectionDataTienda.getType() == TIPOS_SERVIDORES_BASE_DE_DATOS.POSTGRESQL) {
        	
        	driverUrl = "jdbc:" + 
            driverInfo.getString("jdbckey") +
            "://" +
            this.connectionDataTienda.getServer() +
            ":5432/" +


            this.connectionDataTienda.getDatabase() +
            "?user=" +
            this.connectionDataTienda.getUser() +
            "&password=" +
            this.connectionDataTienda.getPassword() +
            "&setChar=WINDOWS-1252";



    	} else {
	        driverUrl = String.format(
	            "jdbc:%s://%s;databaseName=%s",
	            driverInfo.getString("jdbckey"),
	            this.connectionDataTienda.getServer(),
	            this.connectionDataTienda.getDatabase()
	        );

    	}



		Connection connection = null;
		try{
			connection = DriverManager.getConnection(driverUrl, this.connectionDataTienda.getUser(), this.connectionDataTienda.getPassword());

		} catch (SQLException exSql) {
			bRespuesta = false;
			if(!PrimerIntento){
				throw exSql;
			}
			

		} catch (Exception ex){
			bRespuesta = false;
			if(!PrimerIntento){
				throw ex;
			}
		}

		//Datos de la conexion
		DataConnectionInfo ConData = new DataConnectionInfo();
		ConData.setConnection(connection);
		ConData.setInformacion(this.connectionDataTienda);

        instancesTiendas.get().put(this.aliasTienda, ConData);

        return bRespuesta;
    }
    
    /**
     * Closes every connection in both maps of the current thread and ignores errors. The entries
     * stay in the maps, so getConnectionInstance later sees isClosed and rebuilds them.
     */
    public static void release() throws SQLException {				
		HashMap<String, DataConnectionInfo> connections = instances.get();
		HashMap<String, DataConnectionInfo> connectionsTienda = instancesTiendas.get();
						
		if(connections != null) {
			for(Map.Entry<String, DataConnectionInfo> entry : connections.entrySet()){
				try {
					Connection _connection = entry.getValue().getConnection();

					if(_connection != null & !_connection.isClosed() ) {
						_connection.close();
						
					}
					
				} catch (Exception ex ) {}
				
			}
			
		}
		
		if(connectionsTienda != null) {
			for(Map.Entry<String, DataConnectionInfo> entry : connectionsTienda.entrySet()){
				try {
					Connection _connection = entry.getValue().getConnection();

					if(_connection != null & !_connection.isClosed() ) {
						_connection.close();
						
					}
					
				} catch (Exception ex ) {}
				
			}
			
		}
				
		if(connections == null) {
			instances.get().clear();
			instances.set(null);
			
		}
		
		if(connectionsTienda == null) {
			instancesTiendas.get().clear();
			instancesTiendas.set(null);
			
		}
				
		// Cerramos la conexión a la principal
		try {
			// Cleared after closing, so the next constructor on this thread opens a fresh source
			// connection.
			if(sourceConnection.get() != null && !sourceConnection.get().isClosed()){
				sourceConnection.get().close();
				sourceConnection.set(null);
				
			}
				
		} catch (Exception e) {}
		
	}
    
    
    /**
     * Drops the entry without closing its Connection. An entry whose connection is already null
     * stays in the map, and an alias with no entry is ignored.
     */
    public static void releaseByAliasCentrales(String SAliasLiberar) throws SQLException {	
		if(instances.get().get(SAliasLiberar) != null && instances.get().get(SAliasLiberar).getConnection() != null) {
			instances.get().get(SAliasLiberar).setConnection(null);
			instances.get().remove(SAliasLiberar);
		}
		
	}
    
    /**
     * Same rule as releaseByAliasCentrales, applied to the store map.
     */
    public static void releaseByAliasTiendas(String SAliasLiberar) throws SQLException {
		if(instancesTiendas.get().get(SAliasLiberar) != null && instancesTiendas.get().get(SAliasLiberar).getConnection() != null) {
			instancesTiendas.get().get(SAliasLiberar).setConnection(null);
			instancesTiendas.get().remove(SAliasLiberar);
		}
		
	}
    
    /**
     * Stores a new Info built from five fields, so later changes to cConexion do not reach the
     * snapshot. A matching key returns early, and an exception while copying leaves no entry for
     * the alias.
     */
    protected static void AddInfoInstance(Info cConexion, String sAlias){
		HashMap<String, Info> InfoCon = instancesInfo.get();
		
		try{
			// Si el alias ya está registrado no se modifica
			for(Map.Entry<String, Info> entry : InfoCon.entrySet()){
				if(entry.getKey().equals(sAlias)){
					return;
					
				}
				
			}
			
			instancesInfo.get().put(
				sAlias, 
				new Info(
					cConexion.getServer(), cConexion.getPort(), cConexion.getDatabase(), 
					cConexion.getUser(), cConexion.getPassword()
				)
			);
			
		}catch (Exception ex){
			ex.getMessage();
			
		}		
				
	}
}
