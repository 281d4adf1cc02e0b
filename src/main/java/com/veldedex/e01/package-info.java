/**
 * Places the elements of every JAXB class in this package in the e01 XML namespace.
 */
@XmlSchema(namespace = "http://e01.veldedex.com")
package com.veldedex.e01;

import javax.xml.bind.annotation.XmlSchema;
