/*
 * A menu item built only through itemFromNormalModule, which fetches the named animation from
 * GMAnimationManager and keeps two module ids. draw picks one of the two from the pressed flag.
 */
package com.mivario.ge.midwayeagle.gameengine.ui.menu;

import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimationManager;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;

import toolset.java.math.geometry.shape.UPRect;

/**
 * A menu item drawn as one module, another module while it is pressed.
 */
public class GEMenuItemStatic extends GEMenuItem {

	private int normalModuleId;

	private int selectedModuleId;

	/**
	 * Private so every instance gets its animation and module ids from the factory before it can
	 * be drawn.
	 */
	private GEMenuItemStatic(String itemName, UPRect touchRect) {
		super(itemName, touchRect);
	}

	public static GEMenuItemStatic itemFromNormalModule(String itemName, UPRect touchRect,
			String animationName, int normalModuleId, int selectedModuleId) {
		GEMenuItemStatic item = new GEMenuItemStatic(itemName, touchRect);
		// Items given the same animation name share one GMAnimation through the manager's cache.
		item.animation = GMAnimationManager.getInstance().create(animationName);
		item.normalModuleId = normalModuleId;
		item.selectedModuleId = selectedModuleId;
		return item;
	}

	@Override
	public void draw(UPGraphics g) {
		// Drawn at (0, 0) because GEMenu has already translated to the item's position.
		animation.drawStaticModule(g, isSelected() ? selectedModuleId : normalModuleId, 0, 0, 0);
	}
}
