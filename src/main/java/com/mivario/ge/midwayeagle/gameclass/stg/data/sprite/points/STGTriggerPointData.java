/*
 * Holds a trigger point's configuration: an id and an animation reference kept as strings, and a
 * speed converted to int, all read by importXML from one XML element.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import toolset.java.DataTools;

/**
 * 触发点数据
 */
public class STGTriggerPointData {
    private static final String XML_ATTR_SPEED = "speed";

    private String id;
    private String animationId;
    private int speed;

    ////////////////////////////////////////////////////////////
    // GETTERS AND SETTERS
    ////////////////////////////////////////////////////////////
    public String getId() {
        return id;
    }
    public String getAnimationId() {
        return animationId;
    }
    public int getSpeed() {
        return speed;
    }

    /**
     * The fields stay null or 0 until this runs, and each call replaces all three.
     */
    public void importXML(UPXMLNode element) {
        id = element.attributeValue("id");
        animationId = element.attributeValue("animation_id");
        speed = DataTools.string2int(element.attributeValue(XML_ATTR_SPEED));
    }
}
