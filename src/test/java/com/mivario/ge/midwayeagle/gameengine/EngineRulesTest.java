/*
 * Checks engine rules against the real animation assets, with a Recorder in place of the graphics
 * so each test can read the last image region drawn. The sprite tests call update() tick by tick
 * and read the drawn width or the box after each step. The animation test draws one module and one
 * frame at a single point under different anchors and compares the rectangles. The director test
 * uses Probe layers whose first update switches scene, so their free and update counts show where
 * the director's loop stopped.
 */
package com.mivario.ge.midwayeagle.gameengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mivario.ge.midwayeagle.gameclass.MainWindow;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimation;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimationManager;
import com.mivario.ge.midwayeagle.gameengine.gm.ui.GMForm;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.midwayeagle.en.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the engine on the real animation files: sprite playback and boxes, animation ids,
 * sizes and anchors, the director's scene switch, and the main window's forms.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

	/** Keeps the last image region drawn: sx, sy, sw, sh, dx, dy. */
	static class Recorder extends UPGraphics {
		/**
		 * Source x, y, width, height, then destination x, y of the latest drawImage call; null
		 * until something is drawn.
		 */
		float[] last;
		/**
		 * The other drawing calls do nothing, so drawing needs no GL context.
		 */
		public void setAlpha(int alpha) {}
		public void setClip(int x, int y, int w, int h) {}
		public void push() {}
		public void pop() {}
		public void translate2D(float x, float y) {}
		public void drawString(String text, int rgb, int x, int y, int anchor) {}
		public void fillAlphaRect(int rgb, int alpha, float x, float y, float w, float h) {}
		public void drawImage(int image, int sx, int sy, int sw, int sh, float dx, float dy, boolean flipX) {
			last = new float[] { sx, sy, sw, sh, dx, dy };
		}
	}

	/** Counts its updates and frees; its first update runs the given scene, if any. */
	static class Probe extends GELayer {
		int updates, frees;
		GEScene runOnce;
		public void update() {
			updates++;
			if (runOnce != null) {
				GEScene next = runOnce;
				// Cleared before the switch so that only the first update changes scene, even when
				// this layer keeps being updated in the scene it switches to.
				runOnce = null;
				GEDirector.getInstance().runWithScene(next);
			}
		}
		public void free() {
			frees++;
			super.free();
		}
	}

	private final Recorder g = new Recorder();

	@Before
	public void start() {
		// Gives each test fresh singletons and a running activity before any asset is loaded.
		Host.start();
	}

	/**
	 * Draws the current frame and returns the source width of its image region, which tells which
	 * module is shown.
	 */
	private int shownWidth(GESprite sprite) {
		sprite.draw(g);
		return (int) g.last[2];
	}

	@Test
	public void spritePlaysNTimesThenStopsOnTheLastFrameOrLoopsForever() {
		// world action6: frames of modules 8x8, 16x16, 24x24, 3 ticks each
		GESprite sprite = new GESprite("world");
		int spin = sprite.getActionId("action6");
		assertEquals(0xC000006, spin);
		assertEquals(-1, sprite.getActionId("action99"));
		sprite.playAnimation(spin, 2);
		assertTrue(sprite.isCurrentActionIdx(spin));
		assertFalse(sprite.isCurrentActionIdx(sprite.getActionId("action0")));
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < 20; i++) {
			// Two passes of 3 frames at 3 ticks each take 18 updates, so isPlaying is true for
			// updates 0 to 17 and false from 18 on.
			assertEquals("update " + i, i < 18, sprite.isPlaying());
			shown.append(shownWidth(sprite)).append(' ');
			sprite.update();
		}
		// After the 18th update the sprite stays on its last frame, so the last two draws still
		// show 24.
		assertEquals("8 8 8 16 16 16 24 24 24 8 8 8 16 16 16 24 24 24 24 24 ", shown.toString());

		sprite.playAnimation(spin, -1);
		// 94 updates are 10 loops of 9 plus 4 ticks, and tick 4 falls in the second frame (ticks 3
		// to 5), so 16 is shown and the sprite still plays.
		for (int i = 0; i < 9 * 10 + 4; i++) {
			sprite.update();
		}
		assertTrue(sprite.isPlaying());
		assertEquals(16, shownWidth(sprite));
	}

	@Test
	public void spriteBoxIsTheCurrentFramesBoxRelativeToTheSprite() {
		// enemyexplosive_0 action0: body boxes 16, 32, 48, 64 wide, centred, 3 ticks each
		GESprite sprite = new GESprite("enemyexplosive_0");
		assertNull(sprite.getBox(0, 0));
		sprite.setPosition(300, 500);
		sprite.playAnimation(sprite.getActionId("action0"), 1);
		// The box is relative to the sprite: position 300,500 does not enter it, and a centred
		// 16-wide box starts at -8,-8.
		assertArrayEquals(new short[] { -8, -8, 16, 16 }, sprite.getBox(0, 0));
		sprite.update();
		sprite.update();
		sprite.update();
		// Three updates reach the second frame, whose box is 32 wide.
		assertArrayEquals(new short[] { -16, -16, 32, 32 }, sprite.getBox(0, 0));
		assertNull(sprite.getBox(0, 1));
		assertNull(sprite.getBox(2, 0));
	}

	@Test
	public void animationIdsSizesAndAnchors() {
		// world: module 2 is 180x40 at 0,150 of the image; frame 0 = modules 100x100 and 40x30
		// inside it; frame 2 = module 2 placed at -90,-20
		GMAnimation world = GMAnimationManager.getInstance().create("world");
		// The manager caches by name, so a second create returns the same object.
		assertSame(world, GMAnimationManager.getInstance().create("world"));
		assertEquals(180, world.getStaticWidth(0xA000002));
		assertEquals(40, world.getStaticHeight(0xA000002));
		assertEquals(100, world.getStaticWidth(0xB000000));
		assertEquals(100, world.getStaticHeight(0xB000000));
		assertEquals(180, world.getStaticWidth(0xB000002));

		world.drawStaticModule(g, 0xA000002, 240, 400, 0);
		assertArrayEquals(new float[] { 0, 150, 180, 40, 240, 400 }, g.last, 0);
		world.drawStaticModule(g, 0xA000002, 240, 400, GMAnimation.TOP | GMAnimation.LEFT);
		assertArrayEquals(new float[] { 0, 150, 180, 40, 240, 400 }, g.last, 0);
		world.drawStatic(g, 0xA000002, 240, 400, GMAnimation.HCENTER | GMAnimation.VCENTER);
		// Centred: 240 - 180 / 2 = 150 and 400 - 40 / 2 = 380.
		assertArrayEquals(new float[] { 0, 150, 180, 40, 150, 380 }, g.last, 0);
		world.drawStaticModule(g, 0xA000002, 240, 400, GMAnimation.RIGHT | GMAnimation.BOTTOM);
		// Right and bottom: 240 - 180 = 60 and 400 - 40 = 360.
		assertArrayEquals(new float[] { 0, 150, 180, 40, 60, 360 }, g.last, 0);
		// a frame id: the frame's origin at the point (the exit dialog is drawn so, centred)
		world.drawStatic(g, 0xB000002, 240, 400, 0);
		// Frame 2 places module 2 at -90,-20 from its origin, so anchor 0 lands it at 150,380,
		// where the centred module went.
		assertArrayEquals(new float[] { 0, 150, 180, 40, 150, 380 }, g.last, 0);
	}

	@Test
	public void directorFreesTheSceneItLeavesAndStopsTheLoopOnASceneChange() {
		GEDirector director = GEDirector.getInstance();
		GEScene left = new GEScene(), next = new GEScene();
		Probe switcher = new Probe(), behind = new Probe(), nextLayer = new Probe();
		switcher.runOnce = next;
		left.addLayer(switcher);
		left.addLayer(behind);
		next.addLayer(nextLayer);
		director.runWithScene(left);
		director.update();
		assertSame(next, MainWindow.getInstance().runningScene);
		assertEquals(1, switcher.frees);
		assertEquals(1, behind.frees);
		assertNull(left.getLayer(0));
		// The loop over left's layers stopped at the switch, so the layer added after the switcher
		// was never updated.
		assertEquals(0, behind.updates);
		director.update();
		assertEquals(1, nextLayer.updates);

		// running the running scene again frees nothing, but still ends that frame's loop
		Probe restarter = new Probe(), second = new Probe();
		restarter.runOnce = next;
		next.addLayer(restarter);
		next.addLayer(second);
		// restarter runs the scene that is already running; second, added after it, gets no update
		// this frame.
		director.update();
		assertEquals(0, second.updates);
		assertNotNull(next.getLayer(0));
		assertEquals(0, nextLayer.frees + restarter.frees);
		director.update();
		assertEquals(1, second.updates);
		// nextLayer comes before restarter, so it was updated in each of the three frames on next.
		assertEquals(3, nextLayer.updates);
	}

	@Test
	public void removedFormsSceneLeavesTheMainWindow() {
		MainWindow window = MainWindow.getInstance();
		// addControl returns a scene whose first layer is the form, and removing that form drops
		// the scene from the window's controls.
		GEScene control = window.addControl("dialog");
		window.removeControl((GMForm) control.getLayer(0));
		assertNull(window.getControl("dialog"));
	}
}
