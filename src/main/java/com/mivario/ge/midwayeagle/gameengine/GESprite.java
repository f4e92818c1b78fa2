/*
 * Base sprite: a position, enable and flip flags, and playback state for one action of a
 * GMAnimation. playAnimation picks an action and resets playback; update advances a per-frame tick
 * and steps through the action's frames by their durations; draw and getBox both read the frame
 * that playback currently points at.
 */
package com.mivario.ge.midwayeagle.gameengine;

import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimation;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimationManager;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;

/**
 * 精灵: plays the actions of one animation at a position.
 */
public class GESprite {

	protected GMAnimation animation;

	private float x;

	private float y;

	private boolean isEnable = true;

	private boolean isFlipX = false;

	// 当前动作(完整id), -1为无
	private int actionId = -1;

	private int frameIndex;

	private int tick;

	// 剩余播放次数, -1为无限
	private int loops;

	private boolean isPlaying = false;

	/**
	 * Leaves animation null; initAnimation must run before playAnimation, which reads it.
	 */
	public GESprite() {
	}

	public GESprite(String animationName) {
		initAnimation(animationName);
	}

	public void initAnimation(String animationName) {
		animation = GMAnimationManager.getInstance().create(animationName);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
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

	public void setFlipX(boolean isFlipX) {
		this.isFlipX = isFlipX;
	}

	/**
	 * Plays an action: loops -1 repeats it forever, n plays it n times and stops on its last frame.
	 */
	public void playAnimation(int actionId, int loops) {
		this.actionId = actionId;
		this.loops = loops;
		frameIndex = 0;
		tick = 0;
		// An action with no frames, or 0 loops, never starts playing.
		isPlaying = animation.getActionFrameCount(actionId) > 0 && loops != 0;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public boolean isCurrentActionIdx(int actionId) {
		return this.actionId == actionId;
	}

	public int getActionId(String actionName) {
		return animation.getActionId(actionName);
	}

	public void update() {
		if (!isPlaying) {
			return;
		}
		tick++;
		// A frame stays up for its duration in updates: durations 2 and 3 show frame 0 for 2
		// updates and frame 1 for 3; a duration of 0 or 1 advances on every update.
		if (tick < animation.getActionFrameDuration(actionId, frameIndex)) {
			return;
		}
		tick = 0;
		frameIndex++;
		if (frameIndex >= animation.getActionFrameCount(actionId)) {
			// -1 loops is never decremented, so playback always wraps to frame 0.
			if (loops > 0) {
				loops--;
			}
			if (loops == 0) {
				// Steps back onto the last frame so draw and getBox keep showing it after playback
				// stops. Example: loops 1 over 2 frames ends with frameIndex 1 and isPlaying
				// false.
				frameIndex--;
				isPlaying = false;
			} else {
				frameIndex = 0;
			}
		}
	}

	/**
	 * Draws the current frame at the origin.
	 */
	public void draw(UPGraphics g) {
		if (animation != null && actionId != -1) {
			animation.drawFrame(g, animation.getActionFrame(actionId, frameIndex), 0, 0, isFlipX);
		}
	}

	/**
	 * Box i of the given type in the current frame, {x, y, w, h} relative to the sprite; null if
	 * there is none.
	 */
	public short[] getBox(int type, int index) {
		if (animation == null || actionId == -1) {
			return null;
		}
		return animation.getFrameBox(animation.getActionFrame(actionId, frameIndex), type, index, isFlipX);
	}

	public void free() {
		isPlaying = false;
	}
}
