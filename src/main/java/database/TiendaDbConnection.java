/*
 * Builds and caches JDBC connections to a store's own PostgreSQL database. findConnectionData
 * reads the store server's address from a central database and derives the user, database name and
 * password from the store number alone. The static getters pick an alias, create the connection
 * when the alias is missing or closed, and rebuild it when compareInfoConnection reports changed
 * settings.
 */
package database;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

import org.json.JSONException;

/**
 * 
 * Clase para obtener una conexion a la base de datos tienda de un servidor central
 *
 */
public class TiendaDbConnection extends DatabaseConnectionFactory{
	
	/**
	 * The static getters below drop the new object and then read instancesTiendas under the alias.
	 * Construction is therefore expected to register the connection there.
	 */
	public TiendaDbConnection(Info connectionData, String aliasTienda, int iTienda) throws Throwable{
		super(connectionData, aliasTienda, iTienda);
	}
	
	/**
	 * Obtener la informacion de conexion al servidor tienda de una tienda
	 * @param tienda Tienda de la cual obtener la informacion de conexion al servidor tienda
	 * @return Informacion de la conexion al servidor tienda de una tienda
	 * @throws NoSuchAlgorithmException algoritmo no encontrado
	 * @throws JSONException error en la interpretacion de JSON
	 */
	private Info getTiendaConnectionData(int tienda) throws NoSuchAlgorithmException, JSONException {
		Info data = new Info();
		// For store 7 the hashed text is "systienda0007-tienda.0007", the user becomes
		// "systienda0007" and the database "tienda.0007". %04d only pads, so stores above 9999 get
		// more than four digits.
		String password = String.format("systienda%04d-tienda.%04d", tienda, tienda);
		MessageDigest m = MessageDigest.getInstance("MD5");
		// The formatted text is plain ASCII, so its byte count equals its character length and the
		// whole string is hashed.
		m.update(password.getBytes(),0,password.length());
		String sContrasena = new BigInteger(1,m.digest()).toString(16);
		
		// BigInteger.toString(16) drops leading zeros, so a digest that begins with a zero nibble
		// gives fewer than 32 hex digits. The padding restores the fixed width.
		while(sContrasena.length() < 32){
			sContrasena = "0" + sContrasena;
		}
		data.setPassword(sContrasena);
		data.setUser(String.format("systienda%04d", tienda));
		data.setDatabase(String.format("tienda.%04d", tienda));
		return data;
	}
	
	@Override
	protected void findConnectionData() throws Throwable {
		// Obtener conexión a base de datos del servidor central
		
		Info ConnectionDataIn = new Info();
		ConnectionDataIn.setServer_id(DATOS_SERVIDORES_BASE_DE_DATOS.CONTROL_SERVICIOS);
		ConnectionDataIn.setDatabase_id(DATOS_BASE_DE_DATOS.CONTROL_SERVICIOS);
		ConnectionDataIn.setType(TIPOS_SERVIDORES_BASE_DE_DATOS.POSTGRESQL);
		Connection connection = CentralDbConnection.getConnectionInstance(ConnectionDataIn);
		
		// Only the first matching row is used, and rows whose tiposucursal is not 'T' are ignored.
		String query = "SELECT ipservidorlocal FROM sysServidoresTdas where tienda = ? and tiposucursal = 'T'";
		PreparedStatement statement = connection.prepareStatement(query);
		statement.setInt(1, connectionDataTienda.getTienda_id());
		ResultSet resultSet = statement.executeQuery();
		
		if (resultSet.next()){
			Info data = getTiendaConnectionData(connectionDataTienda.getTienda_id());
			connectionDataTienda.setServer(resultSet.getString("ipservidorlocal").trim());
			connectionDataTienda.setDatabase(data.getDatabase());
			connectionDataTienda.setUser(data.getUser());
			connectionDataTienda.setPassword(data.getPassword());
			statement.close();
			AddInfoInstance(connectionDataTienda,aliasTienda);
		} else {
			statement.close();
			throw new ConnectionDataNotFoundException(String.format("No se encontró información para la conexión (id servidor: %d, id base de datos: %d)", 
					connectionDataTienda.getServer_id(), connectionDataTienda.getDatabase_id()));
		}
		
	}

	public static Connection getConnectionInstance(Info connectionData) throws Throwable{
		return getConnectionInstanceTienda(connectionData,false);
	}

	public static Connection getConnectionInstanceTienda(Info connectionData,Boolean nuevaInstancia) throws Throwable {
		String alias="";
		try{
			if(nuevaInstancia){
				alias=UUID.randomUUID().toString();
			}else{
				// Store 12 shares the alias "tienda_12". A random UUID alias instead gives a
				// connection that later calls for the same store never reuse.
				alias = String.format("tienda_%d", connectionData.getTienda_id());
			}
			
			// This overwrites the type on the caller's Info object.
			connectionData.setType(TIPOS_SERVIDORES_BASE_DE_DATOS.POSTGRESQL);
			if(!instancesTiendas.get().containsKey(alias) ||
				(instancesTiendas.get().containsKey(alias) && instancesTiendas.get().get(alias).getConnection().isClosed())){
				new TiendaDbConnection(connectionData,alias, connectionData.getTienda_id());
				
			}
			// When the settings kept with the cached connection differ from those recorded under
			// the alias, the old entry is released and replaced.
			if(!compareInfoConnection(alias,instancesTiendas.get().get(alias).getInformacion())){
				CentralTiendaDbConnection.releaseByAliasTiendas(alias);
				new TiendaDbConnection(connectionData,alias, connectionData.getTienda_id());
			}
			return instancesTiendas.get().get(alias).getConnection();
		}catch(Exception e){
			throw new DatabaseInternalException(e);
		}
	}

	public static boolean compareInfoConnection(String sAlias,Info connectionInfo){
		Info objInfo=null;
		// When no info is recorded for the alias, the method returns true. An unrecorded alias
		// therefore counts as matching and is never rebuilt.
		if(!instancesInfo.get().isEmpty()){
			objInfo=instancesInfo.get().get(sAlias);
		}
		if(objInfo!=null){
			// The last three terms use the non-short-circuit &, so all of them are evaluated, but
			// the result equals the && form.
			return connectionInfo.getServer().equals(objInfo.getServer()) &&
					   connectionInfo.getDatabase().equals(objInfo.getDatabase()) &
					   connectionInfo.getPassword().equals(objInfo.getPassword()) &
					   connectionInfo.getUser().equals(objInfo.getUser());
		}else{
			return true;
		}
	}
}
