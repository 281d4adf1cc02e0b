/*
 * Turns a positional reply of at least 19 text values into named fields. Both filling constructors
 * first copy each value into datos in order, then asignarDatos maps positions 0 to 18 to fields
 * and builds the formatted date and time strings once. isRecargaExitosa, getEstatusRecarga and
 * getSerialTelcel then derive the outcome from Clave, Autorizacion, Aprobado and FolioTelcel.
 * Setters change single fields without recomputing the formatted strings.
 */
package identities.ElteVan;

import com.veldedex.s01.Doc;

import java.util.ArrayList;
import java.util.List;

public class RespuestaNodoTA {
    
    private long iSerialTelcel = 0;
    private String Clave = new String();   
    private String Tienda = new String();
    private String Area = new String();
    private String Caja = new String();
    private String Folio = new String();
    private String Importe = new String();
    private String NumCliente = new String();
    private String NumEmpleado = new String();
    private String FechaDia = new String();
    private String FechaMes = new String();
    private String FechaAnio = new String();
    private String HoraHora = new String();
    private String HoraMinutos = new String();
    private String HoraSegundos = new String();
    private String NumeroTelefono = new String();
    private String serialMsg = new String();
    private String Autorizacion = new String();
    private String Aprobado = new String();
    private String FolioTelcel = new String();
    /**
     * Raw values in arrival order; positions after 18 are kept but never read.
     */
    private ArrayList<String> datos = new ArrayList<>();
    /**
     * The three formatted strings are built only in asignarDatos, from the date and time fields.
     */
    private String sFechaCompleta = new String();
    private String sFecha = new String();
    private String sHora = new String();
    /**
     * Written each time isRecargaExitosa runs; nothing else reads it.
     */
    private boolean bRecargaExitosa = false;
   
    /**
     * Leaves every field empty; asignarDatos does not run, so the formatted date strings stay
     * empty.
     */
    public RespuestaNodoTA(){
        
    }
    
    /**
     * Takes each Dato's value in list order. A list shorter than 19 makes asignarDatos throw
     * IndexOutOfBoundsException.
     */
    public RespuestaNodoTA(List<Doc.Resultado.Dato> datos){
        
        for (Doc.Resultado.Dato dato: datos)
            this.addDato(dato.getValue());
        
        this.asignarDatos();
    } 
    /**
     * Same as the list constructor, with an array; fewer than 19 entries throws
     * IndexOutOfBoundsException.
     */
    public RespuestaNodoTA(String[] datosIn){
        
        for (String dato: datosIn)
            this.addDato(dato);
        
        this.asignarDatos();
    } 
    
    /**
     * Positions are fixed: 0 Clave, 1 Tienda, 2 Area, 3 Caja, 4 Folio, 5 Importe, 6 NumCliente, 7
     * NumEmpleado, 8 to 10 day, month and year, 11 to 13 hour, minutes and seconds, 14
     * NumeroTelefono, 15 serialMsg, 16 Autorizacion, 17 Aprobado, 18 FolioTelcel.
     */
    private void asignarDatos(){
        this.Clave = this.datos.get(0);
        this.Tienda= this.datos.get(1);
        this.Area= this.datos.get(2);
        this.Caja= this.datos.get(3);
        this.Folio= this.datos.get(4);
        this.Importe= this.datos.get(5);
        this.NumCliente= this.datos.get(6);
        this.NumEmpleado= this.datos.get(7);
        this.FechaDia= this.datos.get(8);
        this.FechaMes =this.datos.get(9);
        this.FechaAnio =this.datos.get(10);
        this.HoraHora= this.datos.get(11);
        this.HoraMinutos =this.datos.get(12);
        this.HoraSegundos =this.datos.get(13);
        this.NumeroTelefono= this.datos.get(14);
        this.serialMsg= this.datos.get(15);
        this.Autorizacion= this.datos.get(16);
        this.Aprobado= this.datos.get(17);
        this.FolioTelcel= this.datos.get(18);
        
        // Null, empty or "0" date parts fall back to year 1900, month 1 and day 1. Non-numeric
        // text throws NumberFormatException.
        int iAnio = (this.FechaAnio != null && !this.FechaAnio.isEmpty() && !this.FechaAnio.equals("0")) ?Integer.valueOf(this.FechaAnio) : 1900;
        int iMes = (this.FechaMes != null && !this.FechaMes.isEmpty() && !this.FechaMes.equals("0")) ?Integer.valueOf(this.FechaMes) : 1;
        int iDia = (this.FechaDia != null && !this.FechaDia.isEmpty() && !this.FechaDia.equals("0")) ?Integer.valueOf(this.FechaDia) : 1;
        // Null or empty time parts fall back to 05:20:45. Unlike the date parts, "0" is kept as
        // zero.
        int iHora = (this.HoraHora != null && !this.HoraHora.isEmpty()) ? Integer.valueOf(this.HoraHora) : 5;
        int iMinutos = (this.HoraMinutos != null && !this.HoraMinutos.isEmpty()) ? Integer.valueOf(this.HoraMinutos) : 20;
        int iSegundos = (this.HoraSegundos != null && !this.HoraSegundos.isEmpty()) ? Integer.valueOf(this.HoraSegundos) : 45;
        // Values are not range-checked, only padded. For example hour "9", minutes "" and seconds
        // "3" give 09:20:03, and a month of "13" prints as 13.
        this.sFechaCompleta = String.format("%04d-%02d-%02d %02d:%02d:%02d", iAnio, iMes, iDia, iHora, iMinutos, iSegundos);
        this.sFecha = String.format("%04d-%02d-%02d", iAnio, iMes, iDia);
        this.sHora = String.format("%02d:%02d:%02d", iHora, iMinutos, iSegundos);
    }
    
    
    /**
     * Appends without checks, so a null value is kept and later makes equals calls on that field
     * throw.
     */
    private void addDato(String dato){
        this.datos.add(dato);
    }

