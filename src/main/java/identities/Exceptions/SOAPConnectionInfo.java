/*
 * Details of a SOAP call (operation, URN, prefix, response element name and parameter groups)
 * carried as the Info of a DALException and then copied into ExecutionInfo. The strings start
 * empty, but the group array starts null when the no-argument constructor is used.
 */
package identities.Exceptions;

/**
 * Details of a SOAP call for error reports. Its parameter groups are the identities.Exceptions
 * kind, not the ElteVan ones.
 */
public class SOAPConnectionInfo extends Info{
    
    private String sOperation = new String();
    private String sUrn = new String();
    private String sPrefijo = new String();
    private String sElementoRespuesta = new String();
    private CGrupoParametros[] objGruposParametro;
    
    /**
     * Stores the caller's array reference, so later changes to that array show in this object.
     */
    public SOAPConnectionInfo(String sOperation, String sUrn, String sPrefijo, String sElementoRespuesta, CGrupoParametros[] objGruposParametro){
        
        this.sOperation = sOperation;
        this.sUrn = sUrn;
        this.sPrefijo = sPrefijo;
        this.sElementoRespuesta = sElementoRespuesta;
        this.objGruposParametro = objGruposParametro;
    }

    public SOAPConnectionInfo(){
        
    }

    public String getsOperation() {
        return sOperation;
    }

    public void setsOperation(String sOperation) {
        this.sOperation = sOperation;
    }

    public String getsUrn() {
        return sUrn;
    }

    public void setsUrn(String sUrn) {
        this.sUrn = sUrn;
    }

    public String getsPrefijo() {
        return sPrefijo;
    }

    public void setsPrefijo(String sPrefijo) {
        this.sPrefijo = sPrefijo;
    }

    public String getsElementoRespuesta() {
        return sElementoRespuesta;
    }

    public void setsElementoRespuesta(String sElementoRespuesta) {
        this.sElementoRespuesta = sElementoRespuesta;
    }

    /**
     * Returns the same array, null when it was never set.
     */
    public CGrupoParametros[] getObjGruposParametro() {
        return objGruposParametro;
    }

    /**
     * Replaces the array reference without copying, so the caller's later changes to it also show
     * here.
     */
    public void setObjGruposParametro(CGrupoParametros[] objGruposParametro) {
        this.objGruposParametro = objGruposParametro;
    }
    
}
