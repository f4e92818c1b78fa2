/*
 * Enemy aircraft driven by its airplane data: hp and fire interval come from the data, and each
 * update advances the animation, then moves the enemy down by the data's speed, then counts down
 * the fire timer. Firing goes to the game layer's fireEnemyBullet with this enemy as the source,
 * damage goes through hurt, and the born point is only stored for others to read.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.sprite.enemy;

import com.mivario.ge.application.stg.game.STGGameLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.airplane.enemy.STGAirplaneEnemyData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points.STGBornPointData;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.STGSprite;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;

/**
 * 敌机: flies down at its speed and fires its bullet at the hero every fire_interval frames while on
 * screen; leaves below the screen. A boss stops at BOSS_STOP_Y until destroyed.
 */
public class STGEnemy extends STGSprite {
	public static final int BOSS_STOP_Y = 200;
	private static final int LEAVE_MARGIN = 100;

	private STGAirplaneEnemyData data;
	private boolean isBoss;
	private int hp;
	private int fireDelay;
	/**
	 * 出生点, so a looping born point knows when its enemies are gone.
	 */
	private STGBornPointData bornPoint;

	public STGEnemy(STGGameLayer gameLayer, STGAirplaneEnemyData data, boolean isBoss, STGBornPointData bornPoint) {
		super(gameLayer, data.getAnimationId());
		this.data = data;
		this.isBoss = isBoss;
		this.bornPoint = bornPoint;
		hp = data.getHp();
		// The timer starts full, so the first shot comes fire_interval frames after spawning, not
		// at once.
		fireDelay = data.getFireInterval();
		playAction(null, -1);
	}

	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	public STGAirplaneEnemyData getData() {
		return data;
	}
	public boolean isBoss() {
		return isBoss;
	}
	public int getHp() {
		return hp;
	}
	public STGBornPointData getBornPoint() {
		return bornPoint;
	}

	/**
	 * Lowers hp by attack; true when that destroys it.
	 */
	public boolean hurt(int attack) {
		// hp is clamped at 0, so every later call returns true again.
		hp -= attack;
		if (hp <= 0) {
			hp = 0;
			return true;
		}
		return false;
	}

	@Override
	public void update() {
		super.update();
		updateMove();
		updateFire();
	}

	private void updateMove() {
		float y = getY() + data.getSpeed();
		if (isBoss && y >= BOSS_STOP_Y) {
			// Example: at y 195 with speed 10 the next y of 205 is clamped to 200; a boss already
			// below 200 stays where it is instead of moving on.
			y = Math.max(BOSS_STOP_Y, getY());
		}
		setPosition(getX(), y);
		// Only non-boss enemies leave here; a boss is never marked dead by movement.
		if (!isBoss && y > GEDirector.getInstance().getScreenHeight() + LEAVE_MARGIN) {
			setDead(true);
		}
	}

	private void updateFire() {
		if (data.getBulletId() == null || data.getFireInterval() <= 0) {
			return;
		}
		fireDelay--;
		// The timer resets even while off screen, so missed shots are skipped rather than queued.
		if (fireDelay <= 0) {
			fireDelay = data.getFireInterval();
			if (isOnScreen()) {
				gameLayer.fireEnemyBullet(this);
			}
		}
	}
}