    public String getClave() {
        return Clave;
    }

    public void setClave(String Clave) {
        this.Clave = Clave;
    }

    public String getTienda() {
        return Tienda;
    }

    public void setTienda(String Tienda) {
        this.Tienda = Tienda;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getCaja() {
        return Caja;
    }

    public void setCaja(String Caja) {
        this.Caja = Caja;
    }

    public String getFolio() {
        return Folio;
    }

    public void setFolio(String Folio) {
        this.Folio = Folio;
    }

    public String getImporte() {
        return Importe;
    }

    public void setImporte(String Importe) {
        this.Importe = Importe;
    }

    public String getNumCliente() {
        return NumCliente;
    }

    public void setNumCliente(String NumCliente) {
        this.NumCliente = NumCliente;
    }

    public String getNumEmpleado() {
        return NumEmpleado;
    }

    public void setNumEmpleado(String NumEmpleado) {
        this.NumEmpleado = NumEmpleado;
    }

    public String getFechaDia() {
        return FechaDia;
    }

    public void setFechaDia(String FechaDia) {
        this.FechaDia = FechaDia;
    }

    public String getFechaMes() {
        return FechaMes;
    }

    public void setFechaMes(String FechaMes) {
        this.FechaMes = FechaMes;
    }

    public String getFechaAnio() {
        return FechaAnio;
    }

    public void setFechaAnio(String FechaAnio) {
        this.FechaAnio = FechaAnio;
    }

    public String getHoraHora() {
        return HoraHora;
    }

    public void setHoraHora(String HoraHora) {
        this.HoraHora = HoraHora;
    }

    public String getHoraMinutos() {
        return HoraMinutos;
    }

    public void setHoraMinutos(String HoraMinutos) {
        this.HoraMinutos = HoraMinutos;
    }

    public String getHoraSegundos() {
        return HoraSegundos;
    }

    public void setHoraSegundos(String HoraSegundos) {
        this.HoraSegundos = HoraSegundos;
    }

    public String getNumeroTelefono() {
        return NumeroTelefono;
    }

    public void setNumeroTelefono(String NumeroTelefono) {
        this.NumeroTelefono = NumeroTelefono;
    }

    public String getSerialMsg() {
        return serialMsg;
    }

    public void setSerialMsg(String serialMsg) {
        this.serialMsg = serialMsg;
    }

    public String getAutorizacion() {
        return Autorizacion;
    }

    public void setAutorizacion(String Autorizacion) {
        this.Autorizacion = Autorizacion;
    }

    public String getAprobado() {
        return Aprobado;
    }

    public void setAprobado(String Aprobado) {
        this.Aprobado = Aprobado;
    }

    public String getFolioTelcel() {
        return FolioTelcel;
    }

    public void setFolioTelcel(String FolioTelcel) {
        this.FolioTelcel = FolioTelcel;
    }

    public String getFechaCompleta() {
        return sFechaCompleta;
    }

    public void setFechaCompleta(String sFecha) {
        this.sFechaCompleta = sFecha;
    }

    public String getHora() {
        return sHora;
    }

    public void setHora(String sHora) {
        this.sHora = sHora;
    }

    public String getFecha() {
        return sFecha;
    }

    public void setFecha(String sFecha) {
        this.sFecha = sFecha;
    }
    
    
    /**
     * Success is Clave "301" with Aprobado equal to 0 and Autorizacion above 0, or Clave "304"
     * whatever the other two hold. Example: Clave "301", Aprobado "" (read as 0) and Autorizacion
     * "123456" give true; Aprobado "1" gives false.
     */
    public boolean isRecargaExitosa(){
        // Null or empty text counts as 0; non-numeric text throws NumberFormatException, as does a
        // value outside the long range.
        long iAutorizacion = (this.Autorizacion != null && !this.Autorizacion.isEmpty()) ? Long.valueOf(this.Autorizacion):0;
        long iAprobado = (this.Aprobado != null && !this.Aprobado.isEmpty()) ? Long.valueOf(this.Aprobado):0;
        
        // A null Clave throws NullPointerException here.
        if ((this.Clave.equals("301") && iAprobado == 0 && iAutorizacion > 0) || this.Clave.equals("304") ) 
            this.bRecargaExitosa = true;
        else
            this.bRecargaExitosa = false;
        
        return this.bRecargaExitosa;
    }
    
    /**
     * Gives 4 for Clave "304" and 2 for every other key, including "301" and failed replies.
     */
    public short getEstatusRecarga(){
        short iEstatusRecarga=0;
        
        if (this.getClave().equals("304"))
            iEstatusRecarga = 4;
        else
            iEstatusRecarga = 2;
        
        return iEstatusRecarga;
    }
    
    /**
     * FolioTelcel is read as a long, with null or empty giving 0. It is returned only when the
     * status is 2, so Clave "301" with FolioTelcel "8812" gives 8812, while Clave "304" gives 0.
     */
    public long getSerialTelcel(){
        long lSerial = Long.valueOf((this.getFolioTelcel() != null && !this.getFolioTelcel().isEmpty()) ? this.getFolioTelcel(): "0");
        
        return (this.getEstatusRecarga() == 2) ? lSerial : 0;
    }
}
