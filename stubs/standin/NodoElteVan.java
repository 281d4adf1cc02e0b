/*
 * SUSTITUTO del nodo ElteVan (que pasa mensajes a sockets de otros equipos, aquí no se tiene):
 * punto de servicio JAX-WS en http://127.0.0.1:<puerto>/connect/ElteVan que no reenvía nada y
 * contesta estado 0 con los parametros de la petición como resultado: un Dato por parámetro para
 * tiporetorno XML, o un solo Dato con todos como arreglo JSON para JSON. Con el socket vacío
 * contesta estado 1, una descripcion y un Dato.
 */
package standin;

import com.google.gson.Gson;
import com.veldedex.s01.Doc;

import eltevan.resources.wsdl.eltevan.ElteVanPortType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(serviceName = "ElteVanService", portName = "ElteVanPort",
            targetNamespace = "urn:ElteVan/resources/wsdl/ElteVan",
            endpointInterface = "eltevan.resources.wsdl.eltevan.ElteVanPortType")
public class NodoElteVan implements ElteVanPortType {

    @Override
    public Doc socketnodoprocess(com.veldedex.e01.Doc doc) {
        Doc respuesta = new Doc();
        Doc.Resultado resultado = new Doc.Resultado();
        List<String> datos = doc.getParametros() != null ? doc.getParametros().getDato() : new ArrayList<String>();

        if (doc.getSocket() == null || doc.getSocket().isEmpty()) {
            respuesta.setEstado(BigInteger.ONE);
            respuesta.setDescripcion("SocketVacio");
            agregarDato(resultado, "No se indicó el socket de destino");
        } else {
            respuesta.setEstado(BigInteger.ZERO);
            respuesta.setDescripcion("OK");
            if ("JSON".equals(doc.getTiporetorno())) {
                agregarDato(resultado, new Gson().toJson(datos));
            } else {
                for (String sDato : datos) {
                    agregarDato(resultado, sDato);
                }
            }
        }
        respuesta.setResultado(resultado);
        return respuesta;
    }

    private void agregarDato(Doc.Resultado resultado, String sValor) {
        Doc.Resultado.Dato dato = new Doc.Resultado.Dato();
        dato.setNum(BigInteger.valueOf(resultado.getDato().size() + 1));
        dato.setValue(sValor);
        resultado.getDato().add(dato);
    }

    public static Endpoint publicar(int iPuerto) {
        return Endpoint.publish("http://127.0.0.1:" + iPuerto + "/connect/ElteVan", new NodoElteVan());
    }

    /**
     * Argumento: puerto (20213).
     */
    public static void main(String[] args) {
        int iPuerto = args.length > 0 ? Integer.parseInt(args[0]) : 20213;
        publicar(iPuerto);
        System.out.println("Nodo ElteVan sustituto en http://127.0.0.1:" + iPuerto + "/connect/ElteVan?wsdl");
    }
}
