/*
 * Holds a warn point's configuration: an id, an animation reference and a sound reference, copied
 * as plain strings by importXML from one XML element.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

public class STGWarnPointData {
    /**
     * Unlike the other data classes, this class names its public tag string KEY_WARN_POINT rather
     * than XML_TAG_, so code looking for it must use this name.
     */
    public static final String KEY_WARN_POINT = "warn_point";

    private static final String KEY_SOUND = "sound";
    private String id;
    private String animationID;

    private String sound;

    ////////////////////////////////////////////////////////////
    // GETTERS AND SETTERS
    ////////////////////////////////////////////////////////////
    public String getId() {
        return id;
    }
    public String getAnimationID() {
        return animationID;
    }

    public String getSound() {
        return sound;
    }

    /**
     * Nothing is converted or checked; each field receives whatever attributeValue returns for its
     * attribute.
     */
    public void importXML(UPXMLNode element) {
        id = element.attributeValue("id");
        animationID = element.attributeValue("animation_id");
        sound = element.attributeValue(KEY_SOUND);
    }
}
