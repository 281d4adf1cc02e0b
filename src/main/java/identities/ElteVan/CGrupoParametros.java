/*
 * Holds a named group of text name/value parameters plus an optional group value. setParametro
 * turns any object into its text and appends a CParametro, so parameters stay in call order and a
 * repeated name is stored again rather than replaced.
 */
package identities.ElteVan;

import java.util.ArrayList;

public class CGrupoParametros {
    private String sNombreGrupo = new String();
    private String value = new String();
    private ArrayList<CParametro> Parametros = new ArrayList<>();
    
    public CGrupoParametros(){}
    
    public CGrupoParametros(String sNombreGrupo){
        
        this.sNombreGrupo = sNombreGrupo;
    }
    public CGrupoParametros(String sNombreGrupo,String sValue){
        
        this.sNombreGrupo = sNombreGrupo;
        this.value = sValue;
    }

    public String getNombreGrupo() {
        return sNombreGrupo;
    }

    public void setNombreGrupo(String sNombreGrupo) {
        this.sNombreGrupo = sNombreGrupo;
    }

    /**
     * Returns the list itself, so a caller that adds to or clears it changes this group.
     */
    public ArrayList< CParametro> getParametros() {
        return Parametros;
    }

    /**
     * A null sValor throws NullPointerException on the toString call; any other value is stored as
     * its toString text.
     */
    public void setParametro(String sParametro, Object sValor) {
        String sValorIN = "";
        if (sValor.toString()!=null)
            sValorIN = sValor.toString();
        this.Parametros.add(new CParametro(sParametro,sValorIN));
    }

    /**
     * Reads and writes the same field as getNombreGrupo and setNombreGrupo.
     */
    public String getsNombreGrupo() {
        return sNombreGrupo;
    }

    public void setsNombreGrupo(String sNombreGrupo) {
        this.sNombreGrupo = sNombreGrupo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    
    
}
