/*
 * Starts to the main menu and checks the menu music: its path makes a long-type sound whose
 * MediaPlayer is started and looping. It then taps the sound button twice. The first tap must stop
 * the player and leave both the long and short channels reporting not playing. The second must
 * restart the player and report both channels playing again.
 */
package com.mivario.midwayeagle.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSound;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The menu music, and the main menu's sound button (UPSoundManager -> NDKSound). */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	@Test
	public void menuMusicLoopsOnMusicChannelSoundButtonTurnsMusicAndEffectsOffAndOn() {
		Host host = Steps.menu();
		UPSoundManager sounds = UPSoundManager.getInstance();
		String menuPath = STGData.getInstance().getMenuSoundPath();
		// createSound is called with the same path here and in Steps.menuMusic. The test relies on
		// both calls giving the sound the menu already started.
		assertEquals(UPSound.SOUND_TYPE_LONG, sounds.createSound(menuPath).getType());
		MediaPlayer music = Steps.menuMusic();
		// The Robolectric shadow exposes the player's state machine, which the MediaPlayer API
		// does not.
		assertEquals(State.STARTED, shadowOf(music).getState());
		assertTrue(music.isLooping());

		Steps.tap(host, Steps.SOUND);
		assertFalse(music.isPlaying());
		assertFalse(sounds.isPlaying(UPSound.SOUND_TYPE_LONG));
		assertFalse(sounds.isPlaying(UPSound.SOUND_TYPE_SHORT));

		Steps.tap(host, Steps.SOUND);
		// The same player object must be back in STARTED, so turning sound on resumes the existing
		// player.
		assertEquals(State.STARTED, shadowOf(music).getState());
		assertTrue(sounds.isPlaying(UPSound.SOUND_TYPE_LONG));
		assertTrue(sounds.isPlaying(UPSound.SOUND_TYPE_SHORT));
	}
}
