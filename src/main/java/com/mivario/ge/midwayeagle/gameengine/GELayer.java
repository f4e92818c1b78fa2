/*
 * Base layer owning a list of sprites: the scene calls update and draw each frame, and the layer
 * passes both on to every enabled sprite. It translates the graphics to each sprite's position, so
 * sprites draw around their own origin. The touch methods are empty defaults that return false.
 */
package com.mivario.ge.midwayeagle.gameengine;

import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import java.util.Vector;

/**
 * 图层: holds sprites and draws the enabled ones at their positions.
 */
public class GELayer {

	private boolean isEnable = true;

	/**
	 * When false, the scene still draws this layer but does not update it, which freezes its
	 * sprites.
	 */
	private boolean isUpdate = true;

	protected Vector<GESprite> sprites = new Vector<GESprite>();

	public void enable() {
		isEnable = true;
	}

	public void unable() {
		isEnable = false;
	}

	public boolean isEnable() {
		return isEnable;
	}

	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public void addSprite(GESprite sprite) {
		sprites.addElement(sprite);
	}

	/**
	 * Updates each enabled sprite, and stops when the scene changes.
	 */
	public void update() {
		GEDirector director = GEDirector.getInstance();
		// The size is read on each pass, so sprites added during an update are updated in the same
		// frame.
		for (int i = 0; i < sprites.size() && !director.isNewScene; i++) {
			GESprite sprite = sprites.elementAt(i);
			if (sprite.isEnable()) {
				sprite.update();
			}
		}
	}

	public void draw(UPGraphics g) {
		for (int i = 0; i < sprites.size(); i++) {
			GESprite sprite = sprites.elementAt(i);
			if (sprite.isEnable()) {
				// push and pop keep one sprite's translation from carrying over to the next.
				g.push();
				g.translate2D(sprite.getX(), sprite.getY());
				sprite.draw(g);
				g.pop();
			}
		}
	}

	public boolean touchDown(UPTouchEvent event) {
		return false;
	}

	public boolean touchMove(UPTouchEvent event) {
		return false;
	}

	public boolean touchUp(UPTouchEvent event) {
		return false;
	}

	public void free() {
		for (int i = 0; i < sprites.size(); i++) {
			// Each sprite is freed, which stops its animation, before the list is emptied.
			sprites.elementAt(i).free();
		}
		sprites.removeAllElements();
	}
}
