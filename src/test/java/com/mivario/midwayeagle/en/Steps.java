/*
 * Shared helpers for the menu tests. menu() starts a Host and runs frames in two bounded phases:
 * until the main menu scene reports a load count of 100, then until its menu layer accepts touch.
 * The test can tap at once after that. tap passes fixed logical points to the Host. layer searches
 * the running scene's layers by class. field and menuMusic use reflection to read private state
 * for assertions. Every helper fails with an AssertionError carrying the scene description rather
 * than returning null.
 */
package com.mivario.midwayeagle.en;

import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.mivario.ge.application.stg.mainmenu.STGMainMenuLayer;
import com.mivario.ge.application.stg.mainmenu.STGMainMenuScene;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;

import java.lang.reflect.Field;

/** Steps the menu tests share: the way to a touchable main menu, and looks at program state. */
final class Steps {

	/** Logical points of the main menu's buttons (their hit rectangles in STGMainMenuLayer). */
	static final int[] START = { 180, 575 }, EXIT = { 280, 665 }, SOUND = { 186, 745 },
			CREDITS = { 291, 745 }, SHOP = { 411, 745 }, EXIT_YES = { 196, 410 }, EXIT_NO = { 287, 411 },
			ABOUT_BACK = { 60, 770 };

	/**
	 * Only static helpers; no instances.
	 */
	private Steps() {
	}

	/** Starts the program and runs it until the main menu has loaded and its intro enabled touch. */
	static Host menu() {
		// Loading and touch are separate waits: the menu scene can be loaded while its intro still
		// blocks touch.
		Host host = Host.start();
		for (int i = 0; i < 300 && !loaded(host); i++) {
			host.frame();
		}
		assertTrue(host.describe(), loaded(host));
		// Each phase gets its own budget of up to 300 frames.
		for (int i = 0; i < 300 && !mainLayer(host).isTouchEnable(); i++) {
			host.frame();
		}
		assertTrue("main menu intro never enabled touch", mainLayer(host).isTouchEnable());
		return host;
	}

	static boolean loaded(Host host) {
		// A load count of at least 100 marks the end of loading; StartTest sees exactly 100.
		return host.scene() instanceof STGMainMenuScene && ((STGMainMenuScene) host.scene()).getLoadCount() >= 100;
	}

	static void tap(Host host, int[] point) {
		// Coordinates are logical points; the Host maps them to the screen.
		host.tapLogical(point[0], point[1]);
	}

	static STGMainMenuLayer mainLayer(Host host) {
		return layer(host, STGMainMenuLayer.class);
	}

	/** The running scene's layer of that class. */
	static <T extends GELayer> T layer(Host host, Class<T> type) {
		GELayer layer;
		// Walks indices from 0 until getLayer returns null, and returns the first layer of the
		// class in layer order.
		for (int i = 0; (layer = host.scene().getLayer(i)) != null; i++) {
			if (type.isInstance(layer)) {
				return type.cast(layer);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " in " + host.describe());
	}

	/** The MediaPlayer that plays the menu music. */
	static MediaPlayer menuMusic() {
		// Relies on createSound giving the same sound object the menu started for this path.
		Object sound = UPSoundManager.getInstance().createSound(STGData.getInstance().getMenuSoundPath());
		return (MediaPlayer) field(sound, "mediaPlayer");
	}

	/** A private field's value. */
	static Object field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the object's own class. A field declared in a
			// superclass throws NoSuchFieldException, which becomes an AssertionError here.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
