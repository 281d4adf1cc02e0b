package identities.Configuration;

import java.util.ArrayList;

/**
 * Name of the log folder or file, followed by the parts taken from its params.
 */
public class FolderFileConfig {

    private String name = new String();
    private ArrayList<FolderFileParams> params = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<FolderFileParams> getParams() {
        return params;
    }
}
