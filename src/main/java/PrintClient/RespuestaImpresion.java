package PrintClient;

/**
 * Answer of the print device: respuesta above 0 is success, mensaje says what happened.
 */
public class RespuestaImpresion {
    
    private int respuesta = 0;
    private String mensaje = new String();

    public int getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(int respuesta) {
        this.respuesta = respuesta;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
