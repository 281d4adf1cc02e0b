/*
 * Holds one server type id with its primary and alternate IP and port, as filled by the BaseDAL
 * lookups. Fields start at 0 and empty strings, which is what a caller sees when a store lookup
 * finds no row.
 */
package database;

public class CTipoServidor {

    private short iTipoServidor = 0;
    private String sIpServidor = new String();
    private String sIpAlterno = new String();
    private int iPuerto = 0;
        
    public CTipoServidor(){
        
    }

    public short getTipoServidor() {
        return iTipoServidor;
    }

    public void setTipoServidor(short iTipoServidor) {
        this.iTipoServidor = iTipoServidor;
    }

    public String getIpServidor() {
        return sIpServidor;
    }

    public void setIpServidor(String sIpServidor) {
        this.sIpServidor = sIpServidor;
    }

    public String getIpAlterno() {
        return sIpAlterno;
    }

    public void setIpAlterno(String sIpAlterno) {
        this.sIpAlterno = sIpAlterno;
    }

    public int getPuerto() {
        return iPuerto;
    }

    public void setPuerto(int iPuerto) {
        this.iPuerto = iPuerto;
    }
    
    
    
}
