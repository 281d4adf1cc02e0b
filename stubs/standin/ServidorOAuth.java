/*
 * SUSTITUTO del servidor OAuth (un servicio de inicio de sesión, que aquí no se tiene): servidor
 * HTTP en 127.0.0.1 que contesta el POST de HttpRequestOauth a /oauth/resource con el campo
 * access_token. El token con el que se arrancó recibe HTTP 200 y {"status": 200, ...}; cualquier
 * otro, HTTP 401 con su error_description. Auth toma la dirección de fun_ConsultarIpServidor(12):
 * los datos de muestra apuntan al puerto 18090.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class ServidorOAuth {

    public static HttpServer iniciar(int iPuerto, String sToken) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", iPuerto), 0);
        servidor.createContext("/oauth/resource", intercambio -> {
            String sCuerpo = new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String sTokenRecibido = "";
            for (String sCampo : sCuerpo.split("&")) {
                String[] par = sCampo.split("=", 2);
                if (par.length == 2 && par[0].equals("access_token")) {
                    sTokenRecibido = URLDecoder.decode(par[1], StandardCharsets.UTF_8);
                }
            }

            JsonObject objDetalle = new JsonObject();
            int iEstatus = 200;
            if (!intercambio.getRequestMethod().equals("POST") || !sToken.equals(sTokenRecibido)) {
                iEstatus = 401;
                objDetalle.addProperty("error", "invalid_token");
                objDetalle.addProperty("error_description", "El token de acceso no es válido");
            }
            JsonObject objRespuesta = new JsonObject();
            objRespuesta.addProperty("status", iEstatus);
            objRespuesta.add("response", objDetalle);

            byte[] bytes = objRespuesta.toString().getBytes(StandardCharsets.UTF_8);
            intercambio.getResponseHeaders().set("Content-Type", "application/json");
            intercambio.sendResponseHeaders(iEstatus, bytes.length);
            try (OutputStream salida = intercambio.getResponseBody()) {
                salida.write(bytes);
            }
        });
        servidor.start();
        return servidor;
    }

    /**
     * Argumentos: puerto (18090) y token aceptado (token-de-prueba).
     */
    public static void main(String[] args) throws IOException {
        int iPuerto = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        String sToken = args.length > 1 ? args[1] : "token-de-prueba";
        iniciar(iPuerto, sToken);
        System.out.println("Servidor OAuth sustituto en http://127.0.0.1:" + iPuerto + "/oauth/resource");
    }
}
