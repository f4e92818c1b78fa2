/*
 * Shooter-level sprite base on top of GESprite: it keeps the game layer so subclasses can call
 * back into it for firing, effects and targets, and it carries a dead flag that this code only
 * sets and reads. Actions are started by name through playAction, collisions use box type 0, index
 * 0 of the current frame, and the screen tests read the screen size from the GEDirector singleton
 * on every call.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.sprite;

import com.mivario.ge.application.stg.game.STGGameLayer;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GESprite;

/**
 * 关卡里的精灵: knows its game layer, can be marked dead, and hits others with the type-0 (body)
 * box of its current frame.
 */
public class STGSprite extends GESprite {
	/**
	 * Action 0 of every animation, played when the data names no action or a missing one.
	 */
	public static final int FIRST_ACTION_ID = 0xC000000;

	protected STGGameLayer gameLayer;
	/**
	 * Setting it does not stop this sprite from updating or drawing; each subclass checks it where
	 * it matters.
	 */
	private boolean isDead = false;

	public STGSprite(STGGameLayer gameLayer, String animationName) {
		super(animationName);
		this.gameLayer = gameLayer;
	}

	public boolean isDead() {
		return isDead;
	}
	public void setDead(boolean isDead) {
		this.isDead = isDead;
	}

	/**
	 * Plays the action by name; loop -1 repeats forever.
	 */
	public void playAction(String actionName, int loop) {
		// -1 matches what getActionId returns for an unknown name, so a null name and an unknown
		// name both fall back to action 0; if the animation has no frames for that action,
		// playAnimation leaves the sprite not playing.
		int actionId = -1;
		if (actionName != null) {
			actionId = getActionId(actionName);
		}
		if (actionId == -1) {
			actionId = FIRST_ACTION_ID;
		}
		playAnimation(actionId, loop);
	}

	/**
	 * Whether the body boxes of the two sprites overlap; a sprite without a body box hits nothing.
	 */
	public boolean isCollide(GESprite other) {
		short[] box = getBox(0, 0);
		short[] otherBox = other.getBox(0, 0);
		if (box == null || otherBox == null) {
			return false;
		}
		// Boxes are relative to the sprite position, so the position is added to get screen space;
		// the test is strict, so boxes that only touch do not collide: x 0..10 against 10..20
		// gives 10 < 10, false.
		float x = getX() + box[0];
		float y = getY() + box[1];
		float otherX = other.getX() + otherBox[0];
		float otherY = other.getY() + otherBox[1];
		return x < otherX + otherBox[2] && otherX < x + box[2]
				&& y < otherY + otherBox[3] && otherY < y + box[3];
	}

	/**
	 * Whether the position lies on the screen.
	 */
	public boolean isOnScreen() {
		// Tests the position only, not the box, and the screen edges count as on screen.
		GEDirector director = GEDirector.getInstance();
		return getX() >= 0 && getX() <= director.getScreenWidth()
				&& getY() >= 0 && getY() <= director.getScreenHeight();
	}

	/**
	 * Whether the position is more than margin px outside the screen.
	 */
	public boolean isOutOfScreen(int margin) {
		GEDirector director = GEDirector.getInstance();
		return getX() < -margin || getX() > director.getScreenWidth() + margin
				|| getY() < -margin || getY() > director.getScreenHeight() + margin;
	}

	/**
	 * Moves by dx, dy.
	 */
	public void move(float dx, float dy) {
		setPosition(getX() + dx, getY() + dy);
	}
}
