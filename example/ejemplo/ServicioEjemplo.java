/*
 * Runs a small Jersey web service on the loopback address. It answers GET and POST on "dominio"
 * with the same JSON built from the tienda kept in ContextWS. iniciar registers the resource
 * together with RequestFilter, ResponseFilter and ExceptionFilter in one ResourceConfig, mounts
 * the Jersey container at "/" of a JDK HttpServer and starts it. It returns the running server so
 * the caller can read the bound port and stop it. main starts it from the command line, and
 * FiltrosTest starts it on a random port.
 */
package ejemplo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import database.BaseDAL;

import filters.ExceptionFilter;
import filters.RequestFilter;
import filters.ResponseFilter;

import identities.Context.ContextWS;

import java.io.IOException;
import java.net.InetSocketAddress;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.server.ContainerFactory;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * Ejemplo de un servicio web que usa la librería: Jersey en el proceso, en 127.0.0.1, con los tres
 * filtros y un recurso que contesta los datos de dominio de la tienda de la petición.
 */
@Path("dominio")
public class ServicioEjemplo {

    /**
     * A GET with query parameters and a POST with a form body give the same answer, so the filters
     * can take tienda, caja and area from either kind of request.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public String consultar() throws Throwable {
        return consultarDominio();
    }

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public String consultarFormulario() throws Throwable {
        return consultarDominio();
    }

    /**
     * Exceptions are not caught here but propagate to the filters. FiltrosTest shows that tienda
     * 2, whose domain row has null values, still gets HTTP 200 with a body starting {"type": 3,
     * instead of this method's type 1.
     */
    private String consultarDominio() throws Throwable {
        Gson gson = new Gson();
        JsonObject objRespuesta = new JsonObject();

        // The reply has the shape {"type":1,"message":"","data":{...}}. FiltrosTest checks that
        // the body starts with {"type":1, so the property order and the compact JsonObject output
        // matter.
        objRespuesta.addProperty("type", 1);
        objRespuesta.addProperty("message", "");
        // The tienda read from ContextWS is cast to short to match obtenerDatosGnDominio. The
        // DAL's result object is serialized by Gson as the data tree.
        objRespuesta.add("data", gson.toJsonTree(new BaseDAL().obtenerDatosGnDominio((short) ContextWS.getTienda())));
        return objRespuesta.toString();
    }

    /**
     * Escucha solo en 127.0.0.1; el puerto 0 toma uno libre.
     */
    public static HttpServer iniciar(int iPuerto) throws IOException {
        // The three filters are registered as classes next to the resource, so Jersey creates and
        // applies them to every request that reaches ServicioEjemplo.
        ResourceConfig config = new ResourceConfig(ServicioEjemplo.class, RequestFilter.class, ResponseFilter.class, ExceptionFilter.class);
        // A backlog of 0 lets HttpServer use the system default queue length.
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", iPuerto), 0);
        servidor.createContext("/", ContainerFactory.createContainer(HttpHandler.class, config));
        servidor.start();
        return servidor;
    }

    /**
     * Argumento: puerto (18080).
     */
    public static void main(String[] args) throws IOException {
        // A non-numeric first argument makes parseInt throw NumberFormatException before any
        // server is created.
        int iPuerto = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        iniciar(iPuerto);
        System.out.println("Servicio de ejemplo en http://127.0.0.1:" + iPuerto + "/dominio");
    }
}
