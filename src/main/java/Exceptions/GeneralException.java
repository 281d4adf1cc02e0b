/*
 * Contract for objects that hold store, register and area values and save a DALException through
 * grabar.
 */
package Exceptions;

import identities.Exceptions.DALException;

public interface GeneralException {
        
    /**
     * Fields in an interface are implicitly static final constants, separate from any implementing
     * class's own fields.
     */
    public short iTienda = 0;
    public short iCaja = 0;
    public String sArea = new String();

    public short getTienda();

    public void setTienda(short iTienda);

    public short getCaja();

    public void setCaja(short iCaja);

    public String getArea();

    public void setArea(String sArea);
    
    public void grabar(DALException exIn) throws Throwable;
}
