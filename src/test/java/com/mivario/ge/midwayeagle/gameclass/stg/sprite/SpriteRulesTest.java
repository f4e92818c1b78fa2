/*
 * Starts level 1 from the real start and checks the rules sprites follow, against their own data.
 * Cannon, rocket and missile bullets are stepped by update and compared with positions worked out
 * from speed, acceleration and turn limits. Hits are checked at the edge of the body boxes and for
 * damage taken once. Coins are checked for kinds, values and leaving the screen, and lives for
 * never going below -1. Bullets and coins are built on the running level and added to it, so
 * frames advance them as in play.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivario.ge.application.stg.game.Play;
import com.mivario.ge.application.stg.game.STGGameLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletCannonData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletMissileData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletRocketData;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.bullet.STGBullet;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.coin.STGCoin;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.hero.STGHero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the level rests on, in a level started from the real start: bullet movement, hits by
 * boxes, coins, and lives.
 */
@RunWith(RobolectricTestRunner.class)
public class SpriteRulesTest {

	@Test
	public void eachBulletTypeMovesByItsData() {
		Play play = Play.start().toLevel1();
		STGGameLayer level = play.level();
		STGData data = STGData.getInstance();

		STGBulletCannonData cannonData = (STGBulletCannonData) data.getBulletData("h0");
		// Angle -90 moves straight up by speed each update: y = 400 - i * speed, x fixed.
		STGBullet cannon = new STGBullet(level, cannonData, true, 240, 400, -90);
		for (int i = 1; i <= 3; i++) {
			cannon.update();
			assertEquals(240, cannon.getX(), 0.001);
			assertEquals(400 - i * cannonData.getSpeed(), cannon.getY(), 0.001);
		}

		STGBulletRocketData rocketData = (STGBulletRocketData) data.getBulletData("e1");
		STGBullet rocket = new STGBullet(level, rocketData, false, 100, 100, 90);
		float y = 100;
		for (int i = 1; i <= 3; i++) {
			rocket.update();
			// Speed grows by accelerate each update: after 3 updates y = 100 + 3 * speed + 6 *
			// accelerate.
			y += rocketData.getSpeed() + i * rocketData.getAccelerate();
			assertEquals(y, rocket.getY(), 0.001);
		}

		// An enemy missile turns toward the hero by at most its angle, every target_interval frames
		// while it lasts.
		STGBulletMissileData missileData = (STGBulletMissileData) data.getBulletData("e2");
		STGBullet missile = new STGBullet(level, missileData, false, 100, 100, 0);
		STGHero hero = level.getHero();
		for (int frame = 1; frame <= missileData.getMoveDurable() + 10; frame++) {
			float angle = missile.getAngle();
			double aim = Math.toDegrees(Math.atan2(hero.getY() - missile.getY(), hero.getX() - missile.getX()));
			// It re-aims on frames 1, 1 + interval and so on while the move lasts. Each turn is
			// clamped to plus or minus the angle: with a limit of 5 and the hero 30 degrees off,
			// it turns 5.
			boolean reAim = frame <= missileData.getMoveDurable() && (frame - 1) % missileData.getTargetInterval() == 0;
			double turn = reAim ? Math.max(-missileData.getAngle(), Math.min(missileData.getAngle(), aim - angle)) : 0;
			float fromX = missile.getX();
			float fromY = missile.getY();
			missile.update();
			assertEquals(angle + turn, missile.getAngle(), 0.01);
			// Each step is moveSpeed long whether the missile turns or not.
			assertEquals(missileData.getMoveSpeed(), Math.hypot(missile.getX() - fromX, missile.getY() - fromY), 0.01);
		}
	}

	@Test
	public void hitsGoByTheBodyBoxes() {
		Play play = Play.start().toLevel1();
		STGGameLayer level = play.level();
		STGHero hero = level.getHero();
		STGBullet bullet = new STGBullet(level, STGData.getInstance().getBulletData("e0"), false, 0, 0, 90);
		short[] heroBox = hero.getBox(0, 0);
		short[] box = bullet.getBox(0, 0);
		// box[0] and box[2] are offset and width: this x puts the bullet's left edge on the hero's
		// right edge. Touching is no hit; one pixel in is.
		float touching = hero.getX() + heroBox[0] + heroBox[2] - box[0];
		bullet.setPosition(touching, hero.getY());
		assertFalse(bullet.isCollide(hero));
		bullet.setPosition(touching - 1, hero.getY());
		assertTrue(bullet.isCollide(hero));

		int hp = hero.getHp();
		level.addBullet(bullet);
		play.host.frame();
		// Damage is taken once on the first frame; the second frame takes no more.
		assertEquals(hp - bullet.getAttack(), hero.getHp());
		play.host.frame();
		assertEquals(hp - bullet.getAttack(), hero.getHp());
	}

	@Test
	public void coinKindsAndValues() {
		Play play = Play.start().toLevel1();
		String[] actions = { "jin", "yin", "tong" };
		// Kinds 0 to 2 are worth 10, 3 and 1, each shown by its own action.
		int[] values = { 10, 3, 1 };
		for (int kind = 0; kind < 3; kind++) {
			STGCoin coin = new STGCoin(play.level(), kind);
			assertTrue(STGCoin.isCoin(kind));
			assertEquals(values[kind], coin.getValue());
			assertTrue(coin.isCurrentActionIdx(coin.getActionId(actions[kind])));
		}
		// Kind 3 is not a coin.
		assertFalse(STGCoin.isCoin(3));

		STGCoin coin = new STGCoin(play.level(), STGCoin.KIND_GOLD);
		// Placed near the bottom, the coin is dead within 100 updates.
		coin.setPosition(240, 780);
		for (int i = 0; i < 100; i++) {
			coin.update();
		}
		assertTrue(coin.isDead());
	}

	/** Two lethal hits in one frame, and a lost game retried, still leave the lives at -1. */
	@Test
	public void livesGoBelowZeroOnlyOnce() {
		Play play = Play.start().toLevel1();
		// Two lethal bullets land in one frame, yet the lives stop at -1.
		killHero(play);
		assertEquals(-1, STGGameData.getInstance().getLife());
		assertTrue(play.scene().getHeroRebornLayer().isEnable());
		assertEquals(0, Play.drawn(play.scene().getGameUiLayer()).number(62, 682));

		// These taps leave the lost game for the choose-level page, where level 1 is started
		// again.
		play.tap(390, 240);
		play.tap(350, 690);
		play.host.frames(110);
		play.tapSelectedLevel(0, 30, 250);
		play.host.frames(110);
		killHero(play);
		assertEquals(-1, STGGameData.getInstance().getLife());
	}

	private static void killHero(Play play) {
		STGGameLayer level = play.level();
		STGHero hero = level.getHero();
		for (int i = 0; i < 2; i++) {
			// An e0 bullet on the hero's position with attack equal to full HP, so either one is
			// lethal.
			STGBullet bullet = new STGBullet(level, STGData.getInstance().getBulletData("e0"), false, hero.getX(), hero.getY(), 90);
			bullet.setAttack(hero.getFullHp());
			level.addBullet(bullet);
		}
		play.host.frame();
	}
}
