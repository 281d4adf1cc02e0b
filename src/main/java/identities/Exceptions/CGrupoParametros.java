/*
 * Named group of text name/value parameters, the kind SOAPConnectionInfo stores for error reports.
 * Unlike the ElteVan group, it has no group value.
 */
package identities.Exceptions;

import java.util.ArrayList;

public class CGrupoParametros {
    private String sNombreGrupo = new String();
    private ArrayList<CParametro> Parametros = new ArrayList<>();
    
    public CGrupoParametros(){}
    
    public CGrupoParametros(String sNombreGrupo){
        
        this.sNombreGrupo = sNombreGrupo;
    }

    public String getNombreGrupo() {
        return sNombreGrupo;
    }

    public void setNombreGrupo(String sNombreGrupo) {
        this.sNombreGrupo = sNombreGrupo;
    }

    /**
     * Returns the list itself, so changes by the caller show in this group.
     */
    public ArrayList< CParametro> getParametros() {
        return Parametros;
    }

    /**
     * Appends in call order and keeps repeated names. A null sValor throws NullPointerException;
     * any other value is stored as its toString text.
     */
    public void setParametro(String sParametro, Object sValor) {
        String sValorIN = "";
        if (sValor.toString()!=null)
            sValorIN = sValor.toString();
        this.Parametros.add(new CParametro(sParametro,sValorIN));
    }
    
}
