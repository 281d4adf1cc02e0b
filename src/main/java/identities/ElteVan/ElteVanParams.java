/*
 * Settings for a call (socket, message, signature, timeout and return type, all as text) plus a
 * list of two-string pairs. It extends Info so that DALException can store it as its connection
 * details.
 */
package identities.ElteVan;

import identities.Exceptions.Info;

import java.util.ArrayList;

public class ElteVanParams extends Info{
    
    public ElteVanParams(){
        
    }
    private String Socket = new String();
    private String Mensaje = new String();
    private String Firma = new String();
    private String TimeOut = new String();
    private String TipoRetorno = new String();
    /**
     * Each entry is a two-element array built by addDato, first value at index 0.
     */
    private ArrayList<String[]> datos = new ArrayList<>();

    public String getSocket() {
        return Socket;
    }

    public void setSocket(String Socket) {
        this.Socket = Socket;
    }

    public String getMensaje() {
        return Mensaje;
    }

    public void setMensaje(String Mensaje) {
        this.Mensaje = Mensaje;
    }

    public String getFirma() {
        return Firma;
    }

    public void setFirma(String Firma) {
        this.Firma = Firma;
    }

    public String getTimeOut() {
        return TimeOut;
    }

    public void setTimeOut(String TimeOut) {
        this.TimeOut = TimeOut;
    }

    public String getTipoRetorno() {
        return TipoRetorno;
    }

    public void setTipoRetorno(String TipoRetorno) {
        this.TipoRetorno = TipoRetorno;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<String[]> getDatos() {
        return datos;
    }

    /**
     * Replaces the list, so later addDato calls append to the list passed in.
     */
    public void setDatos(ArrayList<String[]> datos) {
        this.datos = datos;
    }
    
    /**
     * The local array shadows the field name; the pair goes into this.datos. Repeated pairs are
     * all kept.
     */
    public void addDato(String dato1, String dato2){
        String[] datos = {dato1,dato2};
        this.datos.add(datos);
    }
    
    
}
