/*
 * Checks Print.printTicket against an RMI device started from a default-package Server class that
 * writes into a temporary folder. One test covers a successful print, which writes the ticket text
 * to a file named after printer and file, and a refusal for an empty printer name. The other
 * covers an unreachable device, which gives respuesta -1 and a fixed help message. The registry is
 * force-unexported in finally, so the second test finds no device whichever order JUnit runs them.
 */
package PrintClient;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.rmi.Naming;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrintTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /**
     * Arranca el equipo sustituto (la clase Server de stubs/, en el paquete por omisión).
     */
    private Registry iniciarEquipo() throws Exception {
        // A class in the default package cannot be imported from a named package, so Server is
        // reached by reflection. iniciar is static, hence the null target.
        return (Registry) Class.forName("Server").getMethod("iniciar", File.class).invoke(null, carpeta.getRoot());
    }

    @Test
    public void impresionEnElEquipo() throws Throwable {
        Registry registro = iniciarEquipo();
        try {
            // Print recibe el Server_Stub del proyecto
            assertEquals("Server_Stub", Naming.lookup("rmi://127.0.0.1:2320/Server").getClass().getName());
            RespuestaImpresion objRespuesta = new Print().printTicket("127.0.0.1", "caja01", "ticket.txt", "TOTAL 150.00");
            assertEquals(1, objRespuesta.getRespuesta());
            // The printer name becomes a subfolder of the device's root. The file holds exactly
            // the text sent, read back as UTF-8.
            assertEquals("TOTAL 150.00", new String(Files.readAllBytes(new File(carpeta.getRoot(), "caja01/ticket.txt").toPath()), "UTF-8"));

            objRespuesta = new Print().printTicket("127.0.0.1", "", "ticket.txt", "TOTAL 150.00");
            // A device that answers but refuses returns 0, while a failure to reach the device
            // returns -1.
            assertEquals(0, objRespuesta.getRespuesta());
            assertEquals("No se indicó la impresora", objRespuesta.getMensaje());
        } finally {
            // Forcing the unexport frees the RMI port even if calls are still in progress, so
            // later lookups fail as sinEquipoSeContestaMenosUno expects.
            UnicastRemoteObject.unexportObject(registro, true);
        }
    }

    @Test
    public void sinEquipoSeContestaMenosUno() throws Throwable {
        RespuestaImpresion objRespuesta = new Print().printTicket("127.0.0.1", "caja01", "ticket.txt", "TOTAL 150.00");
        assertEquals(-1, objRespuesta.getRespuesta());
        assertEquals("Ha ocurrido un error al imprimir, favor de comunicarse a mesa de ayuda.", objRespuesta.getMensaje());
    }
}
