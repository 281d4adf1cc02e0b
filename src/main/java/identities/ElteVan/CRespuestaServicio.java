/*
 * Carries the outcome of a service call: a flag that is false by default, and a response of any
 * type that starts as a plain Object rather than null, so callers need the flag or a type check
 * before casting.
 */
package identities.ElteVan;

public class CRespuestaServicio {
    private boolean bEjecutoWS = false;
    private Object objRespuesta = new Object();
    public boolean isbEjecutoWS() {
        return bEjecutoWS;
    }

    public void setbEjecutoWS(boolean bEjecutoWS) {
        this.bEjecutoWS = bEjecutoWS;
    }

    public Object getObjRespuesta() {
        return objRespuesta;
    }

    public void setObjRespuesta(Object objRespuesta) {
        this.objRespuesta = objRespuesta;
    }
}
