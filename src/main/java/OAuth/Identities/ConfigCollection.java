/*
 * Gson target for config.json: the oauth2 key maps names to OAuthConfig entries, and Auth reads
 * the entry named config.
 */
package OAuth.Identities;

import java.util.Map;

public class ConfigCollection {
    
    private Map<String, OAuthConfig> oauth2;    

    public Map<String, OAuthConfig> getOauth2Config() {
        return this.oauth2;
    }
    
    public void setOauth2Config(Map<String, OAuthConfig> oauth2){
        this.oauth2 = oauth2;
    }
}
