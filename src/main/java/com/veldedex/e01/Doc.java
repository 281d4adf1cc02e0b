package com.veldedex.e01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, and propOrder fixes the element order when marshalled, so reordering
 * the list changes the XML produced. This class shares the simple name Doc and the root name doc
 * with the class in the other package.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "socket",
    "mensaje",
    "firma",
    "parametros",
    "timeout",
    "tiporetorno"
})
@XmlRootElement(name = "doc")
public class Doc {

    // All six elements are marked required, but JAXB does not validate by default, so an
    // unmarshalled doc can still leave any of them null.
    @XmlElement(required = true)
    protected String socket;
    @XmlElement(required = true)
    protected String mensaje;
    @XmlElement(required = true)
    protected String firma;
    @XmlElement(required = true)
    protected Parametros parametros;
    // timeout is carried as text, not as a number; any parsing is up to the caller.
    @XmlElement(required = true)
    protected String timeout;
    @XmlElement(required = true)
    protected String tiporetorno;

    /**
     * Obtiene el valor de la propiedad socket.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSocket() {
        return socket;
    }

    /**
     * Define el valor de la propiedad socket.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSocket(String value) {
        this.socket = value;
    }

    /**
     * Obtiene el valor de la propiedad mensaje.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMensaje() {
        return mensaje;
    }

    /**
     * Define el valor de la propiedad mensaje.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMensaje(String value) {
        this.mensaje = value;
    }

    /**
     * Obtiene el valor de la propiedad firma.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirma() {
        return firma;
    }

    /**
     * Define el valor de la propiedad firma.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirma(String value) {
        this.firma = value;
    }

    /**
     * Obtiene el valor de la propiedad parametros.
     * 
     * @return
     *     possible object is
     *     {@link Parametros }
     *     
     */
    public Parametros getParametros() {
        return parametros;
    }

    /**
     * Define el valor de la propiedad parametros.
     * 
     * @param value
     *     allowed object is
     *     {@link Parametros }
     *     
     */
    public void setParametros(Parametros value) {
        this.parametros = value;
    }

    /**
     * Obtiene el valor de la propiedad timeout.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimeout() {
        return timeout;
    }

    /**
     * Define el valor de la propiedad timeout.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimeout(String value) {
        this.timeout = value;
    }

    /**
     * Obtiene el valor de la propiedad tiporetorno.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTiporetorno() {
        return tiporetorno;
    }

    /**
     * Define el valor de la propiedad tiporetorno.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTiporetorno(String value) {
        this.tiporetorno = value;
    }

    /**
     * <p>Clase Java para anonymous complex type.
     * 
     * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="dato" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dato"
    })
    public static class Parametros {

        @XmlElement(required = true)
        protected List<String> dato;

        /**
         * Gets the value of the dato property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the dato property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDato().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         * 
         * 
         */
        public List<String> getDato() {
            // dato stays null until first read, so a doc that had no dato elements still returns
            // an empty list here, and callers add items through the returned list.
            if (dato == null) {
                dato = new ArrayList<String>();
            }
            return this.dato;
        }

    }

}
