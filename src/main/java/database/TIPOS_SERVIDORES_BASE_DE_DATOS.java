/*
 * Gives each supported database engine a short code, 1 or 2.
 */
package database;

public class TIPOS_SERVIDORES_BASE_DE_DATOS {
	public static final short POSTGRESQL = 1;
	public static final short SQLSERVER = 2;
}
