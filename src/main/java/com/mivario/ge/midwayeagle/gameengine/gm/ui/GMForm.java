/*
 * A GELayer with a string id, a form type and a visibility flag that is kept apart from the
 * layer's enable state.
 */
package com.mivario.ge.midwayeagle.gameengine.gm.ui;

import com.mivario.ge.midwayeagle.gameengine.GELayer;

/**
 * 窗体: the layer MainWindow keeps as layer 0 of each form scene.
 */
public class GMForm extends GELayer {

	public String ID;

	// "UIFormPopup", "UIFormFull" or a plain form
	public String FormType = "";

	private boolean isVisable = true;

	public GMForm(String id) {
		this.ID = id;
	}

	public void show() {
		// show enables the layer as well as marking it visible. hide and setVisable only change
		// the flag and leave the enable state as it was.
		enable();
		isVisable = true;
	}

	public void hide() {
		isVisable = false;
	}

	public boolean isVisable() {
		return isVisable;
	}

	public void setVisable(boolean isVisable) {
		this.isVisable = isVisable;
	}
}
