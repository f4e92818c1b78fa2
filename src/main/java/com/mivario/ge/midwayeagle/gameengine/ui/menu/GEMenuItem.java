/*
 * A GESprite with a name, a touch rect offset from the sprite's position, and a pressed flag that
 * GEMenu sets on touch down and clears on move-out or release.
 */
package com.mivario.ge.midwayeagle.gameengine.ui.menu;

import com.mivario.ge.midwayeagle.gameengine.GESprite;

import toolset.java.math.geometry.shape.UPRect;

/**
 * 菜单项: a named sprite with a touch rect relative to its position.
 */
public class GEMenuItem extends GESprite {

	private String itemName;

	/**
	 * The UPRect is stored as passed, so changing it later moves the touch area.
	 */
	private UPRect touchRect;

	private boolean isSelected = false;

	public GEMenuItem(String itemName, UPRect touchRect) {
		this.itemName = itemName;
		this.touchRect = touchRect;
	}

	public String getItemName() {
		return itemName;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public UPRect getTouchRect() {
		return touchRect;
	}
}
