/*
 * Holds the configuration of a blast-type bullet, which importXML reads from one XML element and
 * which callers read back only through getters. The constructor sets the inherited type code to
 * TYPE_BLAST, so callers can branch on getType before casting. importXML fills the inherited id,
 * four string references and three integer parameters. Until importXML runs, the strings are null
 * and the integers 0, and each later call overwrites every field it reads.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import toolset.java.DataTools;

public class STGBulletBlastData extends STGBulletData {
    private static final String ATTR_ACCELERATE = "accelerate";
    private static final String ATTR_ACTION_ID_MOVE = "action_id_move";
    private static final String ATTR_ATTACK = "attack";
    private static final String ATTR_EFFECT_OVER_ID = "effect_over_id";
    private static final String ATTR_FORMATION_ID = "formation_id";
    private static final String ATTR_SPEED = "speed";

    public static final String XML_TAG_BULLET_BLAST = "bullet_blast";

    private String animationId;
    private String actionMoveId;
    private String effectOverId;
    private String formationId; // 阵型ID
    private int attack;
    private int speed;
    private int accelerate;

    ////////////////////////////////////////////////////////////
    // CONSTRUCTOR METHODS
    ////////////////////////////////////////////////////////////
    public STGBulletBlastData() {
        super();
        // Replaces the base default of -1, so getType reports the blast code.
        type = TYPE_BLAST;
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
    public String getFormationId() {
        return formationId;
    }
    public int getAttack() {
        return attack;
    }
    public int getSpeed() {
        return speed;
    }
    public int getAccelerate() {
        return accelerate;
    }

    /**
     * attack, speed and accelerate are converted with DataTools.string2int. The id and the string
     * references are stored exactly as attributeValue returns them, with no check for presence or
     * emptiness.
     */
    public void importXML(UPXMLNode element) {
        id = element.attributeValue("id");
        animationId = element.attributeValue("animation_id");
        actionMoveId = element.attributeValue(ATTR_ACTION_ID_MOVE);
        effectOverId = element.attributeValue(ATTR_EFFECT_OVER_ID);
        formationId = element.attributeValue(ATTR_FORMATION_ID);
        attack = DataTools.string2int(element.attributeValue(ATTR_ATTACK));
        speed = DataTools.string2int(element.attributeValue(ATTR_SPEED));
        accelerate = DataTools.string2int(element.attributeValue(ATTR_ACCELERATE));
    }
}
