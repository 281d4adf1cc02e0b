/*
 * One name/value pair of text, as created by CGrupoParametros.setParametro; both parts are empty
 * strings until set.
 */
package identities.ElteVan;

public class CParametro{
    private String sNombreParametro = new String();
    private String sValor = new String();
    
    /**
     * Stores both arguments as given, so null is kept.
     */
    public CParametro (String sNombre, String sValor){
        this.sNombreParametro = sNombre;
        this.sValor = sValor;
    }

    public CParametro(){
        
    }
    
    public String getNombreParametro() {
        return sNombreParametro;
    }

    public void setNombreParametro(String sNombreParametro) {
        this.sNombreParametro = sNombreParametro;
    }

    public String getValor() {
        return sValor;
    }

    public void setValor(String sValor) {
        this.sValor = sValor;
    }
    
    
    
}
