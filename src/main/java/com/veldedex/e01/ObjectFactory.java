package com.veldedex.e01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry JAXB uses when a context is built from this package's name; it needs one factory method
 * for each generated type.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.veldedex.e01
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Doc }
     * 
     */
    public Doc createDoc() {
        return new Doc();
    }

    /**
     * Create an instance of {@link Doc.Parametros }
     * 
     */
    public Doc.Parametros createDocParametros() {
        return new Doc.Parametros();
    }

}
