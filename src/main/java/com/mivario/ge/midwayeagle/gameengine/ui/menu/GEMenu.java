/*
 * A sprite that holds menu items in the order they were added. Touch calls arrive as down, move
 * and up, and selectedItem carries the pressed item from one call to the next. draw paints each
 * enabled item at its own offset.
 */
package com.mivario.ge.midwayeagle.gameengine.ui.menu;

import com.mivario.ge.midwayeagle.gameengine.GESprite;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import java.util.Vector;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;
import toolset.java.math.geometry.shape.UPRect;

/**
 * 菜单: a press selects the item under the finger, moving out drops it, and a release on the
 * selected item tells the listener.
 */
public class GEMenu extends GESprite {

	/**
	 * Add order decides both hit priority and drawing order, so later items are drawn over earlier
	 * ones.
	 */
	private Vector<GEMenuItem> items = new Vector<GEMenuItem>();

	private GEMenuListener listener;

	/**
	 * The item pressed in the current gesture, or null. Only touchDown sets it; touchMove and
	 * touchUp clear it.
	 */
	private GEMenuItem selectedItem = null;

	public GEMenu(GEMenuListener listener) {
		this.listener = listener;
	}

	public void addItemSprite(GEMenuItem item) {
		items.addElement(item);
	}

	/**
	 * Only the first touch point is tested. The hit area is menu position plus item position plus
	 * the rect's own offset, with edges included. A menu at (100, 200), an item at (10, 20) and a
	 * rect of (0, 0, 80, 40) accept x from 110 to 190 and y from 220 to 260. Disabled items are
	 * skipped.
	 */
	private GEMenuItem itemAt(UPTouchEvent event) {
		UPPoint point = event.getPointAt(0);
		for (int i = 0; i < items.size(); i++) {
			GEMenuItem item = items.elementAt(i);
			UPRect rect = item.getTouchRect();
			if (item.isEnable() && Geometry2D.isPointInRect(point.getX(), point.getY(),
					getX() + item.getX() + rect.getX(), getY() + item.getY() + rect.getY(),
					rect.getWidth(), rect.getHeight())) {
				return item;
			}
		}
		return null;
	}

	public boolean touchDown(UPTouchEvent event) {
		selectedItem = itemAt(event);
		if (selectedItem == null) {
			return false;
		}
		selectedItem.setSelected(true);
		return true;
	}

	public boolean touchMove(UPTouchEvent event) {
		// Leaving the pressed item drops the selection for the rest of the gesture; moving back
		// onto it does not select it again.
		if (selectedItem != null && itemAt(event) != selectedItem) {
			selectedItem.setSelected(false);
			selectedItem = null;
		}
		return selectedItem != null;
	}

	public boolean touchUp(UPTouchEvent event) {
		GEMenuItem item = selectedItem;
		if (item == null) {
			return false;
		}
		// The highlight is cleared before the position check, so the item never stays pressed,
		// wherever the release lands.
		item.setSelected(false);
		selectedItem = null;
		if (itemAt(event) != item) {
			return false;
		}
		listener.selectMenuItemListener(item);
		return true;
	}

	@Override
	public void draw(UPGraphics g) {
		for (int i = 0; i < items.size(); i++) {
			GEMenuItem item = items.elementAt(i);
			if (item.isEnable()) {
				// push and pop around each item stop one item's offset from adding onto the next.
				g.push();
				g.translate2D(item.getX(), item.getY());
				item.draw(g);
				g.pop();
			}
		}
	}
}
