/*
 * Singleton frame driver: each update clears the new-scene flag, updates the running scene through
 * MainWindow, then the sound manager, then counts down the screen shake. Each draw wraps
 * MainWindow's drawing in a graphics push and pop and offsets everything while a shake is on.
 * Scene switches go through runWithScene, which frees the scene being left.
 */
package com.mivario.ge.midwayeagle.gameengine;

import com.mivario.ge.midwayeagle.gameclass.MainWindow;
import com.mivario.ge.midwayeagle.uniteplatform.UPDevice;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;

/**
 * 导演类. Runs one scene at a time through MainWindow, updates the sound manager and shakes the
 * screen while a shake is on.
 */
public class GEDirector {

	private static GEDirector instance = null;

	/**
	 * Set by MainWindow when the scene changes; scene and layer loops stop for that frame.
	 */
	public boolean isNewScene = false;

	// 每帧间隔(毫秒)
	private static final long ANIMATION_INTERVAL = 33;

	// 震屏剩余帧数与幅度
	private int shakeFrames = 0;
	private static final int SHAKE_RANGE = 6;

	public static GEDirector getInstance() {
		// Created lazily on the first call, with no locking.
		if (instance == null) {
			instance = new GEDirector();
		}
		return instance;
	}

	public int getScreenWidth() {
		return UPDevice.GetScreenWidth();
	}

	public int getScreenHeight() {
		return UPDevice.GetScreenHeight();
	}

	public long getAnimationInterval() {
		// 33 ms a frame is about 30 frames a second.
		return ANIMATION_INTERVAL;
	}

	/**
	 * Frees the running scene, unless it is the given one, then runs the given scene.
	 */
	public void runWithScene(GEScene scene) {
		MainWindow mainWindow = MainWindow.getInstance();
		GEScene leftScene = mainWindow.runningScene;
		// Running the same scene again skips free, which would otherwise empty its layers.
		if (leftScene != null && leftScene != scene) {
			leftScene.free();
		}
		mainWindow.runWithScene(scene);
	}

	public void update() {
		// Cleared first, so only a scene change made during this update stops the layer and sprite
		// loops.
		isNewScene = false;
		MainWindow mainWindow = MainWindow.getInstance();
		if (mainWindow.runningScene != null) {
			mainWindow.internalUpdate();
		}
		UPSoundManager.getInstance().update();
		if (shakeFrames > 0) {
			shakeFrames--;
		}
	}

	public void draw(UPGraphics g) {
		g.push();
		if (shakeFrames > 0) {
			// 奇偶帧左右上下交替
			int offset = (shakeFrames & 1) == 0 ? SHAKE_RANGE : -SHAKE_RANGE;
			g.translate2D(offset, -offset);
		}
		MainWindow.getInstance().internalDraw(g);
		g.pop();
	}

	public void showNotify() {
		MainWindow.getInstance().showNotify();
	}

	public void hideNotify() {
		MainWindow.getInstance().hideNotify();
	}

	/**
	 * Shakes the screen for the given number of frames.
	 */
	public void shake(int frames) {
		// Replaces any remaining count instead of adding to it.
		shakeFrames = frames;
	}

	public void clearShake() {
		shakeFrames = 0;
	}
}
