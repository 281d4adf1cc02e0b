package identities.Configuration;

/**
 * One part of a log name: type "param" takes the request parameter called name, type "server"
 * takes the year, month or day.
 */
public class FolderFileParams {

    private String name = new String();
    private String type = new String();

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
