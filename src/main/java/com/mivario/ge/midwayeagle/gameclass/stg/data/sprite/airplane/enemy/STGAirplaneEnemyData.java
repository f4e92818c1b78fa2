/*
 * Holds one enemy aircraft type read from an enemy element. importXML stores the id and the
 * animation, bullet and effect references as strings. It converts hp, speed, fire interval, score
 * and coin kind to ints. The getters return the stored values with nothing computed.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.airplane.enemy;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import toolset.java.DataTools;

/**
 * 敌机数据, filled from an enemy element by importXML.
 */
public class STGAirplaneEnemyData {
	/**
	 * Tag name other code can match when picking enemy elements; importXML itself never checks the
	 * element's name.
	 */
	public static final String XML_TAG_ENEMY = "enemy";

	private String id;
	private String animationId;
	private int hp;
	private int speed; // 向下飞行的速度
	private String bulletId;
	private int fireInterval; // 发射间隔(帧)
	private int score;
	/**
	 * 掉落的金币: 0 gold, 1 silver, 2 copper; any other value drops nothing.
	 */
	private int coin;
	private String effectId; // 爆炸特效

	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	public String getId() {
		return id;
	}
	public String getAnimationId() {
		return animationId;
	}
	public int getHp() {
		return hp;
	}
	public int getSpeed() {
		return speed;
	}
	public String getBulletId() {
		return bulletId;
	}
	public int getFireInterval() {
		return fireInterval;
	}
	public int getScore() {
		return score;
	}
	public int getCoin() {
		return coin;
	}
	public String getEffectId() {
		return effectId;
	}

	/**
	 * Each call replaces all nine fields. String attributes are stored exactly as attributeValue
	 * returns them, and only the numeric ones go through DataTools.string2int.
	 */
	public void importXML(UPXMLNode element) {
		id = element.attributeValue("id");
		animationId = element.attributeValue("animation_id");
		hp = DataTools.string2int(element.attributeValue("hp"));
		speed = DataTools.string2int(element.attributeValue("speed"));
		bulletId = element.attributeValue("bullet_id");
		fireInterval = DataTools.string2int(element.attributeValue("fire_interval"));
		score = DataTools.string2int(element.attributeValue("score"));
		coin = DataTools.string2int(element.attributeValue("coin"));
		effectId = element.attributeValue("effect_id");
	}
}
