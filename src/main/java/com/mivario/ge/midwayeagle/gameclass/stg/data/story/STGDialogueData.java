/*
 * Holds one dialogue line as two int indexes, a portrait and a text image, converted from the icon
 * and text attributes by importXML.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.story;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import toolset.java.DataTools;

/**
 * 一句对话: the portrait (0..4) and the text image (0..24) that STGGameStoryLayer shows.
 */
public class STGDialogueData {
	public static final String XML_TAG_DIALOGUE = "dialogue";

	private int icon;
	private int text;

	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	public int getIcon() {
		return icon;
	}
	public int getText() {
		return text;
	}

	/**
	 * No range check is made here, so values outside the ranges in the class comment are stored as
	 * given.
	 */
	public void importXML(UPXMLNode element) {
		icon = DataTools.string2int(element.attributeValue("icon"));
		text = DataTools.string2int(element.attributeValue("text"));
	}
}
