/*
 * Holds the configuration of a rocket bullet: attack, speed, acceleration and its own hit points,
 * plus the inherited id and string references for the animation, the move action and
 * effect_over_id. The constructor tags the instance with TYPE_ROCKET, and importXML fills every
 * field from one XML element. Until then the strings are null and the integers 0.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import toolset.java.DataTools;

/*
 * 火箭数据
 */
public class STGBulletRocketData extends STGBulletData {
    private static final String ATTR_ACCELERATE = "accelerate";
    private static final String ATTR_ACTION_ID_MOVE = "action_id_move";
    private static final String ATTR_ATTACK = "attack";
    private static final String ATTR_EFFECT_OVER_ID = "effect_over_id";
    private static final String ATTR_HP = "hp";
    private static final String ATTR_SPEED = "speed";

    public static final String XML_TAG_BULLET_ROCKET = "bullet_rocket";

    private String animationId;
    private String actionMoveId;
    private String effectOverId;
    private int attack;
    private int speed;
    private int accelerate; // 加速度
    private int hp; // 子弹的血量

    ////////////////////////////////////////////////////////////
    // CONSTRUCTOR METHODS
    ////////////////////////////////////////////////////////////
    public STGBulletRocketData() {
        super();
        // Without this line, getType would report the base default of -1.
        type = STGBulletData.TYPE_ROCKET;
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

    public int getAccelerate() {
        return accelerate;
    }
    public int getHp() {
        return hp;
    }

    /**
     * Four integers go through DataTools.string2int: attack, speed, accelerate and hp. The id and
     * the three string references are copied unchanged from the element.
     */
    public void importXML(UPXMLNode element) {
        id = element.attributeValue("id");
        animationId = element.attributeValue("animation_id");
        actionMoveId = element.attributeValue(ATTR_ACTION_ID_MOVE);
        effectOverId = element.attributeValue(ATTR_EFFECT_OVER_ID);
        attack = DataTools.string2int(element.attributeValue(ATTR_ATTACK));
        speed = DataTools.string2int(element.attributeValue(ATTR_SPEED));
        accelerate = DataTools.string2int(element.attributeValue(ATTR_ACCELERATE));
        hp = DataTools.string2int(element.attributeValue(ATTR_HP));
    }
}
