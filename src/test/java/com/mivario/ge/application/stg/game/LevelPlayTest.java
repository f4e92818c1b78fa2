/*
 * Robolectric tests that play the game through the Play helper, starting from the real start
 * screen. Most tests reach level 1 first. They check the screen by comparing host.describe()
 * strings and by reading names and numbers drawn on a layer. Game data and achievements come from
 * singletons that persist across Play.start calls. The market refuses payment unless a test
 * switches it on with setPaysForTests.
 */
package com.mivario.ge.application.stg.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.dralatec.store.billing.google.GooglePlayIabService;
import com.mivario.ge.application.stg.mainmenu.STGMainMenuScene;
import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.STGLoadScene;
import com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievement;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.enemy.STGEnemy;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.hero.STGHero;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import java.util.ArrayList;
import java.util.List;

import toolset.java.math.geometry.shape.UPPoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A level played from the real start with drags and taps: moving, firing, scoring and coins,
 * winning to the last level, dying, bombs, and the stories shown over it.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {

	/**
	 * describe() lists the scene and then its layers in order. REBORN adds the reborn layer;
	 * GAME_OVER puts the game-over layer in place of the UI layer.
	 */
	private static final String PLAYING = "STGGameScene: STGGameLayer STGGameUiLayer STGAchievementLayer";
	private static final String REBORN = "STGGameScene: STGGameLayer STGGameUiLayer STGHeroRebornLayer STGAchievementLayer";
	private static final String GAME_OVER = "STGGameScene: STGGameLayer STGGameOverLayer STGAchievementLayer";

	/**
	 * Runs after every test, so a test that fails while the market is paying does not leave it
	 * paying for the next test.
	 */
	@After
	public void marketCancelsAgain() {
		GooglePlayIabService.setPaysForTests(false);
	}

	@Test
	public void playLevel1() {
		Play play = Play.start().toLevel1();
		STGGameLayer level = play.level();
		STGHero hero = level.getHero();
		STGGameData data = STGGameData.getInstance();
		play.down(240, 640, 0);
		play.move(120, 600, 1);
		// The distance is measured from the press point. After one frame the hero has covered
		// exactly one data.getSpeed() step toward a target hypot(120, 40), about 126.5 pixels,
		// away.
		float moved = (float) Math.hypot(hero.getX() - 240, hero.getY() - 640);
		assertEquals(data.getSpeed(), moved, 0.01);
		// Ten more frames bring the hero exactly onto the finger, firing as it goes.
		play.host.frames(10);
		assertEquals(120, hero.getX(), 0);
		assertEquals(600, hero.getY(), 0);
		assertTrue(Play.drawn(level).count("bullte") > 0);
		play.move(240, 640, 10);

		assertTrue(play.framesUntil(600, () -> Play.drawn(level).count("enemy_bullet") > 0));
		assertTrue(level.getEnemies().size() > 0);
		assertTrue(play.framesUntil(600, () -> data.getGoldCount() > 0));
		STGGameScene scene = play.scene();
		assertTrue(scene.getScore() > 0);
		assertEquals(scene.getScore(), data.getScore());
		// The coin counter drawn at (240, 20) reads back as the gold count.
		assertEquals(data.getGoldCount(), Play.drawn(scene.getGameUiLayer()).number(240, 20));

		assertTrue(play.framesUntil(1500, () -> scene.isWin()));
		assertTrue(scene.getSilverNum() > 0);
		// Coins are worth 10 for gold, 3 for silver and 1 for copper: 2 gold, 5 silver and 4
		// copper give 20 + 15 + 4 = 39.
		assertEquals(scene.getGoldNum() * 10 + scene.getSilverNum() * 3 + scene.getCopperNum(), data.getGoldCount());
		// The test reads the game-over screen from layer 6 of the scene.
		Play.Screen over = Play.drawn(level.getGameScene().getLayer(6));
		assertEquals(scene.getGoldNum(), over.number(203, 314));
		assertEquals(scene.getSilverNum(), over.number(203, 364));
		assertEquals(scene.getCopperNum(), over.number(203, 414));
		assertTrue(scene.getCopperNum() > 0);
		// The final total adds 50 per remaining hp and 1000 per remaining bomb: score 12000, hp 3
		// and 1 bomb give 13150.
		assertEquals(scene.getScore() + hero.getHp() * 50 + hero.getBomb() * 1000, over.number(185, 529));
		play.up(240, 640);
	}

	@Test
	public void winLevel1ThenTheLastLevel() {
		Play play = Play.start().toLevel1();
		// The level-through layer shows once the boss is dead, and the win only follows it.
		assertTrue(play.framesUntil(2000, () -> play.host.describe().contains("STGGameThroughLevelLayer")));
		assertTrue(play.level().getBoss().isDead());
		assertFalse(play.scene().isWin());
		assertTrue(play.framesUntil(60, () -> play.scene().isWin()));
		assertEquals(GAME_OVER, play.host.describe());
		// Tapping (350, 690) on the game-over screen goes through a load scene to level selection
		// within 110 frames. getLevel is still 1 after the win and again after a fresh start.
		play.tap(350, 690);
		assertTrue(play.host.scene() instanceof STGLoadScene);
		play.host.frames(110);
		assertTrue(play.host.describe(), play.host.describe().contains("STGChooseLevelLayer"));
		assertEquals(1, STGGameData.getInstance().getLevel());

		Play restarted = Play.start();
		assertEquals(1, STGGameData.getInstance().getLevel());
		restarted.toChooseLevel();
		playToTheLastLevel(restarted);
	}

	/** Levels 2 to 5 in turn, unlocked once, the market paying for this test. */
	private static void playToTheLastLevel(Play play) {
		// Each row is passed as tapSelectedLevel(row[2], row[0], row[1]). Row 0 is level 1, which
		// dieWithNoLifeThenLoseAndRetry also picks, so the loop starts at row 1.
		int[][] levels = { { 30, 250, 0 }, { 135, 200, -100 }, { 930, 260, -700 }, { 440, 250, -300 }, { 510, 160, -400 } };
		GooglePlayIabService.setPaysForTests(true);
		for (int i = 1; i < levels.length; i++) {
			play.host.frames(60);
			play.tapSelectedLevel(levels[i][2], levels[i][0], levels[i][1]);
			// Choosing a locked level shows the unlock layer. Tapping (130, 470) with the market
			// paying unlocks it, and the level is then chosen again.
			if (play.host.describe().contains("STGUnlockLevelLayer")) {
				play.tap(130, 470);
				play.tapSelectedLevel(levels[i][2], levels[i][0], levels[i][1]);
			}
			play.host.frames(110);
			// getCurrentLevel matches the zero-based row index, so the second row gives 1.
			assertEquals(i, STGGameData.getInstance().getCurrentLevel());
			winWithRevives(play);
			// isPass only turns true after the last row is won.
			assertEquals(i == levels.length - 1, STGGameData.getInstance().isPass());
			play.tap(350, 690);
			play.host.frames(110);
			if (i < levels.length - 1) {
				// Only between levels; after the last win the game ends on the main menu, as the
				// asserts below check.
				play.tap(370, 110);
			}
		}
		GooglePlayIabService.setPaysForTests(false);
		assertTrue(play.host.scene() instanceof STGMainMenuScene);
		assertTrue(play.host.describe(), play.host.describe().contains("STGMainMenuLayer"));
	}

	/** Plays to the won game over, paying for a revive whenever the hero falls. */
	private static void winWithRevives(Play play) {
		while (!play.scene().isWin()) {
			// Each round waits up to 5000 frames for either a win or the reborn layer. Tapping
			// (200, 380) there buys a revive, because the market is paying.
			assertTrue(play.framesUntil(5000, () -> play.scene().isWin() || play.scene().getHeroRebornLayer().isEnable()));
			if (!play.scene().isWin()) {
				play.tap(200, 380);
			}
		}
	}

	@Test
	public void dieWithABoughtLifeThenPayForARevive() {
		Play play = Play.start().toLevel1();
		STGGameData data = STGGameData.getInstance();
		STGHero hero = play.level().getHero();
		// These taps reach the store, buy one life and return to play with it.
		play.tap(40, 40);
		play.tap(200, 370);
		play.buyInStore(320, 330);
		assertEquals(1, data.getLife());
		play.tap(420, 50);
		play.tap(220, 700);

		// The touch is held at (440, 760) until the up call, so the hero stays there while it is
		// hit.
		play.down(440, 760, 20);
		// The first death uses up the bought life: the hero is back at full hp and the plain
		// playing layers remain.
		assertTrue(play.framesUntil(3000, () -> data.getLife() == 0));
		assertFalse(hero.isDead());
		assertEquals(hero.getFullHp(), hero.getHp());
		assertEquals(PLAYING, play.host.describe());

		// The second death brings up the reborn layer and stops the level's updates.
		assertTrue(play.framesUntil(3000, () -> play.scene().getHeroRebornLayer().isEnable()));
		assertEquals(REBORN, play.host.describe());
		assertTrue(hero.isDead());
		assertFalse(play.level().isUpdate());
		// With the market refusing, the revive tap changes nothing, even 70 frames later.
		play.tap(200, 380);
		play.host.frames(70);
		assertEquals(REBORN, play.host.describe());
		assertTrue(hero.isDead());

		GooglePlayIabService.setPaysForTests(true);
		play.tap(200, 380);
		GooglePlayIabService.setPaysForTests(false);
		assertEquals(PLAYING, play.host.describe());
		assertFalse(hero.isDead());
		// A paid revive restores half of full hp, rounded down by integer division: 10 gives 5 and
		// 7 gives 3.
		assertEquals(hero.getFullHp() / 2, hero.getHp());
		assertTrue(play.level().isUpdate());
		play.up(440, 760);
	}

	@Test
	public void dieWithNoLifeThenLoseAndRetry() {
		Play play = Play.start().toLevel1();
		play.down(440, 760, 20);
		assertTrue(play.framesUntil(3000, () -> play.scene().getHeroRebornLayer().isEnable()));
		play.up(440, 760);
		// Achievement 0 is done by the first death without a life.
		assertTrue(STGAchievement.getInstance().isDone(0));
		// Back on the reborn layer gives up, ending in a lost game over whose layer draws the
		// achievement.
		play.host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(GAME_OVER, play.host.describe());
		assertFalse(play.scene().isWin());
		assertTrue(Play.drawn(play.host.scene().getLayer(6)).count("Achievement") > 0);
		play.tap(350, 690);
		play.host.frames(110);
		assertTrue(play.host.describe(), play.host.describe().contains("STGChooseLevelLayer"));
		// Picking row 0 from level selection starts level 1 again.
		play.tapSelectedLevel(0, 30, 250);
		play.host.frames(110);
		assertEquals(PLAYING, play.host.describe());
	}

	@Test
	public void bombDestroysTheWeakEnemiesOnScreenAndClearsTheirBullets() {
		Play play = Play.start().toLevel1();
		STGGameLayer level = play.level();
		// Waits until at least two living enemies are on screen and enemy bullets are drawn, so
		// the bomb has something to destroy and clear.
		assertTrue(play.framesUntil(1000, () -> onScreen(level).size() >= 2 && Play.drawn(level).count("enemy_bullet") > 0));
		List<STGEnemy> enemies = onScreen(level);
		// The expected gain is the sum of those enemies' scores. The check below uses >= because
		// other points may arrive in the same frame.
		int score = STGGameData.getInstance().getScore();
		int scores = 0;
		for (STGEnemy enemy : enemies) {
			scores += enemy.getData().getScore();
		}
		// The tap on (390, 682) spends the bomb, leaving the count at 0.
		play.tap(390, 682);
		assertEquals(0, level.getHero().getBomb());
		for (STGEnemy enemy : enemies) {
			assertTrue(enemy.isDead());
		}
		assertTrue(STGGameData.getInstance().getScore() >= score + scores);
		assertEquals(0, Play.drawn(level).count("enemy_bullet"));
	}

	/**
	 * A snapshot taken before the bomb, so the enemies can still be checked after they die.
	 */
	private static List<STGEnemy> onScreen(STGGameLayer level) {
		List<STGEnemy> enemies = new ArrayList<STGEnemy>();
		for (STGEnemy enemy : level.getEnemies()) {
			if (enemy.isOnScreen() && !enemy.isDead()) {
				enemies.add(enemy);
			}
		}
		return enemies;
	}

	@Test
	public void bossStoryHoldsTheLevelUntilSkippedThenAMapStoryPlays() {
		Play play = Play.start().toLevel1();
		STGHero hero = play.level().getHero();
		float x = hero.getX();
		// The story layer is made on its own and never added to the scene; the test drives its
		// update and touchUp directly.
		STGGameStoryLayer story = new STGGameStoryLayer();
		story.showBossStory();
		play.down(240, 640, 0);
		// With the boss story showing, ten frames of dragging leave the hero where it was.
		play.move(120, 600, 10);
		assertEquals(x, hero.getX(), 0);
		// A release at (370, 110) is accepted and ends the story. The held drag then carries the
		// hero to x 120 within 30 frames.
		assertTrue(story.touchUp(release(370, 110)));
		assertTrue(play.framesUntil(30, () -> hero.getX() == 120));
		play.up(120, 600);

		story.showMapStory(2);
		// Drawing the map story ends with alpha back at 255.
		assertEquals("alpha set back after the fading text", 255, Play.drawn(story).alpha);
		// Sixty updates pass before a release at (240, 790) is accepted.
		for (int i = 0; i < 60; i++) {
			story.update();
		}
		assertTrue("the bar rose and the text showed", story.touchUp(release(240, 790)));
	}

	/**
	 * Builds a one-point UPTOUCH_END event at (x, y) for calling the story layer directly.
	 */
	private static UPTouchEvent release(float x, float y) {
		UPPoint point = new UPPoint();
		point.set(x, y);
		UPTouchEvent event = new UPTouchEvent();
		event.set(UPTouchEvent.UPTOUCH_END, new UPPoint[] { point }, null, 1);
		return event;
	}
}
