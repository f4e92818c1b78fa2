/*
 * Plays the part of Android and the GL render thread around NDKActivity, so tests can drive the
 * whole program frame by frame. start() resets the program's singletons, builds the activity up to
 * visible, sets up graphics at the content's size and reports the GL surface as ready. frame()
 * then runs one pass of the render loop and lets the main looper run what falls due in that
 * interval. Touches reach the view and keys reach the activity as Android sends them, each
 * followed by frames, and scene() and describe() let tests read the running scene.
 */
package com.mivario.midwayeagle.en;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.mivario.ge.midwayeagle.gameclass.MainWindow;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.gameengine.GEScene;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchInputManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import gameengine.jvhe.unifyplatform.ndk.NDKGLSurfaceView;
import gameengine.jvhe.unifyplatform.ndk.NDKGraphics;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Does the host's and the device's part around NDKActivity, as Android and the GL render thread
 * would: builds the activity, reports the GL surface up, and runs the render loop's passes, taps
 * and keys. It holds no game logic.
 */
public class Host {

	/** Singletons of the program, dropped so that each start begins as a new process would. */
	private static final String[] SINGLETONS = {
			"com.mivario.ge.midwayeagle.gameclass.MainWindow",
			"com.mivario.ge.midwayeagle.gameengine.GEDirector",
			"com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimationManager",
			"com.mivario.ge.midwayeagle.uniteplatform.UPImageManager",
			"com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager",
			"com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchInputManager",
			"com.mivario.ge.midwayeagle.gameclass.stg.STGGameData",
			"com.mivario.ge.midwayeagle.gameclass.stg.data.STGData",
			"com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene",
			"com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievement",
			"com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievementEvent",
			"com.mivario.ge.application.stg.achievement.STGAchievementLayer",
			"gameengine.jvhe.unifyplatform.ndk.Font2Manager",
	};

	/**
	 * Public so tests can pause and resume the activity and read the view's size.
	 */
	public final ActivityController<NDKActivity> controller;
	public final NDKActivity activity;
	public final NDKGLSurfaceView view;
	private final UPGraphics graphics;
	/**
	 * Counts frame() calls; Launcher uses it to print once a second.
	 */
	private int frameCount = 0;

	private Host() {
		// The reset must come first, so the activity built next creates new instances instead of
		// reusing those of an earlier test.
		resetSingletons();
		// The host's media service: every sound file lasts longer than any run (a looping player's
		// restarts would pile up on the main looper).
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000000000, 0));
		// Brought up to visible so the content view is laid out and has the size that resize needs
		// below.
		controller = Robolectric.buildActivity(NDKActivity.class).create().start().resume().visible();
		activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The GL view is taken to be the content's first child.
		view = (NDKGLSurfaceView) content.getChildAt(0);
		// What the render thread does once its GL surface is up.
		graphics = UPGraphics.create();
		((NDKGraphics) graphics).init();
		((NDKGraphics) graphics).resize(content.getWidth(), content.getHeight());
		// The activity handles this message only when the main looper runs, hence the idle right
		// after.
		activity.getHandler().sendEmptyMessage(NDKActivity.MSG_EGL_CREATE_COMPLETE);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the program. */
	public static Host start() {
		return new Host();
	}

	private static void resetSingletons() {
		// Keys still held from an earlier run would otherwise keep counting.
		UPKeyManager.clearKey();
		for (String name : SINGLETONS) {
			try {
				Class<?> type = Class.forName(name);
				for (Field field : type.getDeclaredFields()) {
					int mod = field.getModifiers();
					// A static, non-final field of the class's own type is taken as its instance
					// and set to null, so the next getInstance() builds a new one.
					if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && field.getType() == type) {
						field.setAccessible(true);
						field.set(null, null);
					}
				}
			} catch (ReflectiveOperationException e) {
				// A missing class or a refused field access stops the start instead of leaving an
				// old instance in place.
				throw new IllegalStateException(e);
			}
		}
	}

	/** One pass of the render loop, then the main thread's messages of that interval. */
	public void frame() {
		// Input is gathered before the director updates, so a touch or key sent before frame() is
		// seen in this frame's update.
		UPKeyManager.update();
		UPTouchInputManager.getInstance().update();
		GEDirector director = GEDirector.getInstance();
		director.update();
		((NDKGraphics) graphics).render();
		director.draw(graphics);
		// Moves the main looper on by one animation interval, so messages posted with a delay in
		// that span run as they would on the device.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(director.getAnimationInterval()));
		frameCount++;
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	public int getFrameCount() {
		return frameCount;
	}

	/** A touch of the view at screen pixels x, y, as Android delivers it. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and the event is recycled once the view has
		// handled it.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.onTouchEvent(event);
		event.recycle();
	}

	/** Press, a frame, release, a frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A frame between press and release lets the game see the two in separate updates.
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A tap at a point of the logical 480x800 screen. */
	public void tapLogical(float x, float y) {
		// Scales from 480x800 to the view's pixels: on a view 960 px wide, x = 240 becomes 480.
		tap(x * view.getWidth() / 480f, y * view.getHeight() / 800f);
	}

	/** Key down, a frame, key up, a frame, each dispatched to the activity as Android does. */
	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}

	public GEScene scene() {
		return MainWindow.getInstance().runningScene;
	}

	/** The running scene's class and its enabled layers. */
	public String describe() {
		GEScene scene = scene();
		if (scene == null) {
			return "(no scene)";
		}
		StringBuilder text = new StringBuilder(scene.getClass().getSimpleName()).append(":");
		GELayer layer;
		// Layers are read from index 0 until getLayer returns null, and disabled ones are left
		// out, giving text such as "STGGameScene: STGGameLayer STGGameUiLayer".
		for (int i = 0; (layer = scene.getLayer(i)) != null; i++) {
			if (layer.isEnable()) {
				text.append(' ').append(layer.getClass().getSimpleName());
			}
		}
		return text.toString();
	}
}
