/*
 * Result of a token check, holding the status code and the OAuth result body, filled by Gson.
 */
package OAuth.Identities;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class OAuthTokenResponse {
    
    int status;
    /**
     * Starts non-null, so Auth can read error_description from a response that was never filled.
     */
    OAuthTokenResult response = new OAuthTokenResult();
    
    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public OAuthTokenResult getResponse() {
        return this.response;
    }

    public void setResponse(OAuthTokenResult response) {
        this.response = response;
    }
}
