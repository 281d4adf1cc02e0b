/*
 * Declares the SOAP contract that client proxies implement: one operation sends an e01 Doc and
 * returns an s01 Doc. With the BARE parameter style, each document is the whole message body
 * rather than being wrapped in an operation element.
 */
package eltevan.resources.wsdl.eltevan;

import com.veldedex.e01.ObjectFactory;
import com.veldedex.s01.Doc;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "ElteVanPortType", targetNamespace = "urn:ElteVan/resources/wsdl/ElteVan")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Registers both JAXB object factories, because the request and response types come from
    // different packages and both must be bindable.
    ObjectFactory.class,
    com.veldedex.s01.ObjectFactory.class
})
public interface ElteVanPortType {


    /**
     * 
     * @param doc
     * @return
     *     returns com.veldedex.s01.Doc
     */
    @WebMethod
    @WebResult(name = "doc", targetNamespace = "http://s01.veldedex.com", partName = "name")
    public Doc socketnodoprocess( @WebParam(name = "doc", targetNamespace = "http://e01.veldedex.com", partName = "name")
        com.veldedex.e01.Doc doc);

}
