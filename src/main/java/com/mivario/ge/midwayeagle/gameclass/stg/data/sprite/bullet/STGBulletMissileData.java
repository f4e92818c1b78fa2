/*
 * Holds the configuration of a missile bullet. Besides attack, movement and acceleration values,
 * it carries locking parameters (follow, follow speed, the interval between target locks and a
 * turn-angle limit) and its own hit points. The constructor tags the instance with TYPE_MISSILE,
 * and importXML fills every field from one XML element. The class only stores these values; the
 * movement and tracking behaviour comes from the code that reads the getters.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import toolset.java.DataTools;

/*
 * 导弹数据
 */
public class STGBulletMissileData extends STGBulletData {
    private static final String ATTR_ACCELERATE = "accelerate";
    private static final String ATTR_ACTION_ID_MOVE = "action_id_move";
    private static final String ATTR_ANGLE = "angle";
    private static final String ATTR_ATTACK = "attack";
    private static final String ATTR_EFFECT_OVER_ID = "effect_over_id";
    private static final String ATTR_FOLLOW = "follow";
    private static final String ATTR_FOLLOW_SPEED = "follow_speed";
    private static final String ATTR_HP = "hp";
    private static final String ATTR_MOVE_DURABLE = "move_durable";
    private static final String ATTR_MOVE_SPEED = "move_speed";
    private static final String ATTR_TARGET_INTERVAL = "target_interval";

    public static final String XML_TAG_BULLET_MISSILE = "bullet_missile";

    private String animationId;
    private String actionMoveId;
    private String effectOverId;
    private int attack;
    private int moveSpeed;
    private int moveDurable;
    private int followSpeed;
    private int follow;
    private int targetInterval; // 锁定敌机的间隔
    private int angle; // 锁定的时候，追踪调头的角度限制

    private int accelerate; // 加速度
    private int hp; // 子弹的血量

    ////////////////////////////////////////////////////////////
    // CONSTRUCTOR METHODS
    ////////////////////////////////////////////////////////////
    public STGBulletMissileData() {
        super();
        // Without this line, getType would stay at the base default of -1.
        type = STGBulletData.TYPE_MISSILE;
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
    public int getMoveSpeed() {
        return moveSpeed;
    }
    public int getMoveDurable() {
        return moveDurable;
    }
    public int getFollowSpeed() {
        return followSpeed;
    }
    public int getFollow() {
        return follow;
    }

    public int getTargetInterval() {
        return targetInterval;
    }
    public int getAngle() {
        return angle;
    }

    public int getAccelerate() {
        return accelerate;
    }
    public int getHp() {
        return hp;
    }

    /**
     * Nine integer attributes pass through DataTools.string2int: attack, moveSpeed, moveDurable,
     * followSpeed, follow, targetInterval, accelerate, hp and angle. No assignment depends on
     * another, so the order of these lines does not matter. The id and the three string references
     * are copied unchanged.
     */
    public void importXML(UPXMLNode element) {
        id = element.attributeValue("id");
        animationId = element.attributeValue("animation_id");
        actionMoveId = element.attributeValue(ATTR_ACTION_ID_MOVE);
        effectOverId = element.attributeValue(ATTR_EFFECT_OVER_ID);
        attack = DataTools.string2int(element.attributeValue(ATTR_ATTACK));
        moveSpeed = DataTools.string2int(element.attributeValue(ATTR_MOVE_SPEED));
        moveDurable = DataTools.string2int(element.attributeValue(ATTR_MOVE_DURABLE));
        followSpeed = DataTools.string2int(element.attributeValue(ATTR_FOLLOW_SPEED));
        follow = DataTools.string2int(element.attributeValue(ATTR_FOLLOW));
        targetInterval = DataTools.string2int(element.attributeValue(ATTR_TARGET_INTERVAL));
        accelerate = DataTools.string2int(element.attributeValue(ATTR_ACCELERATE));
        hp = DataTools.string2int(element.attributeValue(ATTR_HP));
        angle = DataTools.string2int(element.attributeValue(ATTR_ANGLE));
    }
}
