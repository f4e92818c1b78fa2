/*
 * Each instance looks up its asset path by sound id and opens it once at construction. Long sounds
 * get their own prepared MediaPlayer; short ones are loaded into a SoundPool shared by all
 * instances. play, pause and stop then act on whichever of the two was opened, and release frees
 * only this instance's part.
 */
package gameengine.jvhe.unifyplatform.ndk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.mivario.ge.midwayeagle.uniteplatform.UPDebugTools;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSound;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundInfo;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;
import com.mivario.midwayeagle.en.NDKActivity;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * A sound asset on Android: short sounds through one shared SoundPool, long ones (music) through
 * their own MediaPlayer. Both play on the music stream. A sound that cannot be opened is logged
 * and stays silent.
 */
public class NDKSound extends UPSound {

	/**
	 * The shared pool plays at most 8 streams at once.
	 */
	private static final int MAX_STREAMS = 8;

	/**
	 * 短音乐共用
	 */
	private static SoundPool soundPool = null;

	/**
	 * 短音乐：SoundPool 的声音 id 和最近一次播放的流 id
	 */
	private int soundId = 0;
	/**
	 * Only the most recent play is kept, so pause and stop reach that stream alone while earlier
	 * overlapping plays run on.
	 */
	private int streamId = 0;

	/**
	 * 长音乐
	 */
	private MediaPlayer mediaPlayer = null;

	/**
	 * Finds its path the way J2meSound does: the first registered path whose id matches.
	 */
	public NDKSound(int id, int type) {
		// type is set first, so getType works even when the path lookup fails.
		this.type = type;
		String path = null;
		Hashtable<String, UPSoundInfo> pathCastId = UPSoundManager
				.getInstance().getPathCastId();
		Iterator<Map.Entry<String, UPSoundInfo>> iter = pathCastId.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, UPSoundInfo> entry = iter.next();
			UPSoundInfo soundInfo = entry.getValue();
			if (id == soundInfo.id) {
				path = entry.getKey();
				break;
			}
		}
		// With no path there is no player and no sound id, so every later call does nothing.
		if (path == null) {
			UPDebugTools.logError("NDKSound: no path for sound id " + id);
			return;
		}
		try {
			// Asset paths have no leading slash, so "/sound/a.ogg" becomes "sound/a.ogg". openFd
			// throws for an asset stored compressed, and the catch below handles that.
			AssetFileDescriptor afd = NDKActivity.getInstance().getAssets()
					.openFd(path.startsWith("/") ? path.substring(1) : path);
			try {
				if (type == SOUND_TYPE_LONG) {
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					// prepare blocks until the music is ready to start.
					mediaPlayer.prepare();
				} else {
					if (soundPool == null) {
						soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
					}
					// SoundPool loads asynchronously, so a play right after construction may give
					// no sound.
					soundId = soundPool.load(afd, 1);
				}
			} finally {
				// The descriptor closes once it has been handed over, whether or not that
				// succeeded.
				afd.close();
			}
		} catch (Exception e) {
			UPDebugTools.logError("NDKSound: can't open " + path + ": " + e);
			// Undoes a half-finished open, for example a MediaPlayer whose prepare failed, so the
			// object stays silent.
			release();
		}
	}

	public int getType() {
		return type;
	}

	/**
	 * Plays once for loop 1, n times for n, forever for -1 (music: forever for -1, else once).
	 */
	public void play() {
		// Nothing plays while the inherited isPlayEnable check fails.
		if (!isPlayEnable()) {
			return;
		}
		if (mediaPlayer != null) {
			// MediaPlayer only loops forever or plays once, so a count such as 3 still plays once.
			mediaPlayer.setLooping(loop == -1);
			mediaPlayer.start();
		} else if (soundPool != null && soundId != 0) {
			// SoundPool counts extra repeats: loop 1 gives 0 and plays once, loop 3 gives 2 and
			// plays three times, loop 0 also plays once, and any negative value loops forever. A
			// failed play returns 0, and that becomes the stream id.
			streamId = soundPool.play(soundId, 1.0f, 1.0f, 1, loop < 0 ? -1 : Math.max(loop - 1, 0), 1.0f);
		}
	}

	public void pause() {
		if (mediaPlayer != null) {
			// Only a started player is paused.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		} else if (soundPool != null && streamId != 0) {
			soundPool.pause(streamId);
		}
	}

	public void setLoop(int count) {
		// Takes effect at the next play.
		loop = count;
	}

	/**
	 * Music goes back to its start, ready to play again.
	 */
	public void stop() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
			// Pausing and seeking to 0 keeps the player prepared, which MediaPlayer.stop would
			// not, so play can start again without another prepare.
			mediaPlayer.seekTo(0);
		} else if (soundPool != null && streamId != 0) {
			soundPool.stop(streamId);
			// The stream id is forgotten, so a later pause does nothing.
			streamId = 0;
		}
	}

	/**
	 * Both parts are nulled or zeroed, so a second call does nothing. The shared pool stays in
	 * place for the other sounds.
	 */
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (soundPool != null && soundId != 0) {
			soundPool.unload(soundId);
			soundId = 0;
			streamId = 0;
		}
	}

	/**
	 * 音乐音量加一档
	 */
	public static void setVolumeUp() {
		adjustMusicVolume(AudioManager.ADJUST_RAISE);
	}

	/**
	 * 音乐音量减一档
	 */
	public static void setVolumeDown() {
		adjustMusicVolume(AudioManager.ADJUST_LOWER);
	}

	private static void adjustMusicVolume(int direction) {
		AudioManager audioManager = (AudioManager) NDKActivity.getInstance()
				.getSystemService(Context.AUDIO_SERVICE);
		// Flags 0 changes the volume without showing the system volume UI. Both players and the
		// pool play on the music stream, so one step affects every sound.
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0);
	}
}
