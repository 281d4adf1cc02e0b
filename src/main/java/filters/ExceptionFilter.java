/*
 * Maps any Throwable that reaches Jersey to a JSON reply. The exception is wrapped in
 * ExecutionInfo and its text is written through Log, while the client only gets a fixed message
 * with type 3 and an empty data object.
 */
package filters;

import identities.Exceptions.ExecutionInfo;

import javax.inject.Inject;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import logging.Log;

import org.glassfish.jersey.server.ContainerRequest;

@Provider
public class ExceptionFilter implements ExceptionMapper<Throwable> {
    
    @Inject
    private javax.inject.Provider<ContainerRequest> containerRequestProvider;

    @Override
    public Response toResponse(Throwable thrownable) {
        String responseMessage = "Ha ocurrido un error en el servicio, favor de comunicarse a mesa de ayuda.";
        Log objLog = new Log();
        ExecutionInfo objExecutionInfo = new ExecutionInfo(thrownable);
        
        objLog.addMessage(objExecutionInfo.ToString());
        
        // The HTTP status is 200 OK, so clients tell failure apart by the type field in the body.
        return Response.ok().entity("{\"type\": 3, \"message\": \""+ responseMessage +"\", \"data\":{}}").type(MediaType.APPLICATION_JSON).build();
    }
}
