/*
 * Holds one effect's configuration: its id, the animation and action it uses, and a sound
 * reference. importXML reads all four as plain strings from one XML element, with no conversion or
 * check. The fields are null until importXML is called.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.effect;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

/**
 * 特效数据
 */
public class STGEffectData {
    private static final String ATTR_ACTION_ID = "action_id";
    private static final String ATTR_SOUND = "sound";

    public static final String XML_TAG_EFFECT = "effect";

    private String id;
    private String animationId;
    private String actionId; // 动作
    private String sound; // 特效的音效
    ////////////////////////////////////////////////////////////
    // GETTERS AND SETTERS
    ////////////////////////////////////////////////////////////
    public String getId() {
        return id;
    }
    public String getAnimationId() {
        return animationId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getSound() {
        return sound;
    }

    /**
     * There are no numeric attributes here, so unlike the bullet classes no DataTools conversion
     * is needed.
     */
    public void importXML(UPXMLNode element) {
        id = element.attributeValue("id");
        animationId = element.attributeValue("animation_id");
        actionId = element.attributeValue(ATTR_ACTION_ID);
        sound = element.attributeValue(ATTR_SOUND);
    }
}
