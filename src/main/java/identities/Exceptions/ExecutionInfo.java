/*
 * Builds an error report, either from given values or from a Throwable, and renders it as text
 * with a JSON dump. The Throwable constructor takes the endpoint currently held by ContextWS,
 * keeps only stack frames whose class name fully matches a configured package pattern, and takes
 * info and type from a DALException. ToString records the execution time in ContextWS, then prints
 * message, type, the first kept frame's class and method, and Gson pretty-printed JSON of the
 * whole object.
 */
package identities.Exceptions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import identities.Configuration.Config;
import identities.Configuration.Packages;
import identities.Context.ContextWS;
import identities.Context.EndPoint;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ExecutionInfo {
    
    /**
     * Type is left as an empty string; the list and info are stored as passed, null included.
     */
    public ExecutionInfo (String message, EndPoint endPoint, SOAPConnectionInfo connectionInfo, ArrayList<StackTraceElement> traceElements){
        
        this.message = message;
        this.endPoint = endPoint;
        this.traceElements = traceElements;
        this.info = connectionInfo;

    }
    public ExecutionInfo (Throwable thrownable){
        
        this.message = thrownable.getMessage();
        this.endPoint = ContextWS.getObjEndpoint().get();
        this.traceElements = getStackTrace(thrownable.getStackTrace());

        // Compares exact classes, so a subclass of DALException takes the else branch and keeps
        // the default empty Info.
        if (thrownable.getClass()== DALException.class){
            DALException objEx = (DALException)thrownable;
            this.info = objEx.getConnectionInfo();
            this.Type =  objEx.getExceptionType();
        }
        else{
            this.Type =  thrownable.getClass().toString();
        }
    }
    
    /**
     * Initializers run before each constructor body, so these defaults survive only where a
     * constructor does not assign the field.
     */
    private String message = new String();
    private EndPoint endPoint = new EndPoint();
    private ArrayList <StackTraceElement> traceElements = new ArrayList<>();
    private Info info = new Info();
    private String Type = new String();
                
    public EndPoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(EndPoint endPoint) {
        this.endPoint = endPoint;
    }

    public ArrayList <StackTraceElement> getTraceElements() {
        return traceElements;
    }

    public void setTraceElements(ArrayList <StackTraceElement> traceElements) {
        this.traceElements = traceElements;
    }

    public Info getConnectionInfo() {
        return info;
    }

    public void setConnectionInfo(Info connectionInfo) {
        this.info = connectionInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    
    /**
     * Each configured package name is compiled as a regular expression, and matches() needs the
     * whole class name to match. So a pattern "identities" keeps no frame of "identities.Foo"
     * unless it ends in something like ".*". Frames keep their stack order, and the break adds
     * each frame at most once. With no packages configured the result is empty.
     */
    private ArrayList<StackTraceElement> getStackTrace(StackTraceElement[] trace){

        ArrayList <StackTraceElement> errorElement = new ArrayList<>();

        ArrayList<Pattern> objPattern = new ArrayList<>();
        ArrayList<Packages> objPackages = Config.getInstance().getPackages();

        for (Packages objPackage :objPackages)
            objPattern.add(Pattern.compile(objPackage.getName()));

        for(StackTraceElement element :trace){

            String className = element.getClassName();

            for (Pattern pattern :objPattern){

                if (pattern.matcher(className).matches()){
                    errorElement.add(element);
                    break;
                }
            }
        }
        return errorElement;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
    
    /**
     * Not an override of toString; each call also calls ContextWS.setTimeExecution. With no kept
     * frames, Clase and Metodo print as empty. Because HTML escaping is disabled, characters such
     * as < and = appear as-is in the JSON.
     */
    public String ToString(){
        ContextWS.setTimeExecution();

        
        Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
        return String.format("Exception:\n" +
                                "Mensaje: %s\n" +
                                "Tipo: %s\n" +
                                "Clase: %s\n" +
                                "Metodo: %s\n" +
                                "Detalle(JSON):\n" +
                                "%s",
                                this.getMessage(),
                                this.getType(),
                                (this.getTraceElements().size()>0) ? this.getTraceElements().get(0).getClassName() : "",
                                (this.getTraceElements().size()>0) ? this.getTraceElements().get(0).getMethodName() : "",
                                gson.toJson(this));
    }
}
