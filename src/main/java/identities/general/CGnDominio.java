/*
 * Holds branch and location data as plain fields with getters and setters. Most String fields
 * start as empty strings, and the setters for several of them ignore null, so those getters never
 * return null. The setters for IpTiendaNumero, sHora and DomicilioCorto store whatever they get,
 * null included. The numeric fields have no setter checks, and the boxed store field starts as
 * null.
 */
package identities.general;

public class CGnDominio {
	
	/**
	 * Initialized to an empty string so that getters return "" rather than null before any setter
	 * runs.
	 */
	private String sNombreSucrusal 			= new String();
	private int iCiudad;
	private String sNombreCiudad 			= new String();
	private String sDomicilioCompleto 		= new String();
	private String sDomicilioCorto			= new String();
	/**
	 * Stored as plain text; no parsing or format check is done, so any string is kept as is.
	 */
	private String dFecha 					= new String();
	private String sNombreEstado 			= new String();
	private String sTelefono 				= new String();
	/**
	 * Primitive int and long fields default to 0 until set, and any value, negative included, is
	 * accepted.
	 */
	private int iSalarioMinimo;
	private String sExpedicion 				= new String();
	private long lNumEmpGerenteMuebles;
	private String	sIpTiendaNumero			= new String();
	private String sHora 					= new String();	
	/**
	 * Boxed Short, so it stays null until setTienda is called, unlike the primitive numeric
	 * fields.
	 */
	private Short iTienda;
	
	public String getExpedicion() {
		return sExpedicion;
	}
	public void setExpedicion(String sExpedicion) {
		// A null argument is ignored and the previous value is kept. The same guard appears in the
		// setters for NombreSucrusal, NombreCiudad, DomicilioCompleto, Fecha, NombreEstado and
		// Telefono.
		if(sExpedicion != null){
			this.sExpedicion = sExpedicion;
		}
	}
	public String getNombreSucrusal() {
		return sNombreSucrusal;
	}
	public void setNombreSucrusal(String sNombreSucrusal) {
		if(sNombreSucrusal != null){
			this.sNombreSucrusal = sNombreSucrusal;
		}
	}
	public int getCiudad() {
		return iCiudad;
	}
	public void setCiudad(int iCiudad) {
		this.iCiudad = iCiudad;
	}
	public String getNombreCiudad() {
		return sNombreCiudad;
	}
	public void setNombreCiudad(String sNombreCiudad) {
		if(sNombreCiudad != null){
			this.sNombreCiudad = sNombreCiudad;
		}	
	}
	public String getDomicilioCompleto() {
		return sDomicilioCompleto;
	}
	public void setDomicilioCompleto(String sDomicilioCompleto) {
		if(sDomicilioCompleto != null){
			this.sDomicilioCompleto = sDomicilioCompleto;
		}	
	}
	public String getFecha() {
		return dFecha;
	}
	public void setFecha(String dFecha) {
		if(dFecha != null){
			this.dFecha = dFecha;
		}
	}
	public String getNombreEstado() {
		return sNombreEstado;
	}
	public void setNombreEstado(String sNombreEstado) {
		if(sNombreEstado != null){
			this.sNombreEstado = sNombreEstado;
		}
	}
	public String getTelefono() {
		return sTelefono;
	}
	public void setTelefono(String sTelefono) {
		if(sTelefono != null){
			this.sTelefono = sTelefono;
		}	
	}
	public int getSalarioMinimo() {
		return iSalarioMinimo;
	}
	public void setSalarioMinimo(int iSalarioMinimo) {
		this.iSalarioMinimo = iSalarioMinimo;
	}
	public long getNumEmpGerenteMuebles() {
		return lNumEmpGerenteMuebles;
	}
	public void setNumEmpGerenteMuebles(long lNumEmpGerenteMuebles) {
		this.lNumEmpGerenteMuebles = lNumEmpGerenteMuebles;
	}
	public String getIpTiendaNumero() {
		return sIpTiendaNumero;
	}
	public void setIpTiendaNumero(String sIpTiendaNumero) {
		// No null guard here, so after setIpTiendaNumero(null) the getter returns null instead of
		// the initial empty string.
		this.sIpTiendaNumero = sIpTiendaNumero;
	}
	public String getsHora() {
		return sHora;
	}
	public void setsHora(String sHora) {
		// Also unguarded; passing null replaces the initial empty string.
		this.sHora = sHora;
	}
	public Short getTienda() {
		return iTienda;
	}
	public void setTienda(Short iTienda){
		this.iTienda = iTienda;
	}
	public String getDomicilioCorto() {
		return sDomicilioCorto;
	}
	public void setDomicilioCorto(String sDomicilioCorto) {
		// Unguarded like the two setters above, so a null argument is stored.
		this.sDomicilioCorto = sDomicilioCorto;
	}

}
