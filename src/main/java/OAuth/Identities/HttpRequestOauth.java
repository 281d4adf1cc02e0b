/*
 * Asks an OAuth server whether an access token grants access to a resource.
 * requestResourceAuthorization posts the token as the form field access_token. It then requires
 * both the HTTP code and the status field of the parsed JSON body to be 200.
 */
package OAuth.Identities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.JsonNode;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;

import java.io.IOException;

import org.json.JSONException;

public class HttpRequestOauth {
    
    public OAuthTokenResponse requestResourceAuthorization(String url, String access_token) throws UnirestException, IOException, NotAuthorizedException, JSONException{
        
        HttpResponse<JsonNode> accessRequest = null;
        Gson gson;
        String responseBody = new String();
        OAuthTokenResponse tokenResponse = new OAuthTokenResponse();
        try{
            accessRequest = Unirest.post(url)
                    .field("access_token", access_token)
                    .asJson();
            if(accessRequest.getCode() != 200){
            	responseBody = accessRequest.getBody().toString();
            	throw new NotAuthorizedException(responseBody);
            }
            gson = new GsonBuilder().create();
            responseBody = accessRequest.getBody().getObject().toString();
            tokenResponse = gson.fromJson(responseBody, OAuthTokenResponse.class);
            if(tokenResponse.getStatus() != 200){
                throw new NotAuthorizedException();
            }
        }
        catch(Exception e){
        	throw new NotAuthorizedException(responseBody);
        }
    	
        return tokenResponse;
    }
    
    
}
