/*
 * Runs before each resource call. It records the request in thread-local context through ContextWS
 * and loads the shared Config from the classpath JSON on first use. It then writes a start banner
 * with method, path and parameters to Log, and last hands the request to Auth.
 */
package filters;

import OAuth.Auth;

import identities.Configuration.Config;
import identities.Context.ContextWS;

import java.io.InputStream;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.ext.Provider;

import logging.Log;

import org.glassfish.jersey.filter.LoggingFilter;

@Provider
public class RequestFilter extends LoggingFilter implements ContainerRequestFilter {
    
    @Override
    public void filter(ContainerRequestContext request) {
        String sMensaje = "";
        Log objLog = new Log();
        Auth objAuth = new Auth();
        // Building ContextWS resets the per-thread fields and stores the EndPoint that the log
        // lines below read back through getObjEndpoint().
        ContextWS objContext = new ContextWS(request);
        
        // The configuration is read only while no instance exists; later requests reuse the loaded
        // singleton.
        if (Config.isInstanceNULL()) {
           InputStream in = this.getClass().getResourceAsStream("/Config/CommonsWSConfig.json");
           Config.getInstance(in);
        }
        
        objLog.addMessage("== INICIA LLAMADO ======================================================================================================");
        objLog.addMessage(String.format("Url: (%s)%s", objContext.getObjEndpoint().get().getMethod(), objContext.getObjEndpoint().get().getPath()));
        objLog.addMessage(String.format("Parametros: %s", objContext.getObjEndpoint().get().getParamList()));
        
        objAuth.authorization(request);
    }

}
