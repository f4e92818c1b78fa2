/*
 * Compares the trees that Dom4jParser and KXMLParser build from the same animation asset by
 * rendering each one as text with tree(). It also checks that STGBornPointData reads the order ids
 * from a tree built in memory.
 */
package com.mivario.ge.midwayeagle.uniteplatform.xml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points.STGBornPointData;
import com.mivario.ge.midwayeagle.uniteplatform.xml.dom4j.Dom4jParser;
import com.mivario.ge.midwayeagle.uniteplatform.xml.kxml.KXMLParser;
import com.mivario.midwayeagle.en.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Both parsers build the same UPXMLNode tree from one asset; a missing file gives null. A born
 * point read from such a tree keeps each order's number.
 */
@RunWith(RobolectricTestRunner.class)
public class XMLParsersTest {

	/**
	 * tree() writes only these attributes, always in this order, so the text does not depend on
	 * the order a parser keeps attributes in; any other attributes are left out.
	 */
	private static final String[] ATTRIBUTES = { "image", "x", "y", "w", "h", "module", "flip", "type",
			"name", "frame", "duration" };

	private static String tree(UPXMLNode node) {
		// A node renders as its name and attributes, then its sub nodes, closed by </>, so the
		// nesting shows in the string.
		StringBuilder text = new StringBuilder("<").append(node.getName());
		for (String name : ATTRIBUTES) {
			if (node.attributeValue(name) != null) {
				text.append(' ').append(name).append('=').append(node.attributeValue(name));
			}
		}
		text.append('>');
		for (UPXMLNode sub : node.getSubNodes()) {
			text.append(tree(sub));
		}
		return text.append("</>").toString();
	}

	@Test
	public void dom4jAndKxmlGiveTheSameTree() {
		Host.start();
		// bob01: two modules, a frame of two modules and a body box, an action of one frame
		String path = "/animation/bob01.xml";
		UPXMLNode root = new Dom4jParser(path).getRootElement();
		assertEquals("<animation image=/animation/bob01.png>"
				+ "<module x=0 y=0 w=28 h=52></><module x=29 y=0 w=14 h=20></>"
				+ "<frame><fmodule x=-14 y=-26 module=0 flip=false></><fmodule x=-7 y=-6 module=1 flip=false></>"
				+ "<box x=-14 y=-26 w=28 h=52 type=0></></>"
				+ "<action name=action0><aframe frame=0 duration=4></></></>", tree(root));
		// Equal text means equal names, listed attributes and nesting from both parsers.
		assertEquals(tree(root), tree(new KXMLParser(path).getRootElement()));
		assertNull(root.attributeValue("name"));

		// A missing file gives a null root from either parser.
		assertNull(new Dom4jParser("/animation/none.xml").getRootElement());
		assertNull(new KXMLParser("/animation/none.xml").getRootElement());
	}

	@Test
	public void bornPointKeepsItsOrdersNumbers() {
		// Built in memory, so no asset is read here.
		UPXMLNode point = new UPXMLNode("born_point");
		for (String id : new String[] { "2", "5" }) {
			UPXMLNode order = new UPXMLNode("order");
			order.addAttribute("id", id);
			point.addSubNode(order);
		}
		STGBornPointData data = new STGBornPointData();
		data.importXML(point);
		// The numbers come back in sub-node order, each from that order's id attribute.
		assertArrayEquals(new int[] { 2, 5 }, data.getOrderNums());
	}
}
