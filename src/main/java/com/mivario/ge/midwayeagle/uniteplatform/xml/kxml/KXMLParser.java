/*
 * Builds the same kind of UPXMLNode tree with the streaming kXML pull parser, decoding the file as
 * UTF-8. A stack holds the chain of open elements: a start tag creates a node, attaches it to the
 * element on top and pushes it, an end tag pops, and text goes to the element on top.
 */
package com.mivario.ge.midwayeagle.uniteplatform.xml.kxml;

import com.mivario.ge.midwayeagle.uniteplatform.UPFile;
import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;
import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLParser;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Stack;

import org.kxml2.io.KXmlParser;

public class KXMLParser extends UPXMLParser{

	public KXMLParser(String xmlPath) {
		super(xmlPath);
	}
	
	public UPXMLNode getRootElement() {
		UPXMLNode root = null;
		InputStream is = null;
		try{
			is = UPFile.getInputStream(this.xmlPath);
			DataInputStream dis = new DataInputStream(is);
			
			KXmlParser parser = new KXmlParser();
			parser.setInput(dis,"utf-8");
			
			Stack<UPXMLNode> stack = new Stack<UPXMLNode>();
			int xmlEvent = parser.next();
			while (xmlEvent != KXmlParser.END_DOCUMENT) {
				if (xmlEvent == KXmlParser.START_TAG) {
				    String name = parser.getName();
				    UPXMLNode node = new UPXMLNode(name);
				    // The first start tag seen is the node returned as the root.
				    if (root == null) {
				    	root = node;
				    }
				    
				    UPXMLNode top = null;
				    if (stack.size() > 0) {
				    	// Pop then push only peeks at the current parent without changing the
				    	// stack.
				    	top = stack.pop();
				    	stack.push(top);
				    }
				    stack.push(node);
				    
				    if (top != null) {
				    	top.addSubNode(node);
				    }
				    
					int attrCount = parser.getAttributeCount();
					for (int i=0; i<attrCount; i++) {
				        String attrName = parser.getAttributeName(i);
				        String attrValue = parser.getAttributeValue(i);
				        node.addAttribute(attrName, attrValue);
					}
				}
				else if (xmlEvent == KXmlParser.END_TAG) {
					stack.pop();
				}
				else if (xmlEvent == KXmlParser.TEXT){
					String text = parser.getText();
					if (stack.size() == 0) {
						// Text outside any element is skipped; the parser has to advance before
						// continue, or the loop would see the same event again forever.
						xmlEvent = parser.next();
						continue;
					}
					UPXMLNode top = stack.pop();
					stack.push(top);
					top.setText(text);
				}
				
				xmlEvent = parser.next();
			}
		}catch(Exception e){
			e.printStackTrace();
			root = null;
		}finally{
			try{
				// Closing the asset stream also releases its DataInputStream wrapper.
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
