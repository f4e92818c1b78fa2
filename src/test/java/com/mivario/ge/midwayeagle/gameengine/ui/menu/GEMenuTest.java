/*
 * Tests how GEMenu turns one-pointer touch events into item selection and firing, with two 100x40
 * items placed inside a menu at 100,200. Each test builds its events with at(), and the menu's
 * callback collects the fired items in fired.
 */
package com.mivario.ge.midwayeagle.gameengine.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import toolset.java.math.geometry.shape.UPPoint;
import toolset.java.math.geometry.shape.UPRect;

/** Press selects, moving out cancels, release on the selected item fires. */
public class GEMenuTest {

	private final List<GEMenuItem> fired = new ArrayList<GEMenuItem>();
	private GEMenu menu;
	private GEMenuItem yes;
	private GEMenuItem no;

	/**
	 * The item's rect spans 0..100 by 0..40 from the item's position, and that position is
	 * relative to the menu.
	 */
	private static GEMenuItem item(String name, float x, float y) {
		UPRect rect = new UPRect();
		rect.set(0, 0, 100, 40);
		GEMenuItem item = new GEMenuItem(name, rect);
		item.setPosition(x, y);
		return item;
	}

	/**
	 * A single-pointer event of the given action at x, y.
	 */
	private static UPTouchEvent at(int action, float x, float y) {
		UPPoint p = new UPPoint();
		p.set(x, y);
		UPTouchEvent event = new UPTouchEvent();
		event.set(action, new UPPoint[] { p }, null, 1);
		return event;
	}

	@Before
	public void setUp() {
		menu = new GEMenu(item -> fired.add(item));
		// menu at 100,200: yes covers 110..210 x 210..250, no 110..210 x 260..300
		menu.setPosition(100, 200);
		yes = item("yes", 10, 10);
		no = item("no", 10, 60);
		menu.addItemSprite(yes);
		menu.addItemSprite(no);
	}

	@Test
	public void releaseOnThePressedItemFiresItOnce() {
		// 150,280 lies in no (110..210 x 260..300), so the press selects no alone.
		assertTrue(menu.touchDown(at(UPTouchEvent.UPTOUCH_BEGIN, 150, 280)));
		assertTrue(no.isSelected());
		assertFalse(yes.isSelected());
		assertTrue(menu.touchMove(at(UPTouchEvent.UPTOUCH_MOVE, 160, 290)));
		// A release inside the selected item fires it once and clears its selection.
		assertTrue(menu.touchUp(at(UPTouchEvent.UPTOUCH_END, 160, 290)));
		assertEquals(1, fired.size());
		assertSame(no, fired.get(0));
		assertFalse(no.isSelected());
	}

	@Test
	public void movingOutCancelsAndAReleaseThenFiresNothing() {
		menu.touchDown(at(UPTouchEvent.UPTOUCH_BEGIN, 150, 230));
		// Moving from yes onto no cancels the press rather than selecting no.
		assertFalse(menu.touchMove(at(UPTouchEvent.UPTOUCH_MOVE, 150, 280)));
		assertFalse(yes.isSelected());
		assertFalse(no.isSelected());
		// back onto yes after the cancel: still nothing
		assertFalse(menu.touchUp(at(UPTouchEvent.UPTOUCH_END, 150, 230)));
		assertTrue(fired.isEmpty());
	}

	@Test
	public void pressesOutsideOrOnAnUnabledItemSelectNothing() {
		// inside the item rect without the menu's offset, outside with it
		assertFalse(menu.touchDown(at(UPTouchEvent.UPTOUCH_BEGIN, 50, 20)));
		yes.unable();
		// An unabled item takes no press, so the later release has nothing to fire.
		assertFalse(menu.touchDown(at(UPTouchEvent.UPTOUCH_BEGIN, 150, 230)));
		assertFalse(yes.isSelected());
		assertFalse(menu.touchUp(at(UPTouchEvent.UPTOUCH_END, 150, 230)));
		assertTrue(fired.isEmpty());
	}
}
