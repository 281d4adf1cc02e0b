/*
 * Keeps per-request data in static ThreadLocals. The constructor stamps the start time, resets
 * caja, area, tienda and IP, and builds an EndPoint from the URI, headers, query string and
 * url-encoded form body. Other code reads these through static getters, and setTimeExecution later
 * adds elapsed time and end date. Values are visible only on the thread that ran the constructor
 * and stay until the next construction there.
 */
package identities.Context;

import java.net.URI;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.UriInfo;

import org.glassfish.jersey.message.internal.MediaTypes;
import org.glassfish.jersey.server.ContainerRequest;

public class ContextWS {
    
    public static int getCaja() {
        return objCaja.get();
    }

    public static void setCaja(int iCaja) {
        objCaja.set(iCaja);
    }
    
    public static String getArea() {
        return objArea.get();
    }

    public static void setArea(String sArea) {
        objArea.set(sArea);
    }
    
    public static int getTienda() {
        return objTienda.get();
    }

    public static void setTienda(int iTienda) {
        objTienda.set(iTienda);
    }
    
    public static String getIP() {
        return objIP.get();
    }

    public static void setIP(String sIP) {
        objIP.set(sIP);
    }

    private static ThreadLocal<EndPoint> objEndPoint = new ThreadLocal<EndPoint>();
    private static final ThreadLocal<Long> startTime = new ThreadLocal<Long>();
    private static ThreadLocal<Integer> objCaja = new ThreadLocal<>();
    private static ThreadLocal<String> objArea = new ThreadLocal<>();
    private static ThreadLocal<Integer> objTienda = new ThreadLocal<>();
    private static ThreadLocal<String> objIP = new ThreadLocal<>();
    
    public ContextWS(ContainerRequestContext request) {
        // setTimeExecution needs this set on the same thread; otherwise startTime.get() is null
        // and unboxing it throws.
        ContextWS.startTime.set(System.currentTimeMillis());
        // A fresh EndPoint replaces the previous request's at once, so if MapEndPoint throws, old
        // data is not left behind.
        ContextWS.objEndPoint.set(new EndPoint());
        ContextWS.setCaja(0);
        ContextWS.setArea("");
        ContextWS.setIP("");
        ContextWS.setTienda(0);
        
        // The client IP passed here is always the empty string.
        MapEndPoint(request, new String(""));
    }

    public static ThreadLocal<EndPoint> getObjEndpoint() {
        return objEndPoint;
    }
    
    public static void setTimeExecution(){
        // Example: start 1000 and now 1250 give "250 milliseconds".
        objEndPoint.get().setTimeExecution(String.valueOf((System.currentTimeMillis() - startTime.get()))+" milliseconds");
        objEndPoint.get().setEndDate(getDate());
    }
    
    /**
     * A new SimpleDateFormat per call avoids sharing that class across threads, since it is not
     * thread-safe.
     */
    private static String getDate( ) {
        // Crea un objeto Date con la fecha actual
        Date date = new Date();
        // Crea un formato de hora
        DateFormat hourdateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        
        return hourdateFormat.format(date);
    }
    
    private void MapEndPoint(ContainerRequestContext request, String IpClient) {
        
        MultivaluedMap<String, String> headersMap = null; 
        UriInfo objInfo = request.getUriInfo();
        URI objUri = objInfo.getRequestUri();
        String Key = new String();
        Form form = null;
        MultivaluedMap<String, String> formParams = null;
        EndPoint endPoint = new EndPoint();
        
        endPoint.setInitDate(getDate());
        endPoint.setMethod(request.getMethod());
        endPoint.setIPService(objUri.getHost());
        endPoint.setPath(objUri.getPath());
        // URI.getPort() gives -1 when the request URI has no explicit port.
        endPoint.setPort(objUri.getPort());
        endPoint.setScheme(objUri.getScheme());
        endPoint.setIPClient(IpClient);
        
        //HEADERS
        headersMap = request.getHeaders();
        
        // Only the first value of each header is kept.
        for(Iterator<String> iT = headersMap.keySet().iterator(); iT.hasNext(); ) {
            Key = iT.next();
            endPoint.addHeader(new Header(Key, headersMap.getFirst(Key)));
        }

        //QUERY PARAMS
        Key = new String();
        
        if(objUri.getQuery() != null){
            // Example: "x=1&caja=5&flag" adds x:1, caja:5 (setting caja to 5) and flag with an
            // empty value. For "a=b=c" the value is b.
            for(String sParametro : objUri.getQuery().split("&")) {
                String[] sNombreValor = sParametro.split("=");
                
                // String.split drops trailing empty strings, so "area=" gives one element and an
                // empty value.
                if(sNombreValor.length <= 1){
                    endPoint.addQueryParams(new Param(sNombreValor[0], ""));
                    setProperties(sNombreValor[0], "");
                } else if(sNombreValor.length >= 2){
                    endPoint.addQueryParams(new Param(sNombreValor[0], sNombreValor[1]));
                    setProperties(sNombreValor[0], sNombreValor[1]);
                } else {
                    endPoint.addQueryParams(new Param(sNombreValor[0], ""));
                    setProperties(sNombreValor[0], "");
                }
            }
        }

        //FORM PARAMS
        if (request instanceof ContainerRequest) {
           ContainerRequest requestContext = (ContainerRequest) request;
           
           if (request.hasEntity() && MediaTypes.typeEqual(MediaType.APPLICATION_FORM_URLENCODED_TYPE, requestContext.getMediaType())) {
              // Buffering lets the resource read the body again after readEntity consumes it here.
              requestContext.bufferEntity();
              form = requestContext.readEntity(Form.class);
              formParams = form.asMap();
              
              // Form values are applied after query values, so a form tienda, caja or area
              // overrides the query one.
              for(Iterator<String> iTForm = formParams.keySet().iterator(); iTForm.hasNext(); ) {
                   Key = iTForm.next();
                   endPoint.addFormParam(new Param(Key, formParams.getFirst(Key)));
                   setProperties(Key,  formParams.getFirst(Key));
              }
           }
        }
        
        objEndPoint.set(endPoint);
    }
    
    /**
     * Only the keys tienda, caja and area, matched case-sensitively, reach the thread-local
     * fields; other names live only in the EndPoint lists.
     */
    private void setProperties(String Key, String Value){
        switch (Key) {
            case "tienda":
                // A non-numeric or empty value, as in "?tienda=", leaves the value it had (0 when
                // the request starts). The same holds for caja.
                try {
                    setTienda(Integer.parseInt(Value));
                } catch (NumberFormatException ex) {
                }
                break;
            case "caja":
                try {
                    setCaja(Integer.parseInt(Value));
                } catch (NumberFormatException ex) {
                }
                break;
            case "area":
                setArea(Value);
                break;
            default:
                break;
        }
    }
}
