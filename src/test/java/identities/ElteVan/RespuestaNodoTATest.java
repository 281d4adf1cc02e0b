/*
 * Checks how RespuestaNodoTA reads a node reply passed as 19 positional strings. The helper fixes
 * most fields and varies only the clave, date, time, authorization, approval and Telcel folio. One
 * test covers date and time formatting and its defaults; the other covers top-up success, status
 * and serial.
 */
package identities.ElteVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RespuestaNodoTATest {

    /**
     * Los 19 valores en el orden del nodo: clave, tienda, área, caja, folio, importe, cliente,
     * empleado, día, mes, año, hora, minutos, segundos, teléfono, serial, autorización, aprobado y
     * folio Telcel.
     */
    private RespuestaNodoTA respuesta(String sClave, String sDia, String sMes, String sAnio, String sHora, String sMinutos,
                                      String sSegundos, String sAutorizacion, String sAprobado, String sFolioTelcel) {
        return new RespuestaNodoTA(new String[] { sClave, "1", "A", "3", "77", "100", "555", "9001", sDia, sMes, sAnio,
                                                  sHora, sMinutos, sSegundos, "6671234567", "42", sAutorizacion, sAprobado, sFolioTelcel });
    }

    @Test
    public void fechaYHoraConSusValoresPorOmision() {
        // Single-digit parts come back zero-padded: day 7 becomes 07, hour 9 becomes 09.
        RespuestaNodoTA objCompleta = respuesta("301", "7", "12", "2026", "9", "5", "3", "1", "0", "1");
        assertEquals("2026-12-07 09:05:03", objCompleta.getFechaCompleta());
        assertEquals("2026-12-07", objCompleta.getFecha());
        assertEquals("09:05:03", objCompleta.getHora());
        assertEquals("6671234567", objCompleta.getNumeroTelefono());

        // Fecha vacía o en cero: 1900-01-01; hora vacía: 05:20:45, pero un cero se conserva
        RespuestaNodoTA objVacia = respuesta("301", "", "0", "0", "", "0", "", "1", "0", "1");
        // Hour "" gives 05, minutes "0" give 00 and seconds "" give 45.
        assertEquals("1900-01-01 05:00:45", objVacia.getFechaCompleta());
    }

    @Test
    public void recargaExitosaEstatusYSerial() {
        // Clave 301 with authorization 5512 and approval 0 succeeds with status 2, and the serial
        // is the Telcel folio.
        RespuestaNodoTA objAutorizada = respuesta("301", "1", "1", "2026", "1", "1", "1", "5512", "0", "98765");
        assertTrue(objAutorizada.isRecargaExitosa());
        assertEquals(2, objAutorizada.getEstatusRecarga());
        assertEquals(98765L, objAutorizada.getSerialTelcel());

        // Each case breaks one condition: empty authorization, approval 1, or clave 305.
        assertFalse(respuesta("301", "1", "1", "2026", "1", "1", "1", "", "0", "").isRecargaExitosa());
        assertFalse(respuesta("301", "1", "1", "2026", "1", "1", "1", "5512", "1", "").isRecargaExitosa());
        assertFalse(respuesta("305", "1", "1", "2026", "1", "1", "1", "5512", "0", "").isRecargaExitosa());

        // Clave 304 succeeds with empty authorization and approval, but gives status 4 and serial
        // 0 despite folio 98765.
        RespuestaNodoTA objTerminada = respuesta("304", "1", "1", "2026", "1", "1", "1", "", "", "98765");
        assertTrue(objTerminada.isRecargaExitosa());
        assertEquals(4, objTerminada.getEstatusRecarga());
        assertEquals(0L, objTerminada.getSerialTelcel());
    }
}
