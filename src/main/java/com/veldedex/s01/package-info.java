/**
 * Places the elements of every JAXB class in this package in the s01 XML namespace.
 */
@XmlSchema(namespace = "http://s01.veldedex.com")
package com.veldedex.s01;

import javax.xml.bind.annotation.XmlSchema;
