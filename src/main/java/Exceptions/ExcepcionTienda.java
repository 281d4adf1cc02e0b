/*
 * Records a DALException in a store database by calling the stored function fun_grabarerror with
 * details of where the error happened. The store number, area, register and service IP come from
 * ContextWS and the service name from Config. The tienda, caja and area fields are not used for
 * this; they only hold what the setters store. grabar opens a store connection through the
 * inherited abrirConexionTienda, fills eight parameters clipped to fixed lengths, and runs the
 * query.
 */
package Exceptions;

import database.BaseDAL;

import identities.Configuration.Config;
import identities.Context.ContextWS;
import identities.Exceptions.DALException;
import identities.Exceptions.DBConnectionInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class ExcepcionTienda extends BaseDAL implements GeneralException {

    private  short iTienda = 0;
    private  short iCaja = 0;
    private  String sArea = new String();
    
    @Override
    public short getTienda(){
        return this.iTienda;
    }
    @Override
    public void setTienda(short iTienda){
        this.iTienda = iTienda;
    }
    @Override
    public short getCaja(){
        return this.iCaja;
    }
    @Override
    public void setCaja(short iCaja){
        this.iCaja = iCaja;
    }
    @Override
    public String getArea(){
        return this.sArea;
    }
    @Override
    public void setArea(String sArea){
        this.sArea = sArea;
    }
    
    @Override
    public void grabar(DALException exIn) throws Throwable  {
       
        String sSql = "";
        String sDetalle = "";
        PreparedStatement objPstmt = null;
        Connection objConnTiendaNumero = null;
        
        // Only a DBConnectionInfo carries the failing SQL; for any other connection info the
        // detail stays an empty string.
        if(exIn.getConnectionInfo() instanceof DBConnectionInfo){
            sDetalle = ((DBConnectionInfo)exIn.getConnectionInfo()).getQuery();
        }
        
        
        try{
         objConnTiendaNumero = abrirConexionTienda((short) ContextWS.getTienda(), false);
            sSql = String.format("SELECT fun_grabarerror(?::text, ?::text, ?::smallint, ?::text, ?::text, ?::text, ?::text, ?::text);");
            objPstmt = objConnTiendaNumero.prepareStatement(sSql);
            objPstmt.setString(1, ContextWS.getArea());
            // %.15s keeps at most 15 characters, so a 20-character value is cut to its first 15;
            // the other %.Ns formats clip their values the same way.
            objPstmt.setString(2, String.format("%.15s", ContextWS.getObjEndpoint().get().getIPService()));
            objPstmt.setShort(3, (short)ContextWS.getCaja());
            objPstmt.setString(4, String.format("%.40s", Config.getInstance().getServicesName()));
            objPstmt.setString(5, String.format("%.500s", exIn.getMessage()));
            // Class and method come from the top stack frame, where the exception was created; an
            // exception with an empty stack trace makes this index throw.
            objPstmt.setString(6, String.format("%.40s", exIn.getStackTrace()[0].getClassName()));
            objPstmt.setString(7, String.format("%.40s", exIn.getStackTrace()[0].getMethodName()));
            objPstmt.setString(8, String.format("%.1000s", sDetalle));
            objPstmt.executeQuery();
     
        }catch(Throwable ex){
            throw ex;
        }finally{
            // The statement is closed whether or not the call failed; an error from the call is
            // rethrown unchanged.
            if(objPstmt != null)
                objPstmt.close();
        }
    }
}
