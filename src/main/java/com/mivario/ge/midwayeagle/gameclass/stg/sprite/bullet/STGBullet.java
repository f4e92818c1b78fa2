/*
 * Moving projectile whose behaviour comes from one of three bullet-data kinds. The constructor
 * resolves the animation from the data before the superclass is built, then copies attack, speed,
 * acceleration and the end-effect id into fields, so attack can be overridden afterwards. Each
 * update advances the animation, counts moveTime, lets a missile re-aim through the game layer's
 * findTarget, adds acceleration to speed and moves along angle; once it is more than 50 px outside
 * the screen it is marked dead.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.sprite.bullet;

import com.mivario.ge.application.stg.game.STGGameLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletCannonData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletMissileData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletRocketData;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.STGSprite;

/**
 * 子弹 of the hero or of an enemy. A cannon flies straight at its speed, a rocket speeds up by
 * accelerate every frame, a missile re-aims at the nearest target every target_interval frames
 * (turning at most angle degrees) during its first move_durable frames.
 */
public class STGBullet extends STGSprite {
	private static final int SCREEN_MARGIN = 50;

	private STGBulletData data;
	private boolean isHeroBullet;
	private int attack;
	private float speed;
	private float accelerate;
	/**
	 * 飞行方向(度): 0 right, 90 down, -90 up.
	 */
	private float angle;
	private String effectOverId;
	private int moveTime = 0;

	public STGBullet(STGGameLayer gameLayer, STGBulletData data, boolean isHeroBullet, float x, float y, float angle) {
		// A static helper is used because the animation name is needed in the super call, before
		// any field is set.
		super(gameLayer, getAnimationId(data));
		this.data = data;
		this.isHeroBullet = isHeroBullet;
		this.angle = angle;
		setPosition(x, y);
		initData();
	}

	private static String getAnimationId(STGBulletData data) {
		if (data instanceof STGBulletCannonData) {
			return ((STGBulletCannonData) data).getAnimationId();
		} else if (data instanceof STGBulletRocketData) {
			return ((STGBulletRocketData) data).getAnimationId();
		}
		// Any data that is neither cannon nor rocket is cast as missile data, so another kind
		// throws ClassCastException here and again in initData.
		return ((STGBulletMissileData) data).getAnimationId();
	}

	private void initData() {
		String actionId;
		if (data instanceof STGBulletCannonData) {
			STGBulletCannonData cannon = (STGBulletCannonData) data;
			actionId = cannon.getActionMoveId();
			effectOverId = cannon.getEffectOverId();
			attack = cannon.getAttack();
			speed = cannon.getSpeed();
		} else if (data instanceof STGBulletRocketData) {
			STGBulletRocketData rocket = (STGBulletRocketData) data;
			actionId = rocket.getActionMoveId();
			effectOverId = rocket.getEffectOverId();
			attack = rocket.getAttack();
			speed = rocket.getSpeed();
			accelerate = rocket.getAccelerate();
		} else {
			STGBulletMissileData missile = (STGBulletMissileData) data;
			actionId = missile.getActionMoveId();
			effectOverId = missile.getEffectOverId();
			attack = missile.getAttack();
			speed = missile.getMoveSpeed();
			accelerate = missile.getAccelerate();
		}
		playAction(actionId, -1);
	}

	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	public boolean isHeroBullet() {
		return isHeroBullet;
	}
	public int getAttack() {
		return attack;
	}
	public void setAttack(int attack) {
		this.attack = attack;
	}
	public float getSpeed() {
		return speed;
	}
	public float getAngle() {
		return angle;
	}
	public String getEffectOverId() {
		return effectOverId;
	}

	@Override
	public void update() {
		super.update();
		moveTime++;
		if (data.getType() == STGBulletData.TYPE_MISSILE) {
			updateMissile((STGBulletMissileData) data);
		}
		// Acceleration is applied before moving, so a rocket with speed 5 and accelerate 1 moves 6
		// px on its first frame; cannons leave accelerate at its default 0.
		speed += accelerate;
		double radian = Math.toRadians(angle);
		// Angle in degrees becomes a unit vector scaled by speed: at -90, cos is about 0 and sin
		// is -1, so the bullet moves speed px up the screen.
		move((float) (Math.cos(radian) * speed), (float) (Math.sin(radian) * speed));
		if (isOutOfScreen(SCREEN_MARGIN)) {
			setDead(true);
		}
	}

	/**
	 * Re-aims on frames 1, 1 + target_interval, ... up to move_durable.
	 */
	private void updateMissile(STGBulletMissileData missile) {
		int interval = missile.getTargetInterval();
		// moveTime is already 1 on the first update, hence the minus one; an interval of 0 or less
		// turns re-aiming off and also avoids a modulo by zero.
		if (moveTime <= missile.getMoveDurable() && interval > 0 && (moveTime - 1) % interval == 0) {
			STGSprite target = gameLayer.findTarget(this);
			if (target != null) {
				turnTo(target.getX(), target.getY(), missile.getAngle());
			}
		}
	}

	/**
	 * Turns toward the point by at most maxAngle degrees.
	 */
	public void turnTo(float x, float y, int maxAngle) {
		float targetAngle = (float) Math.toDegrees(Math.atan2(y - getY(), x - getX()));
		float turn = targetAngle - angle;
		// Wraps the difference into -180..180 so the turn takes the short way, even when angle
		// itself has drifted past ±180, since angle is never wrapped.
		while (turn > 180) {
			turn -= 360;
		}
		while (turn < -180) {
			turn += 360;
		}
		// Example: angle -90 and a target at 170 give 260, wrapped to -100 and clamped by maxAngle
		// 30 to -30, so the new angle is -120.
		if (turn > maxAngle) {
			turn = maxAngle;
		} else if (turn < -maxAngle) {
			turn = -maxAngle;
		}
		angle += turn;
	}
}
