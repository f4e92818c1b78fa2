/*
 * Mutable XML tree node, built up through addAttribute, addSubNode and setText.
 */
package com.mivario.ge.midwayeagle.uniteplatform.xml;

import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * XML 节点：名字、属性（文档顺序）、子节点、文本
 */
public class UPXMLNode {
	private String name;
	/**
	 * LinkedHashMap keeps first-insertion order: adding an existing name again replaces its value
	 * but keeps its place.
	 */
	private LinkedHashMap<String, String> attributes;
	private Vector<UPXMLNode> subNodes;
	private String text;

	public UPXMLNode(String name) {
		this.name = name;
		attributes = new LinkedHashMap<String, String>();
		subNodes = new Vector<UPXMLNode>();
	}

	public String getName() {
		return name;
	}

	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}

	/**
	 * 属性不存在时返回 null
	 */
	public String attributeValue(String name) {
		return attributes.get(name);
	}

	public void addSubNode(UPXMLNode node) {
		subNodes.addElement(node);
	}

	/**
	 * Returns the live vector, so changes made through it change this node.
	 */
	public Vector<UPXMLNode> getSubNodes() {
		return subNodes;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		// Returns null until setText has been called.
		return text;
	}
}
