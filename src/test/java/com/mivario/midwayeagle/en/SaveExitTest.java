/*
 * Robolectric tests that change the game's state through Steps taps and frames, then call
 * Steps.menu() again and check the state seen on the new start. They cover gold and a bomb bought
 * in the store, the map story shown only on the first visit, and gold added while the exit dialog
 * is open. The exit test installs NoExit, so System.exit throws ExitCalled instead of ending the
 * JVM. It always puts the previous SecurityManager back in finally, so later tests run without
 * NoExit.
 */
package com.mivario.midwayeagle.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Environment;
import android.view.KeyEvent;

import com.mivario.ge.application.stg.game.STGGameStoryLayer;
import com.mivario.ge.application.stg.mainmenu.STGMainMenuLayer;
import com.mivario.ge.application.stg.mainmenu.STGStoreLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;

import java.io.File;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Progress saved and read back across starts; the map story shown once; the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class SaveExitTest {

	/**
	 * Logical point tapped on the store layer to buy one bomb, in the same coordinate space as the
	 * points in Steps.
	 */
	private static final int[] BUY_BOMB = { 140, 185 };

	@Test
	public void goldAndBombBoughtInStoreAreReadBackOnNextStart() {
		// With external storage reported unmounted, the check below that "me2014" exists under
		// getFilesDir() shows where the save went when external storage is unavailable.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Host host = Steps.menu();
		// A fresh start holds 0 gold, since the exit test reads back exactly the 33 it adds. So
		// the 70 read back below means the bomb took 120 - 70 = 50.
		STGGameData.getInstance().addGoldCount(120);
		Steps.tap(host, Steps.SHOP);
		Steps.tap(host, BUY_BOMB);
		// The store keeps its result in a private field, so it is read by reflection. Any other
		// state means the tap did not buy.
		assertEquals(STGStoreLayer.STATE_BUY_SUCCESS, Steps.field(Steps.layer(host, STGStoreLayer.class), "state"));
		assertTrue("saved in the app's own files", new File(host.activity.getFilesDir(), "me2014").exists());

		// The returned Host is not needed; only the data seen after this new start is checked.
		Steps.menu();
		STGGameData data = STGGameData.getInstance();
		assertEquals(70, data.getGoldCount());
		assertEquals(1, data.getBombValue());
	}

	@Test
	public void mapStoryShowsOnceAcrossVisitsAndStarts() {
		Host host = Steps.menu();
		Steps.tap(host, Steps.START);
		assertTrue(Steps.layer(host, STGGameStoryLayer.class).isEnable());
		// Tap on the story screen, then 20 frames, before the back key takes the player back to
		// the menu.
		Steps.tap(host, new int[] { 370, 110 });
		host.frames(20);
		host.key(KeyEvent.KEYCODE_BACK);
		host.frames(20);
		Steps.tap(host, Steps.START);
		// On the second visit in the same run, the story layer must stay disabled.
		assertFalse(Steps.layer(host, STGGameStoryLayer.class).isEnable());

		// A new start must still skip the story, so having seen it has to outlive the run.
		host = Steps.menu();
		Steps.tap(host, Steps.START);
		assertFalse(Steps.layer(host, STGGameStoryLayer.class).isEnable());
	}

	@Test
	public void exitDialogNoReturnsToMenuYesSavesThenExits() {
		Host host = Steps.menu();
		// The layer is fetched once and kept, so its isExit and enable flags can be watched across
		// the taps.
		STGMainMenuLayer menu = Steps.mainLayer(host);
		Steps.tap(host, Steps.EXIT);
		assertTrue(menu.isExit);
		Steps.tap(host, Steps.EXIT_NO);
		assertFalse(menu.isExit);
		assertTrue(menu.isEnable());

		Steps.tap(host, Steps.EXIT);
		// Gold is added after the dialog opened, so only a save made by Yes can bring these 33
		// back on the next start.
		STGGameData.getInstance().addGoldCount(33);
		// The current manager is kept so finally can restore it even when an assertion fails.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new NoExit());
		try {
			// If the tap returns without calling System.exit, nothing throws and fail ends the
			// test.
			Steps.tap(host, Steps.EXIT_YES);
			fail("no System.exit");
		} catch (ExitCalled e) {
			assertEquals(0, e.status);
		} finally {
			System.setSecurityManager(before);
		}
		// The menu layer stays disabled after Yes, although the exit itself was intercepted.
		assertFalse(menu.isEnable());
		Steps.menu();
		assertEquals("saved before the exit", 33, STGGameData.getInstance().getGoldCount());
	}

	/**
	 * Extends SecurityException, which is unchecked. It can leave checkExit and System.exit and
	 * travel back up through the tap, carrying the status passed to exit.
	 */
	private static final class ExitCalled extends SecurityException {
		final int status;

		ExitCalled(int status) {
			this.status = status;
		}
	}

	/** Lets everything but System.exit, which it turns into ExitCalled. */
	private static final class NoExit extends SecurityManager {
		/**
		 * The empty body grants every other permission. The inherited check would consult the
		 * access controller and could refuse operations the test and Robolectric need.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			throw new ExitCalled(status);
		}
	}
}
