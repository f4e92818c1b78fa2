/*
 * Base scene owning an ordered list of layers: the director calls internalUpdate and internalDraw,
 * which pass on to update and draw only while the scene is enabled or visible. Layers update and
 * draw in the order they were added, so later layers draw on top; free frees every layer and then
 * empties the list.
 */
package com.mivario.ge.midwayeagle.gameengine;

import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;

import java.util.Vector;

/**
 * 场景: holds layers in draw order.
 */
public class GEScene {

	protected Vector<GELayer> layers = new Vector<GELayer>();

	private boolean isEnable = true;

	/**
	 * Controls drawing only; isEnable controls updating.
	 */
	private boolean isVisable = true;

	public void addLayer(GELayer layer) {
		layers.addElement(layer);
	}

	public void removeLayer(GELayer layer) {
		layers.removeElement(layer);
	}

	/**
	 * Null when the index is out of range.
	 */
	public GELayer getLayer(int index) {
		if (index < 0 || index >= layers.size()) {
			return null;
		}
		return layers.elementAt(index);
	}

	public void internalInit() {
	}

	public void internalUpdate() {
		if (isEnable) {
			update();
		}
	}

	/**
	 * Updates each enabled layer whose update flag is on, and stops when the scene changes.
	 */
	public void update() {
		GEDirector director = GEDirector.getInstance();
		for (int i = 0; i < layers.size(); i++) {
			GELayer layer = layers.elementAt(i);
			if (layer.isEnable() && layer.isUpdate()) {
				layer.update();
				// Checked after each layer, so once a layer changes the scene, the later layers of
				// this scene are not updated.
				if (director.isNewScene) {
					return;
				}
			}
		}
	}

	public void internalDraw(UPGraphics g) {
		if (isVisable) {
			draw(g);
		}
	}

	public void draw(UPGraphics g) {
		for (int i = 0; i < layers.size(); i++) {
			GELayer layer = layers.elementAt(i);
			// Unlike update, the isUpdate flag is ignored here, so frozen layers are still drawn.
			if (layer.isEnable()) {
				layer.draw(g);
			}
		}
	}

	public void free() {
		for (int i = 0; i < layers.size(); i++) {
			layers.elementAt(i).free();
		}
		layers.removeAllElements();
	}

	public void enable() {
		isEnable = true;
	}

	public void unable() {
		isEnable = false;
	}

	public boolean isEnable() {
		return isEnable;
	}

	public void setVisable(boolean isVisable) {
		this.isVisable = isVisable;
	}

	public boolean isVisable() {
		return isVisable;
	}

	public void showNotify() {
	}

	public void hideNotify() {
	}
}
