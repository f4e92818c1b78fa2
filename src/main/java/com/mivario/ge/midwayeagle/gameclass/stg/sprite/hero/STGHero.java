/*
 * Player aircraft: its data comes from the STGData singleton, while full hp, speed, lives, bought
 * bombs and missile attack live in the STGGameData singleton and are read fresh each time. Touch
 * input only sets a target point through moveTo; each update advances the animation and, while
 * alive, steps toward that point and counts down the cannon and missile timers, handing new
 * bullets to the game layer. Damage flows from hurt into die, which spends a life and either
 * revives at once or opens the reborn layer.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.sprite.hero;

import com.mivario.ge.application.stg.game.STGGameLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.airplane.hero.STGAirplaneHeroData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletData;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.STGSprite;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.bullet.STGBullet;

/**
 * 主角: follows the finger at STGGameData's speed, fires its cannon and homing missiles at fixed
 * intervals, and releases bombs. Full hp is STGGameData's hp.
 */
public class STGHero extends STGSprite {
	public static final int START_X = 240;
	public static final int START_Y = 640;
	/**
	 * 向上飞行的角度
	 */
	private static final float ANGLE_UP = -90;
	private static final int CANNON_OFFSET_Y = -32;
	private static final int MISSILE_OFFSET_X = 24;

	private STGAirplaneHeroData data;
	private int hp;
	private int bomb; // 本关剩下的炸弹
	private float targetX;
	private float targetY;
	private int fireDelay;
	private int missileDelay;

	public STGHero(STGGameLayer gameLayer) {
		this(gameLayer, STGData.getInstance().getAirplaneHeroData());
	}

	private STGHero(STGGameLayer gameLayer, STGAirplaneHeroData data) {
		super(gameLayer, data.getAnimationId());
		this.data = data;
		playAction(data.getActionId(), -1);
		init();
	}

	/**
	 * Full hp, the level's bombs, at the start position.
	 */
	public void init() {
		hp = getFullHp();
		bomb = data.getBomb();
		setDead(false);
		// stop must follow setPosition, so the move target becomes the start point and the hero
		// does not fly back to an old target.
		setPosition(START_X, START_Y);
		stop();
		// Both timers start full, so the first shots come one interval after init.
		fireDelay = data.getFireInterval();
		missileDelay = data.getMissileInterval();
	}

	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	public int getHp() {
		return hp;
	}
	public int getFullHp() {
		return STGGameData.getInstance().getHp();
	}
	public int getBomb() {
		return bomb;
	}
	public void setLife(int life) {
		STGGameData.getInstance().setLife(life);
	}

	/**
	 * 0: half hp, 1: full hp.
	 */
	public void reborn(int type) {
		if (type == 0) {
			// Integer division: a full hp of 7 gives 3.
			hp = getFullHp() / 2;
		} else {
			hp = getFullHp();
		}
		setDead(false);
	}

	/**
	 * A bomb of the level, else a bought one, else the buy-bomb layer.
	 */
	public void releaseSkill() {
		if (isDead()) {
			return;
		}
		STGGameData gameData = STGGameData.getInstance();
		// Level bombs are spent first, then the bought stock in STGGameData; only when both are
		// empty does the buy layer open, and then no blast is released.
		if (bomb > 0) {
			bomb--;
			gameLayer.releaseBlast(data.getBlastId());
		} else if (gameData.getBombValue() > 0) {
			gameData.releaseBomb();
			gameLayer.releaseBlast(data.getBlastId());
		} else {
			gameLayer.getGameScene().goBuyBombLayer();
		}
	}

	/**
	 * Lowers hp; at 0 the hero explodes and loses a life: with lives left (not below 0) it is
	 * reborn at once with full hp, else the reborn layer opens.
	 */
	public void hurt(int attack) {
		if (isDead()) {
			return;
		}
		// Ignored while dead, so hits taken while the reborn layer is open do nothing.
		hp -= attack;
		if (hp <= 0) {
			hp = 0;
			die();
		}
	}

	private void die() {
		setDead(true);
		gameLayer.addEffect(data.getEffectId(), getX(), getY());
		STGGameData gameData = STGGameData.getInstance();
		gameData.addLife(-1);
		// With lives left, the hero is marked dead and revived within this same call, so isDead
		// only stays true when the lives have run out; going from 1 life to 0 still revives at
		// once.
		if (gameData.getLife() >= 0) {
			reborn(1);
		} else {
			gameLayer.getGameScene().goRebornLayer();
		}
	}

	////////////////////////////////////////////////////////////
	// MOVE
	////////////////////////////////////////////////////////////
	/**
	 * Sets the point the hero flies to.
	 */
	public void moveTo(float x, float y) {
		targetX = x;
		targetY = y;
	}

	public void stop() {
		targetX = getX();
		targetY = getY();
	}

	@Override
	public void update() {
		super.update();
		// The animation above still advances while dead, but movement and firing stop.
		if (isDead()) {
			return;
		}
		updateMove();
		updateFire();
	}

	/**
	 * At most STGGameData.getSpeed() px a frame toward the target.
	 */
	private void updateMove() {
		float dx = targetX - getX();
		float dy = targetY - getY();
		float distance = (float) Math.sqrt(dx * dx + dy * dy);
		int speed = STGGameData.getInstance().getSpeed();
		// Snapping when within one step lands exactly on the target and avoids dividing by a zero
		// distance. Example: dx 30, dy 40, distance 50 and speed 10 move by 6, 8.
		if (distance <= speed) {
			setPosition(targetX, targetY);
		} else {
			move(dx * speed / distance, dy * speed / distance);
		}
	}

	private void updateFire() {
		fireDelay--;
		if (fireDelay <= 0) {
			fireDelay = data.getFireInterval();
			// The cannon fires from 32 px above the hero and keeps the bullet data's own attack.
			fire(data.getBulletId(), 0, CANNON_OFFSET_Y, -1);
		}
		missileDelay--;
		if (missileDelay <= 0) {
			missileDelay = data.getMissileInterval();
			int missileAttack = STGGameData.getInstance().getMissileAttack();
			// Two missiles, 24 px to each side, both take the missile attack from STGGameData
			// instead of their data's attack.
			fire(data.getMissileId(), -MISSILE_OFFSET_X, 0, missileAttack);
			fire(data.getMissileId(), MISSILE_OFFSET_X, 0, missileAttack);
		}
	}

	/**
	 * Fires a bullet upward; attack -1 keeps the bullet data's attack.
	 */
	private void fire(String bulletId, int offsetX, int offsetY, int attack) {
		STGBulletData bulletData = STGData.getInstance().getBulletData(bulletId);
		// An unknown bullet id fires nothing.
		if (bulletData == null) {
			return;
		}
		STGBullet bullet = new STGBullet(gameLayer, bulletData, true, getX() + offsetX, getY() + offsetY, ANGLE_UP);
		if (attack != -1) {
			bullet.setAttack(attack);
		}
		gameLayer.addBullet(bullet);
	}
}
