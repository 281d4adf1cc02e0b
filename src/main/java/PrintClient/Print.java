/*
 * Sends a print job to a remote service over Java RMI and turns its JSON reply into a
 * RespuestaImpresion. printTicket looks up the stub from the device IP, calls printTicketOnDevice
 * and maps the returned string with Gson. A connection failure or any other exception becomes a
 * response with code -1 and a help-desk message, and the details go to the log.
 */
package PrintClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.rmi.ConnectException;
import java.rmi.ConnectIOException;
import java.rmi.Naming;

import logging.Log;

public class Print {
    
    public RespuestaImpresion printTicket(String sDeviceIP, String sPrinter, String sArchivo, String sData) throws Throwable{
        
        RespuestaImpresion objRespuesta = new RespuestaImpresion();
        Log objLog = new Log();
        
        try{
            
            Gson gson = new GsonBuilder().create();
            IServer s = (IServer)Naming.lookup("rmi://"+ sDeviceIP +":2320/Server");
            String mensaje = s.printTicketOnDevice(sPrinter, sArchivo, sData);
                        
            objRespuesta = gson.fromJson(mensaje, RespuestaImpresion.class);
            
            // A value of zero or below counts as failure; it is only logged, and the parsed reply
            // is still returned.
            if(objRespuesta.getRespuesta() <= 0) {
                
                objLog.addMessage("Ocurrió un error al imprimir en el equipo con IP " 
                        + sDeviceIP + " ya que el archivo C:\\VeldedexResources\\Print.Service.jar "
                        + "regreso lo siguiente");
                objLog.addMessage("---> " + objRespuesta.getMensaje());
            }
            
        }catch(ConnectException| ConnectIOException ex){
            
            objRespuesta.setRespuesta(-1);
            objRespuesta.setMensaje("Ha ocurrido un error al imprimir, favor de comunicarse a mesa de ayuda.");
            objLog.addMessage("Ocurrió un error al imprimir en el equipo con IP " 
                    + sDeviceIP + " ya que no está activo el archivo C:\\VeldedexResources\\Print.Service.jar");
            objLog.addMessage("Descipcion del error: " + ex.getMessage());
            
        }catch(Exception ex){

            objRespuesta.setRespuesta(-1);
            objRespuesta.setMensaje("Ha ocurrido un error al imprimir, favor de comunicarse a mesa de ayuda.");
            objLog.addMessage("Ocurrió un error al imprimir en el equipo con IP " 
                    + sDeviceIP + " mediante el servicio que está en la ruta "
                    + "C:\\VeldedexResources\\Print.Service.jar");
            objLog.addMessage("Descipcion del error: " + ex.getMessage());
            
        }
        
        return objRespuesta;
    }
}
