package com.veldedex.s01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry JAXB uses when a context is built from this package's name; it covers Doc and the
 * nested Resultado and Dato types.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.veldedex.s01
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
     * Create an instance of {@link Doc.Resultado }
     * 
     */
    public Doc.Resultado createDocResultado() {
        return new Doc.Resultado();
    }

    /**
     * Create an instance of {@link Doc.Resultado.Dato }
     * 
     */
    public Doc.Resultado.Dato createDocResultadoDato() {
        return new Doc.Resultado.Dato();
    }

}
