/*
 * Holds error_description, empty by default and exposed only through a getter.
 */
package OAuth.Identities;

public class OAuthTokenResult {
    
    String error_description = new String();
    
    public String getError_description() {
        return this.error_description;
    }
}
