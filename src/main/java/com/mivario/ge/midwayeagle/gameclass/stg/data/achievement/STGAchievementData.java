/*
 * Holds one achievement definition read from an XML element. importXML converts the id, kind and
 * target attributes to ints and keeps the frame name as a string, and the getters then return
 * those stored values unchanged.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.achievement;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import toolset.java.DataTools;

/**
 * 成就数据: one achievement element of /data/achievement.xml.
 */
public class STGAchievementData {
    /**
     * These are the attribute names importXML reads; the id attribute is read by its literal name
     * instead.
     */
    private static final String XML_ATTR_KIND = "kind";
    private static final String XML_ATTR_TARGET = "target";
    private static final String XML_ATTR_NAME_FRAME = "name_frame";

    private int id;
    private int kind; // 成就种类, STGAchievement.KIND_*
    private int target; // 达成所需的数量
    private String nameFrame; // "Achievement"动画中图标动作的名字

    ////////////////////////////////////////////////////////////
    // GETTERS AND SETTERS
    ////////////////////////////////////////////////////////////
    public int getId() {
        return id;
    }

    public int getKind() {
        return kind;
    }

    public int getTarget() {
        return target;
    }

    public String getNameFrame() {
        return nameFrame;
    }

    /**
     * Each call overwrites all four fields. The three numeric attributes go through
     * DataTools.string2int, and name_frame is kept exactly as attributeValue returns it.
     */
    public void importXML(UPXMLNode element) {
        id = DataTools.string2int(element.attributeValue("id"));
        kind = DataTools.string2int(element.attributeValue(XML_ATTR_KIND));
        target = DataTools.string2int(element.attributeValue(XML_ATTR_TARGET));
        nameFrame = element.attributeValue(XML_ATTR_NAME_FRAME);
    }
}
