/*
 * Sends a request to an ElteVan SOAP service on a given host and port and turns the reply into a
 * result object. run builds the WSDL URL from the stored Ip and Port and copies socket, message,
 * signature, timeout, return type and parameter values into the request document. It then calls
 * socketnodoprocess. A zero estado means success, and any other value becomes an exception.
 */
package Nodo;

import com.veldedex.s01.Doc;

import identities.ElteVan.RespuestaNodoTA;
import identities.ElteVan.ElteVanParams;

import java.math.BigInteger;
import java.net.URL;
import java.util.List;

import eltevan.resources.wsdl.eltevan.ElteVanPortType;
import eltevan.resources.wsdl.eltevan.ElteVanService;

public class NodoService {
    
    private String Ip = new String();
    private int Port = 0;
    
    public NodoService(String Ip, int Port){
        this.Ip = Ip;
        this.Port = Port;
    }
    
    public Object run(ElteVanParams objParams, Class objClass) throws Throwable{
        
        RespuestaNodoTA objRespuesta = null;
        URL urlWs = null;
        String sUrl = String.format("http://%s:%d/connect/ElteVan?wsdl", Ip, Port);
        Doc.Resultado result = new Doc.Resultado();
        List<Doc.Resultado.Dato> listResult = null;        
        
        urlWs = new URL(sUrl);
        ElteVanService service = new ElteVanService(urlWs);
        ElteVanPortType port = service.getElteVanPort();
        com.veldedex.e01.Doc envio = new com.veldedex.e01.Doc();
        envio.setSocket(objParams.getSocket());
        envio.setMensaje(objParams.getMensaje());
        envio.setFirma(objParams.getFirma());
        envio.setTimeout(objParams.getTimeOut());
        envio.setTiporetorno(objParams.getTipoRetorno());
        com.veldedex.e01.Doc.Parametros prm = new com.veldedex.e01.Doc.Parametros();
        // Only the second element of each datos entry is sent, so each entry needs at least two
        // elements.
        for(String[] data : objParams.getDatos()){
            prm.getDato().add(data[1]);
        }
        envio.setParametros(prm);
        com.veldedex.s01.Doc respuesta = port.socketnodoprocess(envio);
        if(respuesta.getEstado().equals(BigInteger.valueOf(0))){
            result = respuesta.getResultado();
            listResult = result.getDato();
            // A result is built only for RespuestaNodoTA with return type XML or JSON; any other
            // class or type returns null even on success.
            if(objClass.equals(RespuestaNodoTA.class)){
                if(objParams.getTipoRetorno().equals("XML")){
                    objRespuesta = new RespuestaNodoTA(listResult);
                }
                else if(objParams.getTipoRetorno().equals("JSON")){
                    // The first dato holds a JSON array as text; stripping brackets and quotes and
                    // splitting on commas turns ["A","B"] into A and B, and a value that itself
                    // contains a comma is split as well.
                    String[] sRespuesta = listResult.get(0).getValue().replace("[", "").replace("]", "").replace("\"", "").split(",");
                    objRespuesta = new RespuestaNodoTA(sRespuesta);
                }
            }
        }
        else{
            // The message joins the description with the first returned dato value.
            throw new Exception(respuesta.getDescripcion() + " - " + respuesta.getResultado().getDato().get(0).getValue());
        }
        
        return objRespuesta;
    }
}
