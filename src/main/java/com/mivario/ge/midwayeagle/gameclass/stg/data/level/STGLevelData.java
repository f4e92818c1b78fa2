/*
 * Parses a level element into its optional story and an ordered list of map points. importXML
 * walks the child elements once. It builds a story for a story tag and a point object for each
 * born, trigger or warn tag, and hands each point to addPoint. addPoint appends the point to
 * points and its distance attribute to distances in the same step. The two vectors therefore stay
 * parallel: index i in getPoint and getDistance describes the same point. Children with any other
 * tag are skipped.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.level;

import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points.STGBornPointData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points.STGTriggerPointData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points.STGWarnPointData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.story.STGMapStoryData;
import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import java.util.Vector;

import toolset.java.DataTools;

/**
 * 关卡数据: the story and the map points of a level element. Each point (born_point,
 * trigger_point, warn_point) carries the scrolled distance at which it is reached; the file lists
 * them by rising distance.
 */
public class STGLevelData {
	public static final String XML_TAG_LEVEL = "level";
	public static final String XML_TAG_TRIGGER_POINT = "trigger_point";
	private static final String ATTR_DISTANCE = "distance";

	/**
	 * Stays null when the level element has no story child. If there are several story children,
	 * the last one replaces the earlier ones.
	 */
	private STGMapStoryData mapStoryData;
	/**
	 * STGBornPointData, STGTriggerPointData or STGWarnPointData, in document order.
	 */
	private Vector<Object> points = new Vector<Object>();
	/**
	 * Parallel to points, with the same size and index order. Only addPoint fills it, so the two
	 * cannot drift apart.
	 */
	private Vector<Integer> distances = new Vector<Integer>();

	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	public STGMapStoryData getMapStoryData() {
		return mapStoryData;
	}
	public int getPointCount() {
		return points.size();
	}
	public Object getPoint(int index) {
		return points.elementAt(index);
	}
	public int getDistance(int index) {
		return distances.elementAt(index);
	}

	/**
	 * The vectors are not cleared first, so importing a second element into the same object
	 * appends its points after the existing ones.
	 */
	public void importXML(UPXMLNode element) {
		Vector<UPXMLNode> subNodes = element.getSubNodes();
		for (int i = 0; i < subNodes.size(); i++) {
			UPXMLNode node = subNodes.elementAt(i);
			String tagName = node.getName();
			if (STGMapStoryData.XML_TAG_STORY.equals(tagName)) {
				mapStoryData = new STGMapStoryData();
				mapStoryData.importXML(node);
			} else if (STGBornPointData.XML_TAG_BORN_POINT.equals(tagName)) {
				STGBornPointData bornPoint = new STGBornPointData();
				bornPoint.importXML(node);
				addPoint(bornPoint, node);
			} else if (XML_TAG_TRIGGER_POINT.equals(tagName)) {
				STGTriggerPointData triggerPoint = new STGTriggerPointData();
				triggerPoint.importXML(node);
				addPoint(triggerPoint, node);
			} else if (STGWarnPointData.KEY_WARN_POINT.equals(tagName)) {
				STGWarnPointData warnPoint = new STGWarnPointData();
				warnPoint.importXML(node);
				addPoint(warnPoint, node);
			}
		}
	}

	/**
	 * Adds to both vectors together so their indexes keep matching. The distance is read here from
	 * the raw node, not by the point's own importXML.
	 */
	private void addPoint(Object point, UPXMLNode node) {
		points.addElement(point);
		distances.addElement(DataTools.string2int(node.attributeValue(ATTR_DISTANCE)));
	}
}
