package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Test;

public class ConexionesTest {

    private final BaseDAL objDAL = new BaseDAL();

    private interface Apertura {
        Connection abrir(Boolean isNewConnection) throws Throwable;
    }

    @After
    public void liberar() throws Exception {
        DatabaseConnectionFactory.release();
    }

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
    }

    private void verificarCentral(Apertura apertura, String sBase) throws Throwable {
        Connection primera = apertura.abrir(false);
        assertEquals(sBase, consultar(primera, "SELECT current_database()"));
        assertSame(primera, apertura.abrir(false));

        Connection nueva = apertura.abrir(true);
        assertNotSame(primera, nueva);
        assertEquals(sBase, consultar(nueva, "SELECT current_database()"));

        DatabaseConnectionFactory.release();
        assertTrue(primera.isClosed());
        Connection otra = apertura.abrir(false);
        assertFalse(otra.isClosed());
        assertEquals(sBase, consultar(otra, "SELECT current_database()"));
    }

    @Test
    public void conexionTiendaYTiendaSinServidor() throws Throwable {
        Connection conexion = objDAL.abrirConexionTienda((short) 1, false);
        assertEquals("tienda.0001", consultar(conexion, "SELECT current_database()"));
        assertEquals("systienda0001", consultar(conexion, "SELECT current_user"));

        try {
            objDAL.abrirConexionTienda((short) 3, false);
            fail("La tienda 3 no tiene servidor registrado");
        } catch (DatabaseInternalException ex) {
            assertTrue(ex.getCause() instanceof ConnectionDataNotFoundException);
        }
    }

    @Test
    public void conexionPorTipoDeServidorDeLaTienda() throws Throwable {
        assertEquals("cartera", consultar(objDAL.abrirConexionCartera((short) 1, false), "SELECT current_database()"));
        assertEquals("huellasemps", consultar(objDAL.abrirConexionTipoServidor((short) 1, 3, (short) 36, false), "SELECT current_database()"));
    }

    @Test
    public void transaccionarConexionUsaLaConexionDelLlamador() throws Throwable {
        Connection conexion = objDAL.abrirConexionTienda((short) 1, true);
        objDAL.transaccionarConexion(conexion, "CREATE TEMPORARY TABLE tmp_prueba AS SELECT 7 AS iValor");
        assertEquals("7", consultar(conexion, "SELECT iValor FROM tmp_prueba"));
    }
}
