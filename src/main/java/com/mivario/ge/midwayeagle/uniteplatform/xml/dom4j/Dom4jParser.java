/*
 * Loads the file at xmlPath with dom4j's SAXReader and copies the resulting document into a
 * UPXMLNode tree. getRootElement builds the root node and its attributes, then parser walks the
 * child elements recursively, copying each element's name and attributes through parserAttribute.
 */
package com.mivario.ge.midwayeagle.uniteplatform.xml.dom4j;

import com.mivario.ge.midwayeagle.uniteplatform.UPFile;
import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;
import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLParser;

import java.io.InputStream;
import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class Dom4jParser extends UPXMLParser {

	public Dom4jParser(String xmlPath) {
		super(xmlPath);
	}

	private void parserAttribute(UPXMLNode node,Element element){
		Iterator<Attribute> iter = element.attributeIterator();
	    
	    while(iter.hasNext()){
	        Attribute attribute = iter.next();
	        String name = attribute.getName();
	        String value = attribute.getValue();
	        node.addAttribute(name, value);
	    }
	}
	
	/**
	 * Depth-first copy: each child node is attached to its parent before its own children are
	 * added, so sub-node order follows document order. Only element names and attributes are
	 * copied; text content is not.
	 */
	private void parser(UPXMLNode parentNode,Element parentElement){
		 Iterator iter = parentElement.elementIterator();
		 while(iter.hasNext()){
			Element element = (Element)iter.next();
			String name = element.getName();
			UPXMLNode node = new UPXMLNode(name);
			parserAttribute(node,element);
			
			parentNode.addSubNode(node);
			parser(node,element);
		 }
	}
	
	/**
	 * Reads and builds the whole tree on every call, then closes the stream. Any exception, such as
	 * a missing file or malformed XML, is printed and null is returned.
	 */
	public UPXMLNode getRootElement() {
		UPXMLNode root = null;
		InputStream is = null;
		try{
			is = UPFile.getInputStream(this.xmlPath);
			SAXReader saxReader = new SAXReader();
			// external entities are never resolved
			saxReader.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					// Every entity lookup gets an empty input, so a DOCTYPE that points at a DTD
					// neither loads that file nor fails for lack of it.
					return new InputSource(new StringReader(""));
				}
			});
			Document document = saxReader.read(is);
			
			Element rootElement = document.getRootElement();
			root = new UPXMLNode(rootElement.getName());
			// The root's attributes are read here because parser only handles children.
			parserAttribute(root,rootElement);
			parser(root,rootElement);
		}catch(Exception e){
			e.printStackTrace();
			root = null;
		}finally{
			try{
				if(is != null){
					is.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return root;
	}
}
