/*
 * Holds one OAuth server's URL and endpoint paths as read from config.json; Auth uses only
 * resourceEnpoint.
 */
package OAuth.Identities;

public class OAuthConfig {
    
    /**
     * Fields start as empty strings, so keys missing from the JSON read as empty rather than null,
     * and the JSON keys must use the Enpoint spelling.
     */
    private String url = new String();
    private String authEnpoint = new String();
    private String tokenEnpoint = new String();
    private String resourceEnpoint = new String();
    
    public String getUrl(){
        return this.url;
    }
    
    public void setUrl(String url){
        this.url = url;
    }
    
    public String getAuthEnpoint(){
        return this.authEnpoint;
    }
    
    public void setAuthEnpoint(String authEnpoint){
        this.authEnpoint = authEnpoint;
    }
    
    public String getTokenEnpoint(){
        return this.tokenEnpoint;
    }
    
    public void setTokenEnpoint(String tokenEnpoint){
        this.tokenEnpoint = tokenEnpoint;
    }
    
    public String getResourceEnpoint(){
        return this.resourceEnpoint;
    }
    
    public void setResourceEnpoint(String resourceEnpoint){
        this.resourceEnpoint = resourceEnpoint;
    }
}
