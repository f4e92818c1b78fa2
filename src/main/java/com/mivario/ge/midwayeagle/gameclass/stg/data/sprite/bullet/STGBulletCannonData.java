/*
 * Holds the configuration of a cannon-type bullet, shaped like the blast data but without the
 * formation id or acceleration. The constructor tags the instance with TYPE_CANNON. importXML
 * copies the inherited id, three string references and two integers from one XML element. Until
 * importXML is called, the strings are null and the integers 0.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import toolset.java.DataTools;

public class STGBulletCannonData extends STGBulletData {
    private static final String ATTR_ACTION_ID_MOVE = "action_id_move";
    private static final String ATTR_ATTACK = "attack";
    private static final String ATTR_EFFECT_OVER_ID = "effect_over_id";
    private static final String ATTR_SPEED = "speed";

    public static final String XML_TAG_BULLET_CANNON = "bullet_cannon";

    private String animationId;
    private String actionMoveId;
    private String effectOverId;
    private int attack;
    private int speed;

    ////////////////////////////////////////////////////////////
    // CONSTRUCTOR METHODS
    ////////////////////////////////////////////////////////////
    public STGBulletCannonData() {
        super();
        // Without this line, getType would return the base default of -1.
        type = STGBulletData.TYPE_CANNON;
    }

    ////////////////////////////////////////////////////////////
    // GETTERS AND SETTERS
    ////////////////////////////////////////////////////////////
    public String getAnimationId() {
        return animationId;
    }
    public String getActionMoveId() {
        return actionMoveId;
    }
    public String getEffectOverId() {
        return effectOverId;
    }

    public int getAttack() {
        return attack;
    }
    public int getSpeed() {
        return speed;
    }

    /**
     * attack and speed go through DataTools.string2int. The id strings are kept exactly as the
     * element returns them, so this method does not detect a missing attribute.
     */
    public void importXML(UPXMLNode element) {
        id = element.attributeValue("id");
        animationId = element.attributeValue("animation_id");
        actionMoveId = element.attributeValue(ATTR_ACTION_ID_MOVE);
        effectOverId = element.attributeValue(ATTR_EFFECT_OVER_ID);
        attack = DataTools.string2int(element.attributeValue(ATTR_ATTACK));
        speed = DataTools.string2int(element.attributeValue(ATTR_SPEED));
    }
}
