package identities.Context;

/**
 * A query or form parameter of the request, as name and value.
 */
public class Param {
    private String sName = new String();
    private String sValue = new String();
    
    public Param(String sName, String sValue) {
        this.sName = sName;
        this.sValue = sValue;
    }

    public String getName() {
        return sName;
    }

    public String getValue() {
        return sValue;
    }
}
