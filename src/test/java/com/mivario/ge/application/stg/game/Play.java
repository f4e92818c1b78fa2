/*
 * Drives the real program for tests, from a started Host through the menus and into a level, by
 * tapping and touching at logical 480x800 points scaled to the view. Frames are advanced between
 * steps so each tap lands on the screen it expects. The navigation methods therefore hold only
 * when chained from a fresh start: start, then toChooseLevel or toLevel1. Screen is a UPGraphics
 * that records image regions, clips and alpha instead of painting. drawn fills one from a layer's
 * draw, and number reads digits back out of those records.
 */
package com.mivario.ge.application.stg.game;

import android.view.MotionEvent;

import com.dralatec.store.billing.google.GooglePlayIabService;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameclass.stg.res.Res;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.UPImageManager;
import com.mivario.midwayeagle.en.Host;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's way into a level and through it, at the logical 480x800 points the program draws
 * its buttons at, and a screen that keeps what a layer draws.
 */
public class Play {

	/**
	 * The running program that every tap, touch and frame goes through; tests also read its scene
	 * and describe from here.
	 */
	public final Host host;

	public Play(Host host) {
		this.host = host;
	}

	/** A new process start that waits for the main menu. */
	public static Play start() {
		Play play = new Play(Host.start());
		// Three hundred frames pass before any tap, so the first tap of a chain lands on the main
		// menu.
		play.host.frames(300);
		return play;
	}

	public void tap(float x, float y) {
		host.tapLogical(x, y);
	}

	/** Main menu: start, then the choose-level page (its story skipped). */
	public Play toChooseLevel() {
		// Taps the start button, waits 60 frames for the next page, then taps the point that skips
		// the story.
		tap(100, 560);
		host.frames(60);
		tap(370, 110);
		host.frames(30);
		return this;
	}

	/** The choose-level page: the sprite to tap beside the selected level (map at mapX). */
	public void tapSelectedLevel(int mapX, int levelX, int levelY) {
		// The map's offset, 100 and 115 across and 160 and 60 down place the tap beside the level;
		// for example, toLevel1's (0, 30, 250) taps (245, 470).
		tap(mapX + 100 + levelX + 115, 160 + levelY + 60);
	}

	/** From the main menu into level 1: the loading screen, then the game scene. */
	public Play toLevel1() {
		toChooseLevel();
		tapSelectedLevel(0, 30, 250);
		host.frames(110);
		return this;
	}

	/**
	 * In the open store: the 350 gold pack, paid by the market for this call only, then the item
	 * box at x, y and the OK of its result.
	 */
	public void buyInStore(float x, float y) {
		// The finally clears the flag even if a tap throws, so only these two taps are paid by the
		// market.
		GooglePlayIabService.setPaysForTests(true);
		try {
			tap(240, 615);
			tap(150, 475);
		} finally {
			GooglePlayIabService.setPaysForTests(false);
		}
		// Seventy frames pass before the item box is tapped.
		host.frames(70);
		tap(x, y);
		tap(220, 460);
	}

	public STGGameScene scene() {
		return STGGameScene.getInstance();
	}

	public STGGameLayer level() {
		return scene().getGameLayer();
	}

	/** Finger down at a logical point, held there for the given frames. */
	public void down(float x, float y, int frames) {
		touch(MotionEvent.ACTION_DOWN, x, y, frames);
	}

