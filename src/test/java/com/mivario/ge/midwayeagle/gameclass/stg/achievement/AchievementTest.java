package com.mivario.ge.midwayeagle.gameclass.stg.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.format.Time;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.mivario.ge.application.stg.mainmenu.STGMainMenuScene;
import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.uniteplatform.UPFile;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSound;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;
import com.mivario.midwayeagle.en.Host;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main menu's side of achievements, from the real start: the achievements list, the shopping
 * achievement, the daily login, the loading layer, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

	/** Where STGAchievementMenuLayer puts icons and done marks, and the overlay its icon. */
	private static final int ICON_X = 60, MARK_X = 320, OVERLAY_X = 216, OVERLAY_Y = 140;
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
			if (d[0] == x) {
				found.add(new int[] { (int) d[1], (int) d[2] });
			}
		}
		return found;
	}

	/** Starts the program and waits until the main menu's intro is over and it takes taps. */
	private static Host startToMenu() {
		Host host = Host.start();
		host.frames(200);
		assertTrue(host.describe(), host.describe().contains("STGMainMenuLayer"));
		return host;
	}

	private static void touchLogical(Host host, int action, float x, float y) {
		host.touch(action, x * host.view.getWidth() / 480f, y * host.view.getHeight() / 800f);
		host.frame();
	}

	private static void openList(Host host) {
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
		assertEquals(6, icons.size());
		assertEquals(126, icons.get(0)[0]);
		for (int[] icon : icons) {
			assertTrue(icon[1] < 255);
		}
		assertEquals(0, at(list, MARK_X).size());
		// Dragging up scrolls to the end of the list: rows 1 to 6.
		touchLogical(host, MotionEvent.ACTION_DOWN, 240, 600);
		touchLogical(host, MotionEvent.ACTION_MOVE, 240, 300);
		touchLogical(host, MotionEvent.ACTION_UP, 240, 300);
		icons = at(draws(), ICON_X);
		assertEquals(6, icons.size());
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
		STGGameData.getInstance().addGoldCount(1000);
		host.tapLogical(411, 760);
		assertTrue(host.describe(), host.describe().contains("STGStoreLayer"));
		buy(host, 330, 185); // main gun, 500
		buy(host, 330, 340); // life, 150
		buy(host, 330, 340);
		assertEquals(200, STGGameData.getInstance().getGoldCount());
		assertFalse(STGAchievement.getInstance().isDone(SHOPPING_ID));
		assertEquals(0, at(draws(), OVERLAY_X).size());
		buy(host, 330, 495); // wingman, 200: 1000 spent
		assertEquals(0, STGGameData.getInstance().getGoldCount());
		assertEquals(1, at(draws(), OVERLAY_X).size());
		assertEquals(OVERLAY_Y, at(draws(), OVERLAY_X).get(0)[0]);

		// A new start reads it back: row 4 of the list is done, the others are not.
		host = startToMenu();
		openList(host);
		List<float[]> list = draws();
		List<int[]> icons = at(list, ICON_X);
		for (int i = 0; i < icons.size(); i++) {
			assertEquals("row " + i, i == SHOPPING_ID, icons.get(i)[1] == 255);
		}
		List<int[]> marks = at(list, MARK_X);
		assertEquals(1, marks.size());
		assertEquals(icons.get(SHOPPING_ID)[0] + 10, marks.get(0)[0]);
	}

	/** Starts the program and runs it to the main menu (its load step 70 counts the day). */
	private static Host last;

	private static void play() {
		if (last != null) {
			last.controller.pause().stop().destroy();
		}
		last = Host.start();
		last.frames(110);
	}

	/** Sets the date NDKlogin stored back to the day before today. */
	private static void storedLoginDayBefore() throws Exception {
		Time day = new Time();
		day.setToNow();
		day.monthDay--;
		day.normalize(false);
		UPFile file = UPFile.createFile();
		DataOutputStream out = file.openWrite("1945_login");
		out.writeInt(day.year);
		out.writeInt(day.month);
		out.writeInt(day.monthDay);
		file.close();
	}

	@Test
	public void aDayOfPlayCountsOncePerDay() throws Exception {
		play();
		play(); // the same day: not counted
		for (int day = 2; day <= 6; day++) {
			storedLoginDayBefore();
			play();
		}
		assertFalse(STGAchievement.getInstance().isDone(DAYS_ID));
		storedLoginDayBefore();
		play(); // the seventh day
		assertTrue(STGAchievement.getInstance().isDone(DAYS_ID));
	}

	@Test
	public void loadingLayerClosesOverTheFreshMenu() {
		Host host = Host.start();
		for (int i = 0; i < 200 && !(host.scene() instanceof STGMainMenuScene); i++) {
			host.frame();
		}
		assertTrue(host.describe(), host.describe().contains("STGLoadingLayer"));
		// Played at the switch: a short sound refuses to play again for a few frames.
		UPSound sound = UPSoundManager.getInstance().createSound(STGData.getInstance().getLoadSoundPath());
		assertFalse(sound.isPlayEnable());
		// The loading picture is drawn last, over the menu, fading each frame until it goes.
		int alpha = 256;
		int frames = 0;
		while (host.describe().contains("STGLoadingLayer")) {
			List<float[]> list = draws();
			int[] cover = null;
			for (int[] d : at(list, 0)) {
				cover = d[0] == 0 ? d : cover;
			}
			assertTrue(cover[1] < alpha);
			alpha = cover[1];
			assertTrue(list.indexOf(list.get(list.size() - 1)) > 0);
			host.frame();
			frames++;
		}
		assertTrue("frames " + frames, frames > 1 && frames <= 16);
		assertTrue(alpha < 255 / 2);
		for (int[] d : at(draws(), 0)) {
			assertEquals(255, d[1]);
		}
	}
}
