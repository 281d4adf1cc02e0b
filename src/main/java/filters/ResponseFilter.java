/*
 * Runs after each resource call. It releases the database connection through
 * DatabaseConnectionFactory, then writes an end banner and saves the collected log. If the release
 * throws, a 500 response with the generic JSON error is raised instead.
 */
package filters;

import database.DatabaseConnectionFactory;

import java.io.IOException;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import logging.Log;

public class ResponseFilter implements ContainerResponseFilter {
    
    @Override
    public void filter(final ContainerRequestContext requestContext, final ContainerResponseContext responseContext) throws IOException {
        try {
            DatabaseConnectionFactory.release();
        } catch(Exception ex){
            throw new WebApplicationException(Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity("{\"type\": 3, \"message\": \"Ha ocurrido un error en el servicio, favor de comunicarse a mesa de ayuda\", \"data\":{}}").type(MediaType.APPLICATION_JSON).build());
        } finally {
            // The finally block runs on both paths, so the end banner is written and saveLog is
            // called even when the release fails.
            Log objLog = new Log();

            objLog.addMessage("== FINALIZA LLAMADO ====================================================================================================");
            objLog.saveLog();
        }
    }
}
