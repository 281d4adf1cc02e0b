/*
 * Looks up the address and credentials of a store-side database and hands out a cached JDBC
 * connection to it, keyed by an alias, separately for each thread. findConnectionData reads the
 * server IP through the store connection, then reads the database name, user and password from the
 * assisted-sales central database, and records a copy in instancesInfo. getConnectionInstance
 * builds a new instance when no usable cached connection exists; the superclass constructor calls
 * findConnectionData and opens the connection. It rebuilds the entry when compareInfoConnection
 * finds that the cached data differs from the recorded copy, and wraps any Exception in
 * DatabaseInternalException.
 */
package database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

public class CentralTiendaDbConnection extends DatabaseConnectionFactory {

	/**
	 * All the work runs in the superclass constructor, which stores the connection under alias in
	 * instances; callers only keep the side effect.
	 */
	public CentralTiendaDbConnection(Info connectionData, String alias)
			throws Throwable {
		super(connectionData, alias);
	}

	
	/**
	 * Needs two lookups in order, the IP first and then the credentials. Only the first row of
	 * each query is read, and an empty result from either one throws
	 * ConnectionDataNotFoundException.
	 */
	@Override
	protected void findConnectionData() throws Throwable {
		// Variables iniciales
		String sQuery;
		Connection conexionTienda = null;
		PreparedStatement statement;
		ResultSet resultSet;

		// Auxiliares
		short idBd = (short)this.connectionData.getDatabase_id();
		String sIpServidorCartera = "";
		Info objInfoTienda = new Info();
		Info objInfoVentaAsistida = new Info();

		// ===========================================================================================
		// Obtención de la IP del servidor de cartera
		// ===========================================================================================
		objInfoTienda.setTienda_id(this.connectionData.getTienda_id());
		// The store connection is chosen by tienda_id alone; server_id is what the IP lookup
		// filters on.
		conexionTienda = TiendaDbConnection.getConnectionInstance(objInfoTienda);
		sQuery = "SELECT cIpServidor , cIpAlterno , iPuerto FROM fun_ConsultarIpTienda(?)";
		statement = conexionTienda.prepareStatement(sQuery);
		statement.setShort(1, (short)this.connectionData.getServer_id());
		resultSet = statement.executeQuery();

		if(resultSet.next()) {
			sIpServidorCartera = resultSet.getString("cIpServidor");
			statement.close();

			// Las credenciales se consultan en la base de datos de venta asistida
			objInfoVentaAsistida.setServer_id(DATOS_SERVIDORES_BASE_DE_DATOS.VENTA_ASISTIDA);
			objInfoVentaAsistida.setDatabase_id(DATOS_BASE_DE_DATOS.VENTA_ASISTIDA);
			objInfoVentaAsistida.setType(TIPOS_SERVIDORES_BASE_DE_DATOS.POSTGRESQL);

			// The variable is reused, so from here on it refers to the assisted-sales connection
			// and not the store one.
			conexionTienda = CentralDbConnection.getConnectionInstance(objInfoVentaAsistida);
			// ===========================================================================================
			// Conexión temporal la base de datos centro
			// ===========================================================================================
			sQuery = "SELECT TRIM(cNombreBD) AS cNombreBD, TRIM(cUsuario) AS cUsuario, TRIM(cContrasenia) AS cContrasenia FROM fun_ConsultarCredencialesBD(?);";
			statement = conexionTienda.prepareStatement(sQuery);
			statement.setShort(1, idBd);
			resultSet = statement.executeQuery();

			if(resultSet.next()) {
				// Writes into the same Info object the caller passed to getConnectionInstance,
				// unless the constructor had already replaced it with cached data, so the caller
				// sees the filled-in fields.
				connectionData.setServer(sIpServidorCartera);
				connectionData.setDatabase(resultSet.getString("cNombreBD"));
				connectionData.setUser(resultSet.getString("cUsuario"));
				connectionData.setPassword(resultSet.getString("cContrasenia"));
				statement.close();

				// Agregamos nuevo valor para almacenar información entre instancias
				DatabaseConnectionFactory.AddInfoInstance(this.connectionData, this.alias);

				return;

			} else {
				statement.close();
				throw new ConnectionDataNotFoundException(String.format(
						"No se encontró información para la conexión (id servidor: %d, id base de datos: %d)",
						this.connectionData.getServer_id(), this.connectionData.getDatabase_id()));

			}
		} else {
			statement.close();
			throw new ConnectionDataNotFoundException(String.format(
					"No se encontró información para la conexión (id servidor: %d, id base de datos: %d)",
					this.connectionData.getServer_id(), this.connectionData.getDatabase_id()));
		}
	}
	
	
	/**
	 * Reuses the cached connection for these fields whenever one is open.
	 */
	public static Connection getConnectionInstance(Info connectionData) throws Throwable {
		return getConnectionInstance(connectionData, false);
	}

	
	
	public static Connection getConnectionInstance(Info connectionData, Boolean isNewConnection) throws Throwable {
		try {
			// A random UUID always gives a separate cache entry. Otherwise the fields are joined
			// with "_": server 8, database 6, type 1, ipCartera "x" and store 3 give "8_6_1_x_3".
			String alias = (isNewConnection) ? UUID.randomUUID().toString() : String.format(
					"%d_%d_%d_%s_%d",
					connectionData.getServer_id(),
					connectionData.getDatabase_id(),
					connectionData.getType(),
					connectionData.getIpCartera(),
					connectionData.getTienda_id()
				);
	
			// A new instance is built when a separate connection is requested, when the alias is
			// not cached, or when its cached connection reports isClosed.
			if(
				(isNewConnection || !DatabaseConnectionFactory.instances.get().containsKey(alias))
				|| 
				(
					DatabaseConnectionFactory.instances.get().containsKey(alias) && 
					DatabaseConnectionFactory.instances.get().get(alias).getConnection().isClosed()
				)
			){
				new CentralTiendaDbConnection(connectionData, alias);
				
			}
	
			// For a rebuilt entry, instancesInfo still holds the copy stored by the first lookup
			// for this alias, because AddInfoInstance does not replace an existing key.
			if(!compareInfoConnection(alias, DatabaseConnectionFactory.instances.get().get(alias).getInformacion())){
				// Liberamos con el connection en null porque solo queremos liberar los datos de
				// la conexión (base de datos, ip, servicio, etc), sin liberar el "sourceConnection".
				// En otras palabras, mantenemos abierta la conexión a principal
				releaseByAliasCentrales(alias);
				new CentralTiendaDbConnection(connectionData, alias);
	
			}
			return DatabaseConnectionFactory.instances.get().get(alias).getConnection();
	
		} catch(Exception e) {
			// Only Exception is wrapped; an Error raised by the constructor passes through
			// unchanged.
			throw new DatabaseInternalException(e);
		}
	}
	
	
	/**
	 * Returns true when no copy is recorded for the alias. Otherwise all four of server, database,
	 * password and user must match; the port is not compared. For example, a recorded server "a"
	 * against a cached "b" gives false.
	 */
	public static boolean compareInfoConnection(String sAlias, Info connectionInfo){
		Info objInfo = null;

		if(!instancesInfo.get().isEmpty()) {
			objInfo = instancesInfo.get().get(sAlias);
		}
		
		return objInfo != null ?
			(connectionInfo.getServer().equals(objInfo.getServer()) &
			connectionInfo.getDatabase().equals(objInfo.getDatabase())&
			connectionInfo.getPassword().equals(objInfo.getPassword())&
			connectionInfo.getUser().equals(objInfo.getUser())): true;
	}
}
