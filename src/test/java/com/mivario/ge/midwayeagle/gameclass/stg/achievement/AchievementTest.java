/*
 * Starts the program for real under Robolectric and checks achievements as the main menu shows
 * them. It covers the list and its scrolling, the shopping achievement after spending in the
 * store, the daily count across restarts, the loading layer's fade, and kill targets with this
 * game's event list. Layout is read through Recorder, which keeps each image's translated x, y and
 * current alpha, and at() picks out the draws at one x. playAfter ends one Host and starts another
 * after moving the shadow clock, so whatever a test checks after it must have been saved. The
 * helpers rely on their frame counts being enough for each page to appear before the next tap.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.mivario.ge.application.stg.mainmenu.STGMainMenuScene;
import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.achievement.STGAchievementData;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSound;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;
import com.mivario.midwayeagle.en.Host;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The main menu's side of achievements, from the real start: the achievements list, the shopping
 * achievement, the daily login, the loading layer, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

	/** Where STGAchievementMenuLayer puts icons and done marks, and the overlay its icon. */
	private static final int ICON_X = 60, MARK_X = 320, OVERLAY_X = 216, OVERLAY_Y = 140;
	/**
	 * Indexes into the achievement rows as isDone and the list order use them.
	 */
	private static final int SHOPPING_ID = 4, DAYS_ID = 6;

	/** Records each image drawn: x, y (after translation) and alpha. */
	static class Recorder extends UPGraphics {
		final List<float[]> draws = new ArrayList<float[]>();
		private final Stack<float[]> stack = new Stack<float[]>();
		private float tx, ty;
		private int alpha = 255;

		public void setAlpha(int alpha) { this.alpha = alpha; }
		public void setClip(int x, int y, int w, int h) { }
		public void push() { stack.push(new float[] { tx, ty }); }
		public void pop() { float[] t = stack.pop(); tx = t[0]; ty = t[1]; }
		public void translate2D(float x, float y) { tx += x; ty += y; }
		public void drawString(String text, int rgb, int x, int y, int anchor) { }
		public void fillAlphaRect(int rgb, int alpha, float x, float y, float w, float h) { }
		public void drawImage(int image, int sx, int sy, int sw, int sh, float dx, float dy, boolean flipX) {
			// The alpha stored is whatever setAlpha set last; push and pop do not save it.
			draws.add(new float[] { dx + tx, dy + ty, alpha });
		}
	}

	/** The running scene drawn once more, into a recorder. */
	private static List<float[]> draws() {
		Recorder g = new Recorder();
		GEDirector.getInstance().draw(g);
		return g.draws;
	}

	/** Draws at x: {y, alpha} each. */
	private static List<int[]> at(List<float[]> draws, int x) {
		List<int[]> found = new ArrayList<int[]>();
		for (float[] d : draws) {
			// The x comparison is exact, so a draw off by a fraction is not counted.
			if (d[0] == x) {
				// y and alpha are truncated to ints.
				found.add(new int[] { (int) d[1], (int) d[2] });
			}
		}
		return found;
	}

	/** Starts the program and waits until the main menu's intro is over and it takes taps. */
	private static Host startToMenu() {
		Host host = Host.start();
		// Describe is the assertion message, so a failure shows which layers were up.
		host.frames(200);
		assertTrue(host.describe(), host.describe().contains("STGMainMenuLayer"));
		return host;
	}

	private static void touchLogical(Host host, int action, float x, float y) {
		// Same scaling as a logical tap, but each call advances just one frame.
		host.touch(action, x * host.view.getWidth() / 480f, y * host.view.getHeight() / 800f);
		host.frame();
	}

	private static void openList(Host host) {
		// The achievements button at the bottom left; the checks require the list to replace the
		// menu, not sit over it.
		host.tapLogical(65, 760);
		assertTrue(host.describe(), host.describe().contains("STGAchievementMenuLayer"));
		assertFalse(host.describe(), host.describe().contains("STGMainMenuLayer"));
	}

	private static void assertBackOnMenu(Host host) {
		assertTrue(host.describe(), host.describe().contains("STGMainMenuLayer"));
		assertFalse(host.describe(), host.describe().contains("STGAchievementMenuLayer"));
	}

	@Test
	public void achievementsButtonOpensTheListThatScrollsAndGoesBack() {
		Host host = startToMenu();
		openList(host);
		// Rows 0 to 5 show, none done on a new start: faded icons, no done marks.
		List<float[]> list = draws();
		List<int[]> icons = at(list, ICON_X);
		// Six rows show, and the first icon is at y 126.
		assertEquals(6, icons.size());
		assertEquals(126, icons.get(0)[0]);
		for (int[] icon : icons) {
			// Alpha below 255 marks a faded icon, meaning not done.
			assertTrue(icon[1] < 255);
		}
		assertEquals(0, at(list, MARK_X).size());
		// Dragging up scrolls to the end of the list: rows 1 to 6.
		touchLogical(host, MotionEvent.ACTION_DOWN, 240, 600);
		touchLogical(host, MotionEvent.ACTION_MOVE, 240, 300);
		touchLogical(host, MotionEvent.ACTION_UP, 240, 300);
		icons = at(draws(), ICON_X);
		assertEquals(6, icons.size());
		// After the drag the icons run from 106 to 606, 100 apart. Row 1, once at 226, moved up
		// 120, and row 0 is out of view.
		assertEquals(106, icons.get(0)[0]);
		assertEquals(606, icons.get(5)[0]);
		// The back button, then the back key.
		host.tapLogical(56, 777);
		assertBackOnMenu(host);
		openList(host);
		host.key(KeyEvent.KEYCODE_BACK);
		assertBackOnMenu(host);
	}

	/** Taps an item box of the store, then the result box's OK. */
	private static void buy(Host host, int x, int y) {
		host.tapLogical(x, y);
		host.tapLogical(240, 470);
	}

	@Test
	public void spendingThousandGoldCompletesTheShoppingAchievement() {
		Host host = startToMenu();
		// Exactly the 1000 gold the four buys cost, so the last buy leaves 0.
		STGGameData.getInstance().addGoldCount(1000);
		// The store button on the main menu.
		host.tapLogical(411, 760);
		assertTrue(host.describe(), host.describe().contains("STGStoreLayer"));
		buy(host, 330, 185); // main gun, 500
		buy(host, 330, 340); // life, 150
		buy(host, 330, 340);
		// 1000 - 500 - 150 - 150 = 200: 800 spent, short of the target.
		assertEquals(200, STGGameData.getInstance().getGoldCount());
		assertFalse(STGAchievement.getInstance().isDone(SHOPPING_ID));
		// No overlay icon has been drawn yet.
		assertEquals(0, at(draws(), OVERLAY_X).size());
		buy(host, 330, 495); // wingman, 200: 1000 spent
		assertEquals(0, STGGameData.getInstance().getGoldCount());
		// The overlay appears once, at y 140.
		assertEquals(1, at(draws(), OVERLAY_X).size());
		assertEquals(OVERLAY_Y, at(draws(), OVERLAY_X).get(0)[0]);

		// A new start reads it back: row 4 of the list is done, the others are not.
		host = playAfter(host, Duration.ZERO);
		host.frames(90); // the menu's intro
		openList(host);
		List<float[]> list = draws();
		List<int[]> icons = at(list, ICON_X);
		for (int i = 0; i < icons.size(); i++) {
			// Only the shopping row is at full alpha.
			assertEquals("row " + i, i == SHOPPING_ID, icons.get(i)[1] == 255);
		}
		List<int[]> marks = at(list, MARK_X);
		assertEquals(1, marks.size());
		// Its done mark lies within 50 of its icon's y.
		assertTrue(Math.abs(marks.get(0)[0] - icons.get(SHOPPING_ID)[0]) < 50); // on its row
	}

	/**
	 * Ends the program that ran (as its process would end), lets the time pass, and starts it
	 * again up to the main menu, whose load step 70 counts the day.
	 */
	private static Host playAfter(Host before, Duration later) {
		// Pause, stop, destroy: the order an activity ends in.
		before.controller.pause().stop().destroy();
		// Moves Robolectric's system clock, which the day count reads.
		ShadowSystemClock.advanceBy(later);
		Host host = Host.start();
		// The 110 frames reach the menu's load step 70, where the day is counted.
		host.frames(110);
		return host;
	}

	@Test
	public void aDayOfPlayCountsOncePerDay() {
		// The first start is day 1.
		Host host = Host.start();
		host.frames(110);
		// Ten minutes later is the same day, so the count stays at one.
		host = playAfter(host, Duration.ofMinutes(10)); // the same day: not counted
		for (int day = 2; day <= 6; day++) {
			// Five restarts a day apart make days 2 to 6, which is still not enough.
			host = playAfter(host, Duration.ofDays(1));
		}
		assertFalse(STGAchievement.getInstance().isDone(DAYS_ID));
		playAfter(host, Duration.ofDays(1)); // the seventh day
		assertTrue(STGAchievement.getInstance().isDone(DAYS_ID));
	}

	@Test
	public void loadingLayerClosesOverTheFreshMenu() {
		Host host = Host.start();
		// Stops on the first frame the main menu scene is current, within 200 frames.
		for (int i = 0; i < 200 && !(host.scene() instanceof STGMainMenuScene); i++) {
			host.frame();
		}
		assertTrue(host.describe(), host.describe().contains("STGLoadingLayer"));
		// Played at the switch: a short sound refuses to play again for a few frames.
		UPSound sound = UPSoundManager.getInstance().createSound(STGData.getInstance().getLoadSoundPath());
		assertFalse(sound.isPlayEnable());
		// The loading picture is drawn over the menu, fading each frame until it goes.
		int alpha = 256;
		int frames = 0;
		while (host.describe().contains("STGLoadingLayer")) {
			assertTrue(frames++ < 30);
			List<float[]> list = draws();
			int cover = -1;
			for (int i = 0; i < list.size(); i++) {
				// Keeps the last draw at (0, 0) in draw order; an index above 0 means something,
				// the menu, was drawn before it.
				cover = list.get(i)[0] == 0 && list.get(i)[1] == 0 ? i : cover;
			}
			assertTrue("drawn over the menu", cover > 0);
			// Alpha must fall strictly on every frame.
			assertTrue(list.get(cover)[2] < alpha);
			alpha = (int) list.get(cover)[2];
			host.frame();
		}
		// The layer must go within 2 to 16 frames, last seen below half alpha.
		assertTrue("frames " + frames, frames > 1 && frames <= 16);
		assertTrue(alpha < 255 / 2);
		// Once it is gone, every draw at x 0 is at full alpha again.
		for (int[] d : at(draws(), 0)) {
			assertEquals(255, d[1]);
		}
	}

	@Test
	public void killTargetsAreReachedExactlyAndProgressSurvivesANewRead() {
		Host host = Host.start();
		host.frames(110);
		STGAchievement achievement = STGAchievement.getInstance();
		// Row 0's target is 1 kill, met exactly.
		achievement.addKillEnemy(1);
		assertTrue(achievement.isDone(0)); // target 1
		// 1 + 98 = 99 kills, one short of row 1's 100.
		achievement.addKillEnemy(98);
		assertFalse(achievement.isDone(1)); // 99 of 100
		achievement.saveData(); // as the game scene does when a level ends
		// The new start reads the saved 99 back, so one more kill completes row 1.
		playAfter(host, Duration.ZERO);
		achievement = STGAchievement.getInstance();
		assertTrue(achievement.isDone(0));
		assertFalse(achievement.isDone(1));
		achievement.addKillEnemy(1);
		assertTrue(achievement.isDone(1));
		List<STGAchievementData> datas = STGData.getInstance().getAchievementDatas();
		// This game's list holds only row 1, the one completed since the restart; row 0 was done
		// in the earlier run.
		assertEquals(datas.subList(1, 2), STGAchievementEvent.getInstance().getGameEventList());
	}

	@Test
	public void thisGamesListEmptiesWhenALevelStarts() {
		Host host = startToMenu();
		// One kill completes row 0 and puts one event in this game's list.
		STGAchievement.getInstance().addKillEnemy(1);
		assertEquals(1, STGAchievementEvent.getInstance().getGameEventList().size());
		host.tapLogical(180, 575); // start
		host.tapLogical(400, 119); // skip the map's story
		host.frames(60);
		host.tapLogical(130, 410); // the first level
		host.frames(110);
		assertTrue(host.describe(), host.scene() instanceof STGGameScene);
		// Starting a level has emptied the list.
		assertEquals(0, STGAchievementEvent.getInstance().getGameEventList().size());
	}
}
