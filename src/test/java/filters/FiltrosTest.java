/*
 * Makes real HTTP calls to ServicioEjemplo, running on a random local port, with an OAuth server
 * started on port 18090 that accepts TOKEN. The tests check the log file written per tienda and
 * day, the release of the call's database connections and the token check. That check depends on
 * the central flag for area 0 and type 1. The last test checks how a failing query is answered,
 * logged and stored in ctl_Errores. Both servers live for the whole class, while connections are
 * released after each test. Config is a shared singleton, so any test that changes it restores it.
 */
package filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import database.BaseDAL;
import database.DatabaseConnectionFactory;

import ejemplo.ServicioEjemplo;

import identities.Configuration.Config;
import identities.Configuration.LogConfig;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import logging.Log;

import standin.ServidorOAuth;

/**
 * Llamadas HTTP reales al servicio de ejemplo, con los tres filtros, y al servidor OAuth sustituto.
 */
public class FiltrosTest {

    /**
     * The only token the OAuth server started in iniciar accepts. Any other value gets a 401 from
     * the service.
     */
    private static final String TOKEN = "token-de-prueba";
    private static HttpServer objOAuth;
    private static HttpServer objServicio;
    private static String sUrl;

    /**
     * Abre desde la prueba las conexiones que usa un servicio web.
     */
    private static class PruebaDAL extends BaseDAL {
        /**
         * true asks for a new connection instead of the one kept for this thread. ConexionesTest
         * shows with assertNotSame that these are separate objects.
         */
        Connection ventaAsistida() throws Throwable {
            return abrirConexionVentaAsistida(true);
        }

        Connection tienda(short iTienda) throws Throwable {
            return abrirConexionTienda(iTienda, true);
        }
    }

    @BeforeClass
    public static void iniciar() throws Exception {
        // Port 18090 is the one central server type 12 points at in the test data, as
        // ConsultasTest checks.
        objOAuth = ServidorOAuth.iniciar(18090, TOKEN);
        // Port 0 lets the system choose, and the real port is then read from the server's bound
        // address to build the URL.
        objServicio = ServicioEjemplo.iniciar(0);
        sUrl = "http://127.0.0.1:" + objServicio.getAddress().getPort() + "/dominio";
    }

    @AfterClass
    public static void detener() {
        objServicio.stop(0);
        objOAuth.stop(0);
    }

    @After
    public void liberar() throws Exception {
        DatabaseConnectionFactory.release();
    }

