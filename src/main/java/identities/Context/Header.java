package identities.Context;

/**
 * A request header, as name and first value.
 */
public class Header {
    private String sName = new String();
    private String sValue = new String();
    
    public Header(String sName, String sValue) {
        this.sName = sName;
        this.sValue = sValue;
    }
}
