/*
 * Checks that activity pause and resume and the user-present broadcast reach the game. For the
 * menu this shows in the music player's state through Robolectric's media shadow. In a level it
 * shows in the map's distance field, and the map counts as stopped while distance stays the same
 * across frames.
 */
package com.mivario.midwayeagle.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.mivario.ge.application.stg.game.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Pause, resume and the screen-unlock broadcast reach the running scene: its music, a level's play. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	/**
	 * describe() text with the pause menu in place of the game UI.
	 */
	private static final String PAUSED = "STGGameScene: STGGameLayer STGInGameMenuLayer STGAchievementLayer";
	private static final String BUY_BOMB = "STGGameScene: STGGameLayer STGGameUiLayer STGBuyBombLayer STGAchievementLayer";

	@Test
	public void pauseResumeAndUnlockBroadcastPauseAndPlayMenuMusic() {
		Host host = Steps.menu();
		MediaPlayer music = Steps.menuMusic();
		assertEquals(State.STARTED, shadowOf(music).getState());
		host.controller.pause();
		assertEquals(State.PAUSED, shadowOf(music).getState());
		host.controller.resume();
		assertEquals(State.STARTED, shadowOf(music).getState());

		// Unlocked while paused: nothing plays. Resumed behind the lock screen: the music waits
		// for the user to unlock.
		host.controller.pause();
		host.activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.PAUSED, shadowOf(music).getState());
		// While restricted input mode is set, a resume by itself leaves the music paused.
		shadowOf(host.activity.keyguardManager).setinRestrictedInputMode(true);
		host.controller.resume();
		host.frames(3);
		assertEquals(State.PAUSED, shadowOf(music).getState());
		// Only once that mode clears does the user-present broadcast start the music.
		shadowOf(host.activity.keyguardManager).setinRestrictedInputMode(false);
		host.activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.STARTED, shadowOf(music).getState());
	}

	@Test
	public void pauseInALevelOpensThePauseMenuAndStopsTheMap() {
		Play play = Play.start().toLevel1();
		play.host.controller.pause();
		// Read while paused and compared again after 60 frames and a resume.
		Object distance = Steps.field(play.level(), "distance");
		play.host.frames(30);
		play.host.controller.resume();
		play.host.frames(30);
		// Resuming a level shows the pause menu rather than going on with play.
		assertEquals(PAUSED, play.host.describe());
		assertEquals(distance, Steps.field(play.level(), "distance"));
		// This tap lets the map move again.
		play.tap(220, 700);
		play.host.frames(30);
		assertNotEquals(distance, Steps.field(play.level(), "distance"));

		// Two taps here bring up the buy-bomb layer.
		play.tap(390, 682);
		play.tap(390, 682);
		distance = Steps.field(play.level(), "distance");
		// A pause and resume over the buy-bomb layer keep that layer up and the map still.
		play.host.controller.pause();
		play.host.controller.resume();
		play.host.frames(30);
		assertEquals(BUY_BOMB, play.host.describe());
		assertEquals(distance, Steps.field(play.level(), "distance"));
	}
}
