/*
 * Tests how BaseDAL and the connection factories open, cache and rebuild connections against real
 * databases, identifying each by current_database() and current_user. Central connections opened
 * with false are reused until DatabaseConnectionFactory.release closes them. Connections opened
 * with true are separate objects. Tienda connections are resolved from the tienda number, and a
 * missing server row surfaces as DatabaseInternalException caused by
 * ConnectionDataNotFoundException. release runs after every test, so no cached connection leaks
 * from one test into another.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Test;

public class ConexionesTest {

    private final BaseDAL objDAL = new BaseDAL();

    /**
     * Lets verificarCentral run the same checks over several BaseDAL methods that take only the
     * new-connection flag.
     */
    private interface Apertura {
        Connection abrir(Boolean isNewConnection) throws Throwable;
    }

    @After
    public void liberar() throws Exception {
        DatabaseConnectionFactory.release();
    }

    /**
     * Reads only the first column of the first row. An empty result would make getString fail
     * after next returns false.
     */
    private static String consultar(Connection conexion, String sSql) throws Exception {
        ResultSet result = conexion.prepareStatement(sSql).executeQuery();
        result.next();
        return result.getString(1);
    }

    @Test
    public void conexionesCentralesSeGuardanPorHiloYSeRehacen() throws Throwable {
        verificarCentral(objDAL::abrirConexionVentaAsistida, "ventaasistida");
        verificarCentral(objDAL::abrirConexionHuellasHemps, "huellasemps");
        // Tipo 2 (SQL Server), por el controlador sustituto de stubs/
        verificarCentral(objDAL::abrirConexionFondoEmpleado, "fondo");

        // Servidor 12 con base 1 y servidor 1 con base 21 son conexiones distintas
        assertEquals("controlservicios", consultar(CentralDbConnection.getConnectionInstance(central(12, 1)), "SELECT current_database()"));
        assertEquals("cartera", consultar(CentralDbConnection.getConnectionInstance(central(1, 21)), "SELECT current_database()"));

        // Los archivos de configuración no quedan abiertos
        int iAbiertos = 0;
        // Scans this process's open descriptors, which is Linux-only through /proc/self/fd. It
        // counts the ones whose link target lies under the configuration folder, so any config
        // file left open after reading is caught.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (Files.readSymbolicLink(fd.toPath()).startsWith("/sysx/tienda/Configuracion")) {
                    iAbiertos++;
                }
            } catch (IOException ex) {
            }
        }
        assertEquals(0, iAbiertos);
    }

    /**
     * Builds central lookup keys with type 1. Tienda is left at 0 unless the caller sets it.
     */
    private static Info central(int iServidor, int iBaseDeDatos) {
        Info objInfo = new Info();
        objInfo.setServer_id(iServidor);
        objInfo.setDatabase_id(iBaseDeDatos);
        objInfo.setType(1);
        return objInfo;
    }

    private void verificarCentral(Apertura apertura, String sBase) throws Throwable {
        // With false, the second call must return the very same Connection, showing the connection
        // is kept and reused.
        Connection primera = apertura.abrir(false);
        assertEquals(sBase, consultar(primera, "SELECT current_database()"));
        assertSame(primera, apertura.abrir(false));

        // With true, a separate connection to the same database is returned, and the kept one is
        // not replaced by it.
        Connection nueva = apertura.abrir(true);
        assertNotSame(primera, nueva);
        assertEquals(sBase, consultar(nueva, "SELECT current_database()"));

        // release must close the kept connection, and the next false call must then build a fresh
        // open one rather than return the closed one.
        DatabaseConnectionFactory.release();
        assertTrue(primera.isClosed());
        Connection otra = apertura.abrir(false);
        assertFalse(otra.isClosed());
        assertEquals(sBase, consultar(otra, "SELECT current_database()"));
    }

    @Test
    public void conexionTiendaYTiendaSinServidor() throws Throwable {
        // Tienda 1 maps to database tienda.0001 and user systienda0001, the number zero-padded to
        // four digits.
        Connection conexion = objDAL.abrirConexionTienda((short) 1, false);
        assertEquals("tienda.0001", consultar(conexion, "SELECT current_database()"));
        assertEquals("systienda0001", consultar(conexion, "SELECT current_user"));

        try {
            objDAL.abrirConexionTienda((short) 3, false);
            fail("La tienda 3 no tiene servidor registrado");
        } catch (DatabaseInternalException ex) {
            // The lookup failure is wrapped, so callers catch DatabaseInternalException and read
            // the cause to learn that no data was found.
            assertTrue(ex.getCause() instanceof ConnectionDataNotFoundException);
        }
    }

    @Test
    public void conexionPorTipoDeServidorDeLaTienda() throws Throwable {
        assertEquals("cartera", consultar(objDAL.abrirConexionCartera((short) 1, false), "SELECT current_database()"));
        // Server type 36 for tienda 1 resolves to the huellasemps database. 99 has no row, and
        // that is what the next block relies on.
        assertEquals("huellasemps", consultar(objDAL.abrirConexionTipoServidor((short) 1, 3, (short) 36, false), "SELECT current_database()"));

        // La tienda no tiene servidor de tipo 99
        try {
            objDAL.abrirConexionTipoServidor((short) 1, 3, (short) 99, false);
            fail("La tienda 1 no tiene servidor de tipo 99");
        } catch (DatabaseInternalException ex) {
            assertTrue(ex.getCause() instanceof ConnectionDataNotFoundException);
        }

        // La conexión de cartera es de su tienda: la 3 no tiene servidor
        try {
            objDAL.abrirConexionCartera((short) 3, false);
            fail("La tienda 3 no tiene servidor registrado");
        } catch (DatabaseInternalException ex) {
        }

        // Los identificadores del llamador no cambian
        Info objInfo = central(36, 3);
        objInfo.setTienda_id(1);
        // Passing true and then reading the ids back shows that the factory resolves the
        // connection without writing the looked-up ids into the caller's Info.
        CentralTiendaDbConnection.getConnectionInstance(objInfo, true);
        assertEquals(36, objInfo.getServer_id());
        assertEquals(3, objInfo.getDatabase_id());
    }

    @Test
    public void transaccionarConexionUsaLaConexionDelLlamador() throws Throwable {
        Connection conexion = objDAL.abrirConexionTienda((short) 1, true);
        // A temporary table lives only in the session that created it. Reading it back through the
        // same Connection proves the statement ran on the caller's connection and not on one
        // opened internally.
        objDAL.transaccionarConexion(conexion, "CREATE TEMPORARY TABLE tmp_prueba AS SELECT 7 AS iValor");
        assertEquals("7", consultar(conexion, "SELECT iValor FROM tmp_prueba"));
    }
}
