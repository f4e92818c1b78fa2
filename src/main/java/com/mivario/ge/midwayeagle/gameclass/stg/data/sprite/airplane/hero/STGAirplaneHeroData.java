/*
 * Holds the player aircraft's settings read from the hero element. importXML keeps the animation,
 * action, bullet, missile, blast and effect references as strings. It converts hp, the cannon and
 * missile intervals and the per-level bomb count to ints. Nothing is derived; the getters return
 * the stored values.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.airplane.hero;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import toolset.java.DataTools;

/**
 * 主角飞机数据, filled from the hero element by importXML.
 */
public class STGAirplaneHeroData {
	/**
	 * Tag name for matching the hero element; importXML does not check the name of the element it
	 * is given.
	 */
	public static final String XML_TAG_HERO = "hero";

	private String animationId;
	private String actionId;
	private int hp;
	private String bulletId; // 机炮子弹
	private int fireInterval; // 机炮发射间隔(帧)
	private String missileId; // 导弹
	private int missileInterval; // 导弹发射间隔(帧)
	private int bomb; // 每关的炸弹数量
	private String blastId; // 炸弹的子弹
	private String effectId; // 爆炸特效

	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	public String getAnimationId() {
		return animationId;
	}
	public String getActionId() {
		return actionId;
	}
	public int getHp() {
		return hp;
	}
	public String getBulletId() {
		return bulletId;
	}
	public int getFireInterval() {
		return fireInterval;
	}
	public String getMissileId() {
		return missileId;
	}
	public int getMissileInterval() {
		return missileInterval;
	}
	public int getBomb() {
		return bomb;
	}
	public String getBlastId() {
		return blastId;
	}
	public String getEffectId() {
		return effectId;
	}

	/**
	 * Replaces every field on each call. Unlike STGAirplaneEnemyData there is no id attribute, and
	 * the five numeric fields go through DataTools.string2int.
	 */
	public void importXML(UPXMLNode element) {
		animationId = element.attributeValue("animation_id");
		actionId = element.attributeValue("action_id");
		hp = DataTools.string2int(element.attributeValue("hp"));
		bulletId = element.attributeValue("bullet_id");
		fireInterval = DataTools.string2int(element.attributeValue("fire_interval"));
		missileId = element.attributeValue("missile_id");
		missileInterval = DataTools.string2int(element.attributeValue("missile_interval"));
		bomb = DataTools.string2int(element.attributeValue("bomb"));
		blastId = element.attributeValue("blast_id");
		effectId = element.attributeValue("effect_id");
	}
}
