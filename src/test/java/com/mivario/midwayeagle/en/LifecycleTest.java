package com.mivario.midwayeagle.en;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Issue 2: pause, resume and the screen-unlock broadcast reach the running scene's music. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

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
		shadowOf(host.activity.keyguardManager).setinRestrictedInputMode(true);
		host.controller.resume();
		host.frames(3);
		assertEquals(State.PAUSED, shadowOf(music).getState());
		shadowOf(host.activity.keyguardManager).setinRestrictedInputMode(false);
		host.activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.STARTED, shadowOf(music).getState());
	}
}
