/*
 * Drives the program through Host, with taps on the GL view and keys through the activity, and
 * checks which menu layers end up enabled. Waits for loading or intros are loops bounded at 300
 * frames, so a stalled program fails an assertion instead of hanging. Screen points come from
 * Steps and from this file's own arrays, and all of them are passed to Steps.tap.
 */
package com.mivario.midwayeagle.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.mivario.ge.application.stg.game.STGInGameMenuLayer;
import com.mivario.ge.application.stg.mainmenu.STGAboutLayer;
import com.mivario.ge.application.stg.mainmenu.STGChooseLevelLayer;
import com.mivario.ge.application.stg.mainmenu.STGMainMenuLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Taps through the view and keys through the activity reach the layers. */
@RunWith(RobolectricTestRunner.class)
public class InputTest {

	/**
	 * Points for skipping the story and choosing the first level, given in the same form as the
	 * points in Steps.
	 */
	private static final int[] STORY_SKIP = { 370, 110 }, LEVEL_0 = { 245, 470 };

	@Test
	public void tapOnStartReachesMainMenuLayerOnceItsIntroEnablesTouch() {
		Host host = Host.start();
		// Up to 300 frames for the menu to load.
		for (int i = 0; i < 300 && !Steps.loaded(host); i++) {
			host.frame();
		}
		STGMainMenuLayer menu = Steps.mainLayer(host);
		// This tap comes during the menu's intro and must change nothing.
		Steps.tap(host, Steps.START);
		assertTrue("a tap during the intro is ignored", menu.isEnable());
		// Taps count only once the layer turns touch on.
		for (int i = 0; i < 300 && !menu.isTouchEnable(); i++) {
			host.frame();
		}
		// A quick tap, down and up within one frame, is one tap too.
		float x = Steps.CREDITS[0] * host.view.getWidth() / 480f, y = Steps.CREDITS[1] * host.view.getHeight() / 800f;
		// Both touches reach the view before the frame that reads them.
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		host.touch(MotionEvent.ACTION_UP, x, y);
		host.frame();
		assertTrue(host.describe(), Steps.layer(host, STGAboutLayer.class).isEnable());
		Steps.tap(host, Steps.ABOUT_BACK);
		Steps.tap(host, Steps.START);
		// Start disables the main menu and opens the level choice.
		assertFalse(menu.isEnable());
		assertTrue(host.describe(), Steps.layer(host, STGChooseLevelLayer.class).isEnable());
	}

	@Test
	public void backLeavesAboutOpensExitDialogOtherKeysPressNothingVolumeSteps() {
		Host host = Steps.menu();
		STGMainMenuLayer menu = Steps.mainLayer(host);
		Steps.tap(host, Steps.CREDITS);
		assertTrue(Steps.layer(host, STGAboutLayer.class).isEnable());
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Steps.layer(host, STGAboutLayer.class).isEnable());
		assertTrue(menu.isEnable());
		// Back from About only closed it and did not open the exit dialog.
		assertFalse(menu.isExit);

		// Keys without a mapping must not act as back.
		host.key(KeyEvent.KEYCODE_A);
		host.key(KeyEvent.KEYCODE_SEARCH);
		assertFalse("a key without a mapping pressed back", menu.isExit);
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue("back opens the exit dialog", menu.isExit);
		host.key(KeyEvent.KEYCODE_BACK);
		// A second back closes the exit dialog.
		assertFalse(menu.isExit);
		assertFalse("one back is one press and one release", UPKeyManager.isKeyHold(UPKey.getKeyAction(KeyEvent.KEYCODE_BACK)));
		// Opens the exit dialog again; the volume keys below must leave it open.
		host.key(KeyEvent.KEYCODE_BACK);

		AudioManager audio = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Each volume key press moves the music stream by one step: 5 goes to 6, then two presses
		// down give 4.
		host.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		host.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		host.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue("volume keys are no back key", menu.isExit);
	}

	@Test
	public void menuKeyInLevelOpensPauseMenu() {
		Host host = Steps.menu();
		Steps.tap(host, Steps.START);
		Steps.tap(host, STORY_SKIP);
		host.frames(20);
		Steps.tap(host, LEVEL_0);
		// Waits for the game scene and a load count of at least 100, then runs 30 more frames
		// before checking its layers.
		for (int i = 0; i < 300 && !(host.scene() instanceof STGGameScene
				&& STGGameScene.getInstance().getLoadCount() >= 100); i++) {
			host.frame();
		}
		host.frames(30);
		assertEquals("STGGameScene: STGGameLayer STGGameUiLayer STGAchievementLayer", host.describe());
		// Menu opens the pause layer over the level.
		host.key(KeyEvent.KEYCODE_MENU);
		assertTrue(host.describe(), Steps.layer(host, STGInGameMenuLayer.class).isEnable());
	}
}
