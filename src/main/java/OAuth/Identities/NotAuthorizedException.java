package OAuth.Identities;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

/**
 * Refused access: carries a 401 response whose entity is the message.
 */
public class NotAuthorizedException extends WebApplicationException {
    
    public NotAuthorizedException() {
        this(new String());
    }
    
    public NotAuthorizedException(String message) {
        super(message, Response.status(Response.Status.UNAUTHORIZED).entity(message).type("application/json").build());
    }
}
