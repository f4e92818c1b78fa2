/*
 * Collects the dialogue children of a story element into an ordered vector. importXML clears the
 * vector first, so re-importing replaces the dialogues rather than appending. getDialogueDatas
 * returns the live vector itself.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.story;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import java.util.Vector;

/**
 * 关卡前的剧情: the dialogues of a story element, in document order.
 */
public class STGMapStoryData {
	public static final String XML_TAG_STORY = "story";

	private Vector<STGDialogueData> dialogueDatas = new Vector<STGDialogueData>();

	public Vector<STGDialogueData> getDialogueDatas() {
		return dialogueDatas;
	}

	public void importXML(UPXMLNode element) {
		dialogueDatas.clear();
		Vector<UPXMLNode> subNodes = element.getSubNodes();
		for (int i = 0; i < subNodes.size(); i++) {
			UPXMLNode node = subNodes.elementAt(i);
			// Children with any other tag are ignored.
			if (STGDialogueData.XML_TAG_DIALOGUE.equals(node.getName())) {
				STGDialogueData dialogueData = new STGDialogueData();
				dialogueData.importXML(node);
				dialogueDatas.addElement(dialogueData);
			}
		}
	}
}
