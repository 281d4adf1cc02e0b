package identities.Context;

import java.util.ArrayList;

/**
 * This holds the data of one request, as mapped by ContextWS. The lists start empty, never null.
 */
public class EndPoint {
    private String Scheme = new String();
    private String IPService = new String();
    /**
     * This is -1 when the request URI gives no port.
     */
    private int Port = 0;
    private String Path = new String();
    private String Method = new String();
    private ArrayList<Param> QueryParams = new ArrayList<Param>();
    private ArrayList<Param> FormParams = new ArrayList<Param>();
    private ArrayList<Header> Header = new ArrayList<Header>();
    /**
     * This holds text such as "250 milliseconds", not a number.
     */
    private String lTimeExecution = new String();
    private String IPClient = new String();
    /**
     * Both dates are text in the form "yyyy-MM-dd HH:mm:ss.SSS".
     */
    private String InitDate = new String();
    private String EndDate = new String();
    
    public EndPoint() {
        
    }
    
    /**
     * Each parameter is written as "name: value, ", trailing comma included. For example, ?a=1&b=2
     * gives "a: 1, b: 2, ". Form params appear only when there are no query params, and none of
     * either gives "".
     */
    public String getParamList() {
        String value = "";
        
        for(Param param : QueryParams) {
            value += param.getName() + ": " + param.getValue() + ", ";
        }
        
        if(value.equals("")){
            for(Param param : FormParams) {
                value += param.getName() + ": " + param.getValue() + ", ";
            }
        }
        
        return value;
    }
    
    /**
     * The first matching query param wins. Form params are searched when it is absent or its value
     * is empty, so an empty query value falls through to the form. If neither has the name, the
     * result is "".
     */
    public String getParamByName(String name) {
        String value = "";
        
        for(Param para : QueryParams) {
            if(para.getName().equals(name)){
                value = para.getValue();
                break;
            }
        }
        
        if(value.equals("")){
            for(Param para : FormParams) {
                if(para.getName().equals(name)){
                    value = para.getValue();
                    break;
                }
            }
        }
        
        return value;
    }

    /**
     * @return the Scheme
     */
    public String getScheme() {
        return Scheme;
    }

    /**
     * @param Scheme the Scheme to set
     */
    public void setScheme(String Scheme) {
        this.Scheme = Scheme;
    }

    /**
     * @return the IPService
     */
    public String getIPService() {
        return IPService;
    }

    /**
     * @param IPService the IPService to set
     */
    public void setIPService(String IPService) {
        this.IPService = IPService;
    }

    /**
     * @return the Port
     */
    public int getPort() {
        return Port;
    }

    /**
     * @param Port the Port to set
     */
    public void setPort(int Port) {
        this.Port = Port;
    }

    /**
     * @return the Path
     */
    public String getPath() {
        return Path;
    }

    /**
     * @param Path the Path to set
     */
    public void setPath(String Path) {
        this.Path = Path;
    }

    /**
     * @return the Header
     */
    public ArrayList<Header> getHeader() {
        return Header;
    }

    /**
     * @param Header the Header to set
     */
    public void setHeader(ArrayList<Header> Header) {
        // The list is stored as given. addHeader then writes into that same list.
        this.Header = Header;
    }
    
    public void addHeader(Header Header) {
        this.Header.add(Header);
    }

    /**
     * @return the QueryParams
     */
    public ArrayList<Param> getQueryParams() {
        return QueryParams;
    }

    /**
     * @param QueryParams the QueryParams to set
     */
    public void setQueryParams(ArrayList<Param> QueryParams) {
        this.QueryParams = QueryParams;
    }
    
    public void addQueryParams(Param objParam) {
        QueryParams.add(objParam);
    }

    /**
     * @return the Method
     */
    public String getMethod() {
        return this.Method;
    }

    /**
     * @param Method the Method to set
     */
    public void setMethod(String Method) {
        this.Method = Method;
    }

    /**
     * @return the FormParams
     */
    public ArrayList<Param> getFormParams() {
        return FormParams;
    }

    /**
     * @param FormParams the FormParams to set
     */
    public void setFormParams(ArrayList<Param> FormParams) {
        this.FormParams = FormParams;
    }
    
    /**
     * @param FormParam the FormParam to add
     */
    public void addFormParam(Param FormParam) {
        this.FormParams.add(FormParam);
    }

    /**
     * @return the lTimeExecution
     */
    public String getTimeExecution() {
        return lTimeExecution;
    }

    /**
     * @param lTimeExecution the lTimeExecution to set
     */
    public void setTimeExecution(String lTimeExecution) {
        this.lTimeExecution = lTimeExecution;
    }

    /**
     * @return the IPClient
     */
    public String getIPClient() {
        return IPClient;
    }

    /**
     * @param IPClient the IPClient to set
     */
    public void setIPClient(String IPClient) {
        this.IPClient = IPClient;
    }

    /**
     * @return the InitDate
     */
    public String getInitDate() {
        return InitDate;
    }

    /**
     * @param InitDate the InitDate to set
     */
    public void setInitDate(String InitDate) {
        this.InitDate = InitDate;
    }

    /**
     * @return the EndDate
     */
    public String getEndDate() {
        return EndDate;
    }

    /**
     * @param EndDate the EndDate to set
     */
    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }
}
