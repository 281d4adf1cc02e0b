/*
 * Holds the log settings that Gson fills from the log object of the configuration. Every field
 * starts as an empty instance, so a key missing from the JSON leaves a non-null default.
 */
package identities.Configuration;

public class LogConfig {

    public LogConfig() {
    }
    
    private String path = new String();
    private FolderFileConfig folder = new FolderFileConfig();
    private FolderFileConfig file = new FolderFileConfig();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public FolderFileConfig getFolder() {
        return folder;
    }

    public void setFolder(FolderFileConfig folder) {
        this.folder = folder;
    }

    public FolderFileConfig getFile() {
        return file;
    }

    public void setFile(FolderFileConfig file) {
        this.file = file;
    }
    
}