    private static HttpResponse<String> llamar(String sConsulta, String sFormulario, String sToken) throws Exception {
        HttpRequest.Builder peticion = HttpRequest.newBuilder(URI.create(sUrl + sConsulta));
        // The token is sent as the raw Authorization value, with no scheme prefix. A null token
        // leaves the header out, to test a missing token.
        if (sToken != null) {
            peticion.header("Authorization", sToken);
        }
        // A form body turns the request into a urlencoded POST. Otherwise the builder's default
        // GET is sent, with parameters only in the query string.
        if (sFormulario != null) {
            peticion.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(sFormulario));
        }
        return HttpClient.newHttpClient().send(peticion.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static Path archivoBitacora(String sTienda) {
        LocalDate hoy = LocalDate.now();
        // Builds <log path>/BackEndCommons_<yyyy_MM>/Tienda<sTienda><yyyy_MM_dd>.log from today's
        // date. So for sTienda "1_" the file is Tienda1_ plus the day stamp, inside a folder named
        // by year and month.
        return Paths.get(String.format("%s/BackEndCommons_%s/Tienda%s%s.log", Config.getInstance().getLog().getPath(),
                                       hoy.format(DateTimeFormatter.ofPattern("yyyy_MM")), sTienda,
                                       hoy.format(DateTimeFormatter.ofPattern("yyyy_MM_dd"))));
    }

    private static String bitacora(String sTienda) throws Exception {
        return new String(Files.readAllBytes(archivoBitacora(sTienda)), "UTF-8");
    }

    /**
     * Binds one parameter and returns the first column of the first row as a long. Statements
     * ending in RETURNING 1 also go through it, because RETURNING makes an UPDATE or DELETE
     * produce a result set that executeQuery accepts. Their count is then ignored.
     */
    private static long contar(Connection conexion, String sSql, Object valor) throws Exception {
        PreparedStatement objPstmt = conexion.prepareStatement(sSql);
        objPstmt.setObject(1, valor);
        ResultSet result = objPstmt.executeQuery();
        result.next();
        return result.getLong(1);
    }

    @Test
    public void inicioYFinDeLlamadaEscribenLaBitacoraYLiberanLasConexiones() throws Throwable {
        Connection conexion = new PruebaDAL().ventaAsistida();
        String sConexiones = "SELECT count(*) FROM pg_stat_activity WHERE datname = ?";
        // Takes the baseline number of server sessions on tienda.0001 before the calls, so only
        // the service's own connections are measured, not those of other tests or of this test.
        long lAntes = contar(conexion, sConexiones, "tienda.0001");
        // The hour is read both before and after the calls, so the log's hour can match either one
        // if the calls cross an hour boundary.
        int iHoraAntes = LocalTime.now().getHour();

        HttpResponse<String> respuesta = llamar("?tienda=1&caja=31&area=A", null, TOKEN);
        assertEquals(200, respuesta.statusCode());
        assertTrue(respuesta.body(), respuesta.body().startsWith("{\"type\":1,") && respuesta.body().contains("Sucursal Centro"));
        respuesta = llamar("", "tienda=1&caja=32&area=A", TOKEN);
        assertEquals(200, respuesta.statusCode());
        assertTrue(respuesta.body(), respuesta.body().contains("Sucursal Centro"));
        int iHoraDespues = LocalTime.now().getHour();

        String sBitacora = bitacora("1_");
        assertTrue(sBitacora.contains("== INICIA LLAMADO"));
        assertTrue(sBitacora.contains("Url: (GET)/dominio"));
        assertTrue(sBitacora.contains("Url: (POST)/dominio"));
        assertTrue(sBitacora.contains("Parametros: tienda: 1, caja: 31, area: A, "));
        assertTrue(sBitacora.contains("caja: 32, "));
        assertTrue(sBitacora.contains("== FINALIZA LLAMADO"));
        // La hora de la bitácora es la del día (00 a 23)
        String sLinea = sBitacora.substring(sBitacora.lastIndexOf("<", sBitacora.lastIndexOf("caja: 31")));
        int iHora = Integer.parseInt(sLinea.substring(12, 14));
        assertTrue(sLinea, iHora == iHoraAntes || iHora == iHoraDespues);

        // ResponseFilter cierra las conexiones de la llamada
        long lDespues = contar(conexion, sConexiones, "tienda.0001");
        // Polls up to 40 times every 50 ms, about two seconds in all, until the session count
        // returns to the baseline. This covers the case where closing the connections on the
        // server side ends after the client already has the response.
        for (int i = 0; i < 40 && lDespues != lAntes; i++) {
            Thread.sleep(50);
            lDespues = contar(conexion, sConexiones, "tienda.0001");
        }
        assertEquals(lAntes, lDespues);

        // Una tienda vacía no impide anotar la llamada
        Files.deleteIfExists(archivoBitacora(""));
        llamar("?tienda=&caja=51&area=A", null, TOKEN);
        assertTrue(bitacora("").contains("Parametros: tienda: , caja: 51, area: A, "));
    }

    @Test
    public void bitacoraSinAnioEnElNombreConservaLoAnterior() throws Exception {
        // Reloads the shared Config, because other tests may have loaded it differently. The
        // previous log settings are kept so the finally block can put them back for the other
        // tests.
        Config.getInstance(getClass().getResourceAsStream("/Config/CommonsWSConfig.json"));
        LogConfig objAnterior = Config.getInstance().getLog();
        Path carpeta = Files.createTempDirectory("bitacora");
        // The file name has only a fixed name and no date params, so both saves resolve to the
        // same Servicio.log. The test then checks that the second save appends rather than
        // overwrites.
        Config.getInstance().setLog(new Gson().fromJson("{\"path\": \"" + carpeta + "\", \"file\": {\"name\": \"Servicio\"}}", LogConfig.class));
        try {
            Log objLog = new Log();
            objLog.addMessage("primera llamada");
            objLog.saveLog();
            objLog.addMessage("segunda llamada");
            objLog.saveLog();
            String sBitacora = new String(Files.readAllBytes(carpeta.resolve("Servicio.log")), "UTF-8");
            assertTrue(sBitacora, sBitacora.contains("primera llamada") && sBitacora.contains("segunda llamada"));
        } finally {
            Config.getInstance().setLog(objAnterior);
        }
    }

    @Test
    public void revisionDelToken() throws Throwable {
        // With no Authorization header the service refuses before the resource runs, and the body
        // is just the message text.
        HttpResponse<String> respuesta = llamar("?tienda=1", null, null);
        assertEquals(401, respuesta.statusCode());
        assertEquals("Access token is required", respuesta.body());

        assertEquals(401, llamar("?tienda=1", null, "token-rechazado").statusCode());

        // Con la bandera central en 0 el token no se revisa; sin bandera (-1) no se autoriza
        Connection conexion = new PruebaDAL().ventaAsistida();
        // The central flag for area 0 and type 1 controls the token check. It is 1 in the test
        // data, as ConsultasTest expects.
        String sBandera = "UPDATE ctl_FlagsCentrales SET iValor = ? WHERE iArea = 0 AND iTipoFlag = 1";
        try {
            // Setting the flag to 0 turns off the token check, so even a rejected token gets the
            // domain data.
            contar(conexion, sBandera + " RETURNING 1", 0);
            respuesta = llamar("?tienda=1", null, "token-rechazado");
            assertEquals(200, respuesta.statusCode());
            assertTrue(respuesta.body(), respuesta.body().contains("Sucursal Centro"));

            // Deleting the row makes the flag read -1, and then even the valid TOKEN is refused.
            contar(conexion, "DELETE FROM ctl_FlagsCentrales WHERE iArea = ? AND iTipoFlag = 1 RETURNING 1", 0);
            assertEquals(401, llamar("?tienda=1", null, TOKEN).statusCode());
        } finally {
            // Deletes and then reinserts the row with value 1, so it is restored whether the test
            // stopped after the update or after the delete.
            conexion.createStatement().execute("DELETE FROM ctl_FlagsCentrales WHERE iArea = 0 AND iTipoFlag = 1; INSERT INTO ctl_FlagsCentrales VALUES (0, 1, 1)");
        }
    }

    @Test
    public void errorDeConsultaSeRespondeSeAnotaYSeGraba() throws Throwable {
        // Tienda 2's domain row has null values, so its query fails. The count of errors for caja
        // 7 is taken first, so that only one more row is expected.
        Connection conexion = new PruebaDAL().tienda((short) 2);
        String sErrores = "SELECT count(*) FROM ctl_Errores WHERE iCaja = ?";
        long lAntes = contar(conexion, sErrores, 7);

        HttpResponse<String> respuesta = llamar("?tienda=2&caja=7&area=B", null, TOKEN);
        assertEquals(200, respuesta.statusCode());
        // The failure still returns HTTP 200, but as a type 3 body. Its spacing differs from the
        // compact type 1 body the resource builds.
        assertTrue(respuesta.body(), respuesta.body().startsWith("{\"type\": 3, \"message\": "));

        String sBitacora = bitacora("2_");
        assertTrue(sBitacora.contains("Exception:\nMensaje: Error al ejecutar la función fun_ObtenerGnDominio01()"));
        assertTrue(sBitacora.contains("Clase: database.BaseDAL\nMetodo: obtenerDatosGnDominio\n"));

        // Exactly one error row is added for the call. The newest one, by highest iError, keeps
        // the request's area, the service name, the message and where it was thrown, and its
        // detail holds the failing SELECT.
        assertEquals(lAntes + 1, contar(conexion, sErrores, 7));
        PreparedStatement objPstmt = conexion.prepareStatement(
            "SELECT cArea, cServicio, cMensaje, cClase, cMetodo, cDetalle FROM ctl_Errores WHERE iCaja = ? ORDER BY iError DESC LIMIT 1");
        objPstmt.setInt(1, 7);
        ResultSet result = objPstmt.executeQuery();
        result.next();
        assertEquals("B", result.getString("cArea"));
        assertEquals("BackEndCommons", result.getString("cServicio"));
        assertTrue(result.getString("cMensaje").contains("valores nulos"));
        assertEquals("database.BaseDAL", result.getString("cClase"));
        assertEquals("obtenerDatosGnDominio", result.getString("cMetodo"));
        assertTrue(result.getString("cDetalle").contains("FROM fun_ObtenerGnDominio01()"));
    }
}
