/*
 * Tests NodoService against a node published by NodoElteVan on a free local port. The node is
 * started once for the whole class and stopped at the end. One test sends a TA message asking for
 * both XML and JSON returns and checks the same parsed RespuestaNodoTA fields each time. The other
 * checks that a non-zero node status becomes an exception carrying its code and text.
 */
package Nodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import identities.ElteVan.ElteVanParams;
import identities.ElteVan.RespuestaNodoTA;

import java.net.ServerSocket;

import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.NodoElteVan;

public class NodoServiceTest {

    private static Endpoint objNodo;
    private static int iPuerto;

    @BeforeClass
    public static void publicarNodo() throws Exception {
        // Binding a ServerSocket to port 0 picks a free port. try-with-resources closes it again
        // before the node binds that port.
        try (ServerSocket libre = new ServerSocket(0)) {
            iPuerto = libre.getLocalPort();
        }
        objNodo = NodoElteVan.publicar(iPuerto);
    }

    @AfterClass
    public static void detenerNodo() {
        objNodo.stop();
    }

    private static ElteVanParams parametros(String sSocket, String sTipoRetorno) {
        // The assertions expect clave, tienda, folio and phone back from dato0, dato1, dato4 and
        // dato14, and the last value from dato18. They expect the full date assembled zero-padded
        // from dato10, dato9, dato8, dato11, dato12 and dato13, giving 2026-12-07 09:05:03.
        String[] datos = { "301", "15", "A", "3", "880", "100", "555", "9001", "7", "12", "2026", "9", "5", "3",
                           "6671234567", "42", "5512", "0", "98765" };
        ElteVanParams objParams = new ElteVanParams();
        objParams.setSocket(sSocket);
        objParams.setMensaje("TA");
        objParams.setFirma("FIRMA");
        objParams.setTimeOut("30");
        objParams.setTipoRetorno(sTipoRetorno);
        for (int i = 0; i < datos.length; i++) {
            objParams.addDato("dato" + i, datos[i]);
        }
        return objParams;
    }

    @Test
    public void respuestasXmlYJson() throws Throwable {
        for (String sTipoRetorno : new String[] { "XML", "JSON" }) {
            RespuestaNodoTA objRespuesta = (RespuestaNodoTA) new NodoService("127.0.0.1", iPuerto).run(parametros("127.0.0.1:5000", sTipoRetorno), RespuestaNodoTA.class);
            assertEquals("301", objRespuesta.getClave());
            assertEquals("15", objRespuesta.getTienda());
            assertEquals("880", objRespuesta.getFolio());
            assertEquals("6671234567", objRespuesta.getNumeroTelefono());
            assertEquals("2026-12-07 09:05:03", objRespuesta.getFechaCompleta());
            assertEquals("98765", objRespuesta.getFolioTelcel());
        }
    }

    @Test
    public void estadoDistintoDeCeroLanzaExcepcion() throws Throwable {
        try {
            // An empty socket makes the node answer status 1. run must throw instead of returning
            // a parsed object.
            new NodoService("127.0.0.1", iPuerto).run(parametros("", "XML"), RespuestaNodoTA.class);
            fail("El nodo contesta estado 1 sin socket");
        } catch (Exception ex) {
            // The exception message joins the node's error code and its text with " - ".
            assertEquals("SocketVacio - No se indicó el socket de destino", ex.getMessage());
        }
    }
}
