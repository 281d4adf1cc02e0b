/*
 * Builds JAX-WS client proxies for the single-operation port interface. A static initializer
 * parses the default WSDL location once; if parsing fails, the error is stored rather than thrown,
 * so class loading still succeeds. Constructors without a URL get that location through
 * __getWsdlLocation, which rethrows the stored error at that point. Constructors that take a URL
 * skip both the default and its error. getElteVanPort then asks the base Service for a proxy bound
 * to the named port.
 */
package eltevan.resources.wsdl.eltevan;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ElteVanService", targetNamespace = "urn:ElteVan/resources/wsdl/ElteVan", wsdlLocation = "http://203.0.113.10:20213/connect/ElteVan?wsdl")
public class ElteVanService
    extends Service
{

    private final static URL SOCKETNODOSERVICE_WSDL_LOCATION;
    /**
     * After class initialization, exactly one of this field and the location field is non-null:
     * the URL on success, or this wrapped parse error on failure.
     */
    private final static WebServiceException SOCKETNODOSERVICE_EXCEPTION;
    private final static QName SOCKETNODOSERVICE_QNAME = new QName("urn:ElteVan/resources/wsdl/ElteVan", "ElteVanService");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://203.0.113.10:20213/connect/ElteVan?wsdl");
        } catch (MalformedURLException ex) {
            // Wrapping the exception instead of throwing it keeps a bad literal from failing the
            // static initializer, which would leave the class unusable.
            e = new WebServiceException(ex);
        }
        SOCKETNODOSERVICE_WSDL_LOCATION = url;
        SOCKETNODOSERVICE_EXCEPTION = e;
    }

    public ElteVanService() {
        super(__getWsdlLocation(), SOCKETNODOSERVICE_QNAME);
    }

    public ElteVanService(WebServiceFeature... features) {
        super(__getWsdlLocation(), SOCKETNODOSERVICE_QNAME, features);
    }

    /**
     * The caller's URL is used as given, so the stored default and any stored parse error play no
     * part here.
     */
    public ElteVanService(URL wsdlLocation) {
        super(wsdlLocation, SOCKETNODOSERVICE_QNAME);
    }

    public ElteVanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SOCKETNODOSERVICE_QNAME, features);
    }

    public ElteVanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ElteVanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ElteVanPortType
     */
    @WebEndpoint(name = "ElteVanPort")
    public ElteVanPortType getElteVanPort() {
        // The port QName must name a port in the WSDL the service was built from; each call
        // creates a new proxy through the base Service.
        return super.getPort(new QName("urn:ElteVan/resources/wsdl/ElteVan", "ElteVanPort"), ElteVanPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ElteVanPortType
     */
    @WebEndpoint(name = "ElteVanPort")
    public ElteVanPortType getElteVanPort(WebServiceFeature... features) {
        return super.getPort(new QName("urn:ElteVan/resources/wsdl/ElteVan", "ElteVanPort"), ElteVanPortType.class, features);
    }

    private static URL __getWsdlLocation() {
        // The same stored exception instance is rethrown by every no-URL constructor.
        if (SOCKETNODOSERVICE_EXCEPTION!= null) {
            throw SOCKETNODOSERVICE_EXCEPTION;
        }
        return SOCKETNODOSERVICE_WSDL_LOCATION;
    }

}
