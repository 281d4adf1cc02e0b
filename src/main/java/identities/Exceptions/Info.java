package identities.Exceptions;

/*Esta clase se usará para acumular información más específica como parámetros de conexión para los métodos de ejecución de SOP, WEB SERVICE o SOCKET */
public class Info {

    /**
     * Empty base type that the SOAP, socket and database details extend.
     */
    public Info(){
    }
}