	public void move(float x, float y, int frames) {
		touch(MotionEvent.ACTION_MOVE, x, y, frames);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y, 1);
	}

	private void touch(int action, float x, float y, int frames) {
		// Scales logical points to view pixels: on a 960x1600 view, logical (120, 320) becomes
		// (240, 640).
		host.touch(action, x * host.view.getWidth() / 480f, y * host.view.getHeight() / 800f);
		// Keeps the touch state for the given frames before the next call.
		host.frames(frames);
	}

	/** Frames until the condition holds, at most max; false if it never did. */
	public boolean framesUntil(int max, java.util.function.BooleanSupplier condition) {
		// The condition is checked before each frame, so one that already holds costs no frame.
		for (int i = 0; i < max; i++) {
			if (condition.getAsBoolean()) {
				return true;
			}
			host.frame();
		}
		// One last check after the max-th frame, so a condition met by that frame still counts.
		return condition.getAsBoolean();
	}

	/** What a layer draws now. */
	public static Screen drawn(GELayer layer) {
		Screen screen = new Screen();
		// Only this recorder receives the draw; nothing reaches the real view.
		layer.draw(screen);
		return screen;
	}

	/** A screen that keeps the image regions drawn (after translation), the clips and the alpha set. */
	public static class Screen extends UPGraphics {
		/**
		 * Each entry is sx, sy, sw, sh, then dx and dy plus the current translation, then the
		 * image id as a float at index 6.
		 */
		public final List<float[]> images = new ArrayList<float[]>();
		public final List<int[]> clips = new ArrayList<int[]>();
		public int alpha = 255;
		/**
		 * The running translation, summed by translate2D; push and pop save and restore it.
		 */
		private float x, y;
		private final List<float[]> stack = new ArrayList<float[]>();

		@Override
		public void drawImage(int image, int sx, int sy, int sw, int sh, float dx, float dy, boolean flipX) {
			// flipX is not recorded, so a flipped draw looks the same as an unflipped one.
			images.add(new float[] { sx, sy, sw, sh, dx + x, dy + y, image });
		}

		@Override
		public void setClip(int x, int y, int w, int h) {
			clips.add(new int[] { x, y, w, h });
		}

		@Override
		public void push() {
			stack.add(new float[] { x, y });
		}

		@Override
		public void pop() {
			// Each pop needs an earlier push; popping an empty stack throws.
			float[] top = stack.remove(stack.size() - 1);
			x = top[0];
			y = top[1];
		}

		@Override
		public void translate2D(float dx, float dy) {
			x += dx;
			y += dy;
		}

		@Override
		public void setAlpha(int alpha) {
			this.alpha = alpha;
		}

		/**
		 * Text and filled rectangles are not recorded.
		 */
		@Override
		public void drawString(String text, int rgb, int x, int y, int anchor) {
		}

		@Override
		public void fillAlphaRect(int rgb, int alpha, float x, float y, float w, float h) {
		}

		/** How many images were drawn from the animation's picture. */
		public int count(String animation) {
			// The picture's image id, compared against index 6 of each recorded draw.
			int image = UPImageManager.getInstance().getImage("/animation/" + animation + ".png");
			int count = 0;
			for (float[] drawn : images) {
				if (drawn[6] == image) {
					count++;
				}
			}
			return count;
		}

		/**
		 * The value Res.number drew from (x, y) to the right; -1 if none. Its digits are told apart
		 * by the strip regions Res.number draws for 0 to 9.
		 */
		public int number(int x, int y) {
			Screen digits = new Screen();
			// Drawing 1234567890 at the origin into a scratch screen yields the strip regions in
			// digit order. The d-th image is the digit (d + 1) % 10, so index 0 is 1 and index 9
			// is 0.
			Res.number.draw(digits, 1234567890, 0, 0);
			float[] first = digits.images.get(0);
			String text = "";
			// Each next digit is looked for one digit width (first[2]) further right per character
			// already read. With 16-wide digits at x 360, the third is sought at 392.
			for (float[] image = find(x, y, first); image != null; image = find(x + text.length() * first[2], y, first)) {
				for (int d = 0; d < 10; d++) {
					// Digits are told apart by their source x alone.
					if (digits.images.get(d)[0] == image[0]) {
						text += (d + 1) % 10;
					}
				}
			}
			// An empty text means nothing matched at (x, y), giving -1.
			return text.isEmpty() ? -1 : Integer.parseInt(text);
		}

		private float[] find(float x, float y, float[] digit) {
			for (float[] image : images) {
				// Position must match exactly. sx is not compared, so any digit of the strip
				// matches.
				if (image[4] == x && image[5] == y && image[1] == digit[1] && image[2] == digit[2] && image[3] == digit[3]) {
					return image;
				}
			}
			return null;
		}
	}
}
