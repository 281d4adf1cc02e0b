/*
 * Data-access base class: protected helpers obtain JDBC connections to central databases, to a
 * store's database or to a store server type, and each public method runs one query and maps the
 * result. Query methods ask for the cached connection (isNewConnection false), build SQL with
 * String.format and read the first row. Any Exception, including a missing or null row, is
 * rethrown as DALException carrying the connection and statement. The finally blocks close only
 * the statement; the connection is not closed here.
 */
package database;

import Exceptions.ExcepcionTienda;

import identities.Exceptions.DALException;
import identities.general.CGnDominio;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class BaseDAL {
    
    /**
     * With isNewConnection false the connection is cached under the alias built from server,
     * database and type ids, here "2_2_1", and reused while open; true opens one under a random
     * alias.
     */
    protected Connection abrirConexionVentaAsistida(Boolean isNewConnection) throws Throwable{
        
        Info connectionData = new Info();
        
        connectionData.setServer_id(DATOS_SERVIDORES_BASE_DE_DATOS.VENTA_ASISTIDA);
        connectionData.setDatabase_id(DATOS_BASE_DE_DATOS.VENTA_ASISTIDA);
        connectionData.setType(TIPOS_SERVIDORES_BASE_DE_DATOS.POSTGRESQL);

        return CentralDbConnection.getConnectionInstance(connectionData, isNewConnection);
    }
    
    protected Connection abrirConexionTienda(short iTienda, Boolean isNewConnection) throws Throwable {
        
        Info connectionData = new Info();
        // Only the store id is set; server, database and type keep their Info defaults for the
        // store connection lookup.
        connectionData.setTienda_id(iTienda);
        
        return TiendaDbConnection.getConnectionInstanceTienda(connectionData, isNewConnection);
    }
    
    /**
     * With isNewConnection false this is cached under alias "4_4_2".
     */
    protected Connection abrirConexionFondoEmpleado(Boolean isNewConnection) throws Throwable{
        
        Info connectionData = new Info();
        
        connectionData.setServer_id(DATOS_SERVIDORES_BASE_DE_DATOS.FONDO);
        connectionData.setDatabase_id(DATOS_BASE_DE_DATOS.FONDO);
        connectionData.setType(TIPOS_SERVIDORES_BASE_DE_DATOS.SQLSERVER);

        return CentralDbConnection.getConnectionInstance(connectionData, isNewConnection);
    }
    
    /**
     * With isNewConnection false this is cached under alias "3_3_1".
     */
    protected Connection abrirConexionHuellasHemps(Boolean isNewConnection) throws Throwable{
        
        Info connectionData = new Info();
        
        connectionData.setServer_id(DATOS_SERVIDORES_BASE_DE_DATOS.HUELLAS_EMPLEADOS);
        connectionData.setDatabase_id(DATOS_BASE_DE_DATOS.HUELLASEMPS);
        connectionData.setType(TIPOS_SERVIDORES_BASE_DE_DATOS.POSTGRESQL);

        return CentralDbConnection.getConnectionInstance(connectionData, isNewConnection);
    }
    
    /**
     * Unlike the store helper, this fills store, server type and database ids, always marks the
     * server as PostgreSQL, and resolves through CentralTiendaDbConnection.
     */
    protected Connection abrirConexionTipoServidor(short iTienda, int idu_bd,short iTipoServidor,Boolean isNewConnection) throws Throwable {
        
        Info connectionData = new Info();
        connectionData.setTienda_id(iTienda);
        connectionData.setServer_id(iTipoServidor);
        connectionData.setDatabase_id(idu_bd);
        connectionData.setType(TIPOS_SERVIDORES_BASE_DE_DATOS.POSTGRESQL);
        
        return CentralTiendaDbConnection.getConnectionInstance(connectionData, isNewConnection);
    }

    protected Connection abrirConexionCartera(short iTienda, Boolean isNewConnection) throws Throwable {
        
        // Cartera is the CARTERA database on the SERV_CARTERA server type of the given store.
        return abrirConexionTipoServidor(iTienda, DATOS_BASE_DE_DATOS.CARTERA, TIPOS_SERVIDORES.SERV_CARTERA, isNewConnection);
    
    }
    
    /**
     * Runs one statement without reading any result. The finally closes the statement even when
     * execute fails; exceptions propagate as thrown, without the DALException wrapping used
     * elsewhere, and nothing here commits or closes the connection.
     */
    public void transaccionarConexion(Connection cConection,String Transaccion) throws Throwable {
        
        PreparedStatement objPstmt = cConection.prepareStatement(Transaccion);
        
        try {
            objPstmt.execute();
        } finally {
            objPstmt.close();
        }
    }
    
    /**
     * Reads the server addresses for a server type from the central venta asistida database.
     * Trimming happens in SQL, so values are stored as returned, and a missing row is an error.
     */
    public CTipoServidor ObtenerIpServidor(int iTipoServidor) throws Throwable
    {
        String sConsulta = "";
        CTipoServidor objTipoSvr = new CTipoServidor();
        Connection conexionPrincipal = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        
        try {
            
            conexionPrincipal = abrirConexionVentaAsistida(false);
            
            // The int is formatted inside quotes, so type 5 produces fun_ConsultarIpServidor('5');
            // %d emits only digits and a sign.
            sConsulta = String.format("SELECT TRIM(cIpServidor) AS cIpServidor, TRIM(cIpServidorAlterno) AS cIpServidorAlterno, iPuerto " + 
                                        "FROM fun_ConsultarIpServidor('%d');",
                                        iTipoServidor);
                                        
            stmt = conexionPrincipal.prepareStatement(sConsulta);
            result = stmt.executeQuery();
            
            if(result.next()){
                
                // The cast keeps the low 16 bits, so a type id above 32767 wraps, e.g. 40000
                // becomes -25536.
                objTipoSvr.setTipoServidor((short)iTipoServidor);
                objTipoSvr.setIpServidor(result.getString("cIpServidor"));
                objTipoSvr.setIpAlterno(result.getString("cIpServidorAlterno"));
                objTipoSvr.setPuerto(result.getInt("iPuerto"));
                
            }else{
                
                throw new Exception("La ip del servidor no existe");
            }
            
            return objTipoSvr;

        } catch (Exception ex) {
            // Both the missing-row exception above and any SQL error leave this method as a
            // DALException.
            throw new DALException(ex, conexionPrincipal, stmt, new ExcepcionTienda());
        } finally {
            // Under JDBC, closing the statement also closes its ResultSet; the connection is not
            // closed.
            if(stmt != null)
                stmt.close();
        }
        
    }
    
    /**
     * Reads one row of store data. It fails when there is no row or when any of the seven columns
     * tested below is null; getInt and getLong turn SQL NULL into 0.
     */
    public CGnDominio obtenerDatosGnDominio(short iTienda) throws Throwable{
        
        String sSql = "";
        String sMensajeError = "";
        CGnDominio gnDominio = new CGnDominio();
        ResultSet result = null;
        PreparedStatement objPstmt = null;
        Connection conexionTiendaNumero = null;
        
        try{
            
            conexionTiendaNumero = abrirConexionTienda(iTienda, false);
            // String.format has no arguments here, so the query text is fixed; the column name
            // cNombreSucrusal is used as spelled.
            sSql = String.format("SELECT cNombreSucrusal, iCiudad, cNombreCiudad, cDomicilioCorto, cDomicilioCompleto, dFecha, cTelefono, cExpedicion, iSalarioMinimo, iNumEmpGerenteMuebles FROM "
                + "fun_ObtenerGnDominio01();" );
                    
            objPstmt = conexionTiendaNumero.prepareStatement(sSql);
            result = objPstmt.executeQuery();
            
            if(result.next()){
                
                if(result.getString("cnombresucrusal")!=null &&
                   result.getString("cnombreciudad")!=null &&
                   result.getString("cdomiciliocompleto")!=null &&
                   result.getString("ctelefono")!=null &&
                   result.getDate("dfecha")!=null &&
                   result.getString("cexpedicion")!=null &&
                   result.getString("cdomiciliocorto")!=null){
                    
                    // The three name and address columns are decoded from raw bytes as
                    // Windows-1252, while the other text columns go through getString; every text
                    // value is trimmed.
                    gnDominio.setNombreSucrusal( new String(result.getBytes("cnombresucrusal"), "Windows-1252").trim());
                    gnDominio.setCiudad(result.getInt("iciudad"));
                    gnDominio.setNombreCiudad(new String(result.getBytes("cnombreciudad"), "Windows-1252").trim());
                    gnDominio.setDomicilioCompleto(new String(result.getBytes("cdomiciliocompleto"), "Windows-1252").trim());
                    // The date is taken as the driver's text form of dfecha, trimmed, not as a
                    // Date object.
                    gnDominio.setFecha(result.getString("dfecha").trim());
                    gnDominio.setTelefono(result.getString("ctelefono").trim());
                    gnDominio.setSalarioMinimo(result.getInt("isalariominimo"));
                    gnDominio.setNumEmpGerenteMuebles(result.getLong("inumempgerentemuebles"));
                    gnDominio.setExpedicion(result.getString("cexpedicion").trim());
                    gnDominio.setDomicilioCorto(result.getString("cdomiciliocorto").trim());
                
                }else{
                    
                    throw new Exception("Error al ejecutar la función fun_ObtenerGnDominio01(). La consulta " + 
                                            "retornó valores nulos." );  
                }
                
            }else{
                
                sMensajeError = "Error al ejecutar la fucnión fun_ObtenerGnDominio01.SQL. La consulta " + 
                    "no retornó ningún registro."; 
            
                throw new Exception( sMensajeError );  
            }
            
            return  gnDominio;
            
        } catch (Exception ex) {
            throw new DALException( ex, conexionTiendaNumero, objPstmt, new ExcepcionTienda() );
        } finally {
            if( objPstmt != null )
                objPstmt.close();
        }
    }
    
    /**
     * Returns the message text for a catalogue id, or an empty string when no row comes back. A
     * SQL NULL result makes getBytes return null, so the String constructor throws and the caller
     * gets a DALException.
     */
    public String consultarMensajes( short iMensaje ) throws Throwable {
    
        String sSql = "";
        String sMensaje = "";
        ResultSet result = null;
        PreparedStatement objPstmt = null;
        Connection conexionServiciosTienda = null;
        
        try {
            
            conexionServiciosTienda = abrirConexionVentaAsistida(false);
            // The short id is cast to INTEGER in SQL, e.g. 12 gives fun_ConsultarCatMensajes(
            // 12::INTEGER ).
            sSql = String.format( "SELECT fun_ConsultarCatMensajes( %d::INTEGER );", iMensaje );
            objPstmt = conexionServiciosTienda.prepareStatement( sSql );
            result = objPstmt.executeQuery();
            
            if( result.next() )
                sMensaje = new String(result.getBytes("fun_consultarcatmensajes"), "Windows-1252").trim();

            return sMensaje;
            
        } catch ( Exception ex ) {
            throw new DALException( ex, conexionServiciosTienda, objPstmt, new ExcepcionTienda() );
        } finally {
            if( objPstmt != null )
                objPstmt.close();
        }
    }
    
    /**
     * Returns -1 when the function yields no rows. With several rows the loop keeps the last
     * value, e.g. rows 3 then 7 return 7, and a SQL NULL value reads as 0.
     */
    public int obtenerFlagCentral( int iArea, int iTipoFlag ) throws Throwable {
    
        String sSql = "";
        int iResultado = -1;
        ResultSet objResult = null;
        PreparedStatement objPstmt = null;
        Connection conexionServiciosTienda = null;
        
        try {
            
            conexionServiciosTienda = abrirConexionVentaAsistida(false);
            sSql = String.format( "SELECT fun_consultarflagscentrales FROM fun_consultarflagscentrales('%d'::INTEGER,'%d'::INTEGER) ", 
                                  iArea, iTipoFlag ); 
            objPstmt = conexionServiciosTienda.prepareStatement( sSql );
            objResult = objPstmt.executeQuery();
            
            while( objResult.next() )
                iResultado = objResult.getInt( "fun_consultarflagscentrales" );
            
            return iResultado;
        
        } catch ( Exception ex ) {
            throw new DALException( ex, conexionServiciosTienda, objPstmt, new ExcepcionTienda() );
        } finally {
            if( objPstmt != null )
                objPstmt.close();
        }
    }
    
    /**
     * Looks up a server type's addresses in the store's own database. A missing row is not an
     * error: the result keeps its defaults (type 0, empty IPs, port 0), whereas ObtenerIpServidor
     * throws in that case.
     */
    public CTipoServidor obtenerIpTipoServidor ( short iTienda, short iTipoServidor ) throws Throwable {
        
        String sSql = "";
        ResultSet objResult = null;
        PreparedStatement objPstmt = null;
        Connection objConnTiendaNumero = null;
        CTipoServidor objTipoServidor = new CTipoServidor();
        
        try {
            
            objConnTiendaNumero = abrirConexionTienda(iTienda, false);
            
            sSql = String.format( "SELECT cIpServidor , cIpAlterno , iPuerto FROM fun_ConsultarIpTienda('%d'::SMALLINT)", 
                                  iTipoServidor );
            
            objPstmt = objConnTiendaNumero.prepareStatement( sSql );
            objResult = objPstmt.executeQuery();
            
            if( objResult.next() ) {
                
                // Both IPs must be non-null before trim is called; the port is not checked and
                // reads as 0 when NULL.
                if( objResult.getString( "cIpServidor" ) == null || objResult.getString( "cIpAlterno" ) == null ){
                    
                    throw new Exception( "Error al consultar la tabla sysServidores. La consulta arrojo valores nulos." );
                }
                
                objTipoServidor.setTipoServidor( iTipoServidor );
                objTipoServidor.setIpServidor( objResult.getString( "cIpServidor" ).trim() );
                objTipoServidor.setIpAlterno( objResult.getString( "cIpAlterno" ).trim() );
                objTipoServidor.setPuerto( objResult.getInt( "iPuerto" ) );
            }
            
            return objTipoServidor;

        } catch ( Exception ex ) {
            throw new DALException( ex, objConnTiendaNumero, objPstmt, new ExcepcionTienda() );
        } finally {
            if( objPstmt != null )
                objPstmt.close();
        }
    }
    
    /**
     * Returns the flag status for a store, flag number and area, or 0 when no row comes back; the
     * short read from the result is widened to int.
     */
    public int consultarFlagTienda ( short iTienda, int iFlag, String sArea ) throws Throwable {
        
        String sSql = "";
        short iStatusFlag = 0;
        ResultSet objResult = null;
        PreparedStatement objPstmt = null;
        Connection objConnTiendaNumero = null;
        
        try {
            
            objConnTiendaNumero = abrirConexionTienda(iTienda, false);
            // el área se pasa como parámetro de la sentencia
            sSql = String.format( "SELECT fun_ConsultarFlag AS flag FROM fun_ConsultarFlag(?::CHARACTER, '%d'::SMALLINT);", iFlag );
            
            objPstmt = objConnTiendaNumero.prepareStatement( sSql );
            objPstmt.setString( 1, sArea );
            objResult = objPstmt.executeQuery();
            
            if( objResult.next() )
                iStatusFlag = objResult.getShort( "flag" );
            
            return iStatusFlag;

        } catch ( Exception ex ) {
            throw new DALException( ex, objConnTiendaNumero, objPstmt, new ExcepcionTienda() );
        } finally {
            if( objPstmt != null )
                objPstmt.close();
        }
    }
}
