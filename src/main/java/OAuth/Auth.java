/*
 * Checks that an incoming request carries an access token and, depending on a central flag read
 * through FilterDAL, asks an OAuth server to validate it. authorization loads OAuth settings from
 * config.json, then gets the flag and the OAuth server address. It calls the resource endpoint
 * through HttpRequestOauth. Rejections surface as NotAuthorizedException, and returning normally
 * lets the request through.
 */
package OAuth;

import OAuth.Identities.ConfigCollection;
import OAuth.Identities.HttpRequestOauth;
import OAuth.Identities.NotAuthorizedException;
import OAuth.Identities.OAuthTokenResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import database.CTipoServidor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.Response;

import org.json.JSONException;

/**
 * Clase que contiene la regla de negocio la cual se encarga de validar el acceso a un recurso (end point) del micro servicio
 */
public class Auth{
	
	/**
     * Metodo que valida el token de acceso
     * @param request valor del request que solicita el acceso al servicio
     */
    public void authorization(ContainerRequestContext request){
    	
    	FilterDAL objFilterDAL = new FilterDAL();
    	
    	try{

            JsonParser parser = new JsonParser();
            // A relative resource name is resolved against this class's package, so config.json
            // must sit beside Auth on the classpath.
            InputStream in = getClass().getResourceAsStream("config.json");
            JsonElement jsonElement = parser.parse(convertStreamToString(in));
            JsonObject config = jsonElement.getAsJsonObject();
            Gson gsonConfiguration = new GsonBuilder().create();
            int iObtenerFlagCentral = 0;

    		iObtenerFlagCentral = objFilterDAL.obtenerFlagCentral(0, 1);
            
            ConfigCollection configuration = gsonConfiguration.fromJson(config, ConfigCollection.class);
            // A missing or empty Authorization header is rejected before any remote call, and the
            // catch below turns the rejection into NotAuthorizedException.
            if(request.getHeaderString("Authorization") == null || request.getHeaderString("Authorization").isEmpty()){
            	String error_description = "Access token is required";
                throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(error_description).type("application/json").build());
            }
            OAuthTokenResponse oauthResponse = new OAuthTokenResponse();
            HttpRequestOauth requestAuth = new HttpRequestOauth();
            String access_token = request.getHeaderString("Authorization");
            CTipoServidor svrOauth = objFilterDAL.ObtenerIpServidor(12);
            String url = String.format("http://%s:%d/oauth/", svrOauth.getIpServidor(), svrOauth.getPuerto());
            String endpoint = configuration.getOauth2Config().get("config").getResourceEnpoint();

            // Flag 1 validates the token remotely, -1 rejects every request, and any other value
            // lets the request pass without checking the token.
            if(iObtenerFlagCentral == 1){
            	oauthResponse = requestAuth.requestResourceAuthorization(url + endpoint, access_token);
            }
            else if(iObtenerFlagCentral == -1){
            	// oauthResponse is still the freshly created object here, so the description comes
            	// from its default OAuthTokenResult.
            	String response = oauthResponse.getResponse().getError_description();
                throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(response).type("application/json").build());
            }
            
            if(iObtenerFlagCentral == 1 && oauthResponse.getStatus() != 200){
            	String response = oauthResponse.getResponse().getError_description();
                throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(response).type("application/json").build());
            }
	                
    	}
    	catch(NotAuthorizedException e){
	        throw new NotAuthorizedException(e.getResponse().getEntity().toString());
    	}
    	catch(WebApplicationException wE){
            throw new NotAuthorizedException(wE.getResponse().getEntity().toString());
    	}
    	catch(IOException e){
    		e.printStackTrace();
    	}
         
        catch(JSONException e){
    		e.printStackTrace();
    	} 
    	catch(Throwable ex){
    		throw new WebApplicationException(ex.getMessage());
    	}
    }
    
    /**
     * The delimiter \A matches only at the start of input, so next() returns the whole stream; an
     * empty stream gives an empty string, and the Scanner closes the stream.
     */
    private String convertStreamToString(InputStream is) {
        try (Scanner s = new Scanner(is)) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }
    

}
