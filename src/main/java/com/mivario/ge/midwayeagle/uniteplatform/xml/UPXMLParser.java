/*
 * Base for XML loaders that read the file at xmlPath into a UPXMLNode tree; create always returns
 * the dom4j implementation.
 */
package com.mivario.ge.midwayeagle.uniteplatform.xml;

import com.mivario.ge.midwayeagle.uniteplatform.xml.dom4j.Dom4jParser;

public abstract class UPXMLParser {
	protected String xmlPath = null;
	
	public static UPXMLParser create(String xmlPath) {
		return new Dom4jParser(xmlPath);
	}
	
	protected UPXMLParser(String xmlPath){
		this.xmlPath = xmlPath;
	}
	
	public abstract UPXMLNode getRootElement();
}
