/*
 * Holds the service configuration as a lazily created singleton read from JSON with Gson. A caller
 * checks isInstanceNULL() and passes a stream to getInstance(InputStream). The stream is read
 * whole, parsed, and mapped onto the fields; later getInstance() calls without arguments return
 * that object, or null before the first load.
 */
package identities.Configuration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class Config {
    
    private static Config instance = null;
    private static InputStream in = null;
    /**
     * Turns false only after loadConfig returns. If parsing throws, instance stays null and this
     * stays true, so the next call tries to load again.
     */
    private static boolean instanceNULL = true;

    public static boolean isInstanceNULL() {
        return Config.instanceNULL;
    }
    
    private String servicesName = null;
    private ArrayList<Packages> packages = null;
    private LogConfig log = null;

    private Config() {
        
    }

    public static Config getInstance() {
        return Config.instance;
    }

    /**
     * Synchronized so two first calls cannot both load; once instance exists the passed stream is
     * ignored.
     */
    public static synchronized Config getInstance(InputStream in) {
        if(Config.instance == null) {
           Config.in = in;
           Config.loadConfig();
           Config.instanceNULL = false;
        }

        return Config.instance;
    }
    
    public LogConfig getLog()
    {
        return this.log;
    }

    public void setLog(LogConfig log)
    {
        this.log = log;
    }

    public ArrayList<Packages> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<Packages> packages) {
        this.packages = packages;
    }
    
    private static void loadConfig() {
        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(Config.convertStreamToString(Config.in));
        JsonObject config = jsonElement.getAsJsonObject();
        Gson gsonConfiguration = new GsonBuilder().create();
        
        try {
            // Gson fills the fields by matching JSON keys to field names, for example
            // servicesName, packages and log.
            Config.instance = gsonConfiguration.fromJson(config.toString(), Config.class);
        } catch (Exception ex) {
            throw ex;
        }
    }
    
    private static String convertStreamToString(InputStream is) {
        try (Scanner s = new Scanner(is)) {
            // The \A delimiter matches only the start of input, so next() returns the whole stream
            // as one token; an empty stream yields "". Closing the Scanner also closes the stream.
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    public String getServicesName() {
        return servicesName;
    }
    
}
