/*
 * Tests BaseDAL's query methods against the central and tienda databases. Before each test the
 * shared Config is loaded from the test resources and ContextWS is given an endpoint, tienda 1,
 * caja 2 and area A. release runs after each test. Missing rows and rows with nulls are told
 * apart: some lookups throw DALException, others return empty values, 0 or -1.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import identities.Configuration.Config;
import identities.Context.ContextWS;
import identities.Context.EndPoint;
import identities.Exceptions.DALException;
import identities.general.CGnDominio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConsultasTest {

    private final BaseDAL objDAL = new BaseDAL();

    /**
     * Los errores se graban en la tienda de la petición en curso, como la deja RequestFilter.
     */
    @Before
    public void contextoDePeticion() {
        Config.getInstance(getClass().getResourceAsStream("/Config/CommonsWSConfig.json"));
        ContextWS.getObjEndpoint().set(new EndPoint());
        ContextWS.setTienda(1);
        ContextWS.setCaja(2);
        ContextWS.setArea("A");
    }

    @After
    public void liberar() throws Exception {
        DatabaseConnectionFactory.release();
    }

    @Test
    public void consultasCentrales() throws Throwable {
        CTipoServidor objServidor = objDAL.ObtenerIpServidor(12);
        assertEquals(12, objServidor.getTipoServidor());
        assertEquals("127.0.0.1", objServidor.getIpServidor());
        assertEquals(18090, objServidor.getPuerto());
        try {
            // A type with no row throws DALException with a fixed message instead of returning an
            // empty object.
            objDAL.ObtenerIpServidor(77);
            fail("No hay servidor de tipo 77");
        } catch (DALException ex) {
            assertEquals("La ip del servidor no existe", ex.getMessage());
        }

        assertEquals("Favor de comunicarse a mesa de ayuda", objDAL.consultarMensajes((short) 12));
        // An unknown message id yields an empty string, not an exception.
        assertEquals("", objDAL.consultarMensajes((short) 99));

        assertEquals(1, objDAL.obtenerFlagCentral(0, 1));
        // A central flag with no row for area 9 and type 9 comes back as -1. FiltrosTest relies on
        // this value to refuse authorization.
        assertEquals(-1, objDAL.obtenerFlagCentral(9, 9));
    }

    @Test
    public void consultasDeTienda() throws Throwable {
        CGnDominio objDominio = objDAL.obtenerDatosGnDominio((short) 1);
        assertEquals("Sucursal Centro", objDominio.getNombreSucrusal());
        assertEquals("Culiacan", objDominio.getNombreCiudad());
        assertEquals("2026-01-15", objDominio.getFecha());
        // The manager's employee number is read as a long.
        assertEquals(90001234L, objDominio.getNumEmpGerenteMuebles());
        try {
            // Tienda 2's domain row holds nulls, and the DAL reports them as an error whose
            // message mentions valores nulos.
            objDAL.obtenerDatosGnDominio((short) 2);
            fail("La tienda 2 tiene valores nulos");
        } catch (DALException ex) {
            assertTrue(ex.getMessage().contains("valores nulos"));
        }

        CTipoServidor objServidor = objDAL.obtenerIpTipoServidor((short) 1, (short) 36);
        assertEquals(36, objServidor.getTipoServidor());
        assertEquals("127.0.0.1", objServidor.getIpAlterno());
        // Unlike ObtenerIpServidor, a missing row here returns an object with type 0, an empty ip
        // and port 0, and does not throw.
        CTipoServidor objSinFila = objDAL.obtenerIpTipoServidor((short) 1, (short) 99);
        assertEquals(0, objSinFila.getTipoServidor());
        assertEquals("", objSinFila.getIpServidor());
        assertEquals(0, objSinFila.getPuerto());
        try {
            // A row that exists but has a null alternate ip throws instead of returning partial
            // data.
            objDAL.obtenerIpTipoServidor((short) 2, (short) 1);
            fail("La tienda 2 no tiene ip alterna");
        } catch (DALException ex) {
            assertTrue(ex.getMessage().contains("valores nulos"));
        }

        // Flag 5 for tienda 1 in area A reads 1, and flag 6 reads 0.
        assertEquals(1, objDAL.consultarFlagTienda((short) 1, 5, "A"));
        assertEquals(0, objDAL.consultarFlagTienda((short) 1, 6, "A"));
    }
}
