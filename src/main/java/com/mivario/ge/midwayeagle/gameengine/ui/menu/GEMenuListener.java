/*
 * Callback that GEMenu calls once for each press released on the item where it began, passing that
 * item.
 */
package com.mivario.ge.midwayeagle.gameengine.ui.menu;

public interface GEMenuListener {

	public void selectMenuItemListener(GEMenuItem item);
}
