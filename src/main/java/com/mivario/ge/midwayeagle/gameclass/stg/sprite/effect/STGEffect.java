/*
 * One-shot visual effect: the constructor starts the named action for a single play and asks the
 * game layer to play its sound at once.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.sprite.effect;

import com.mivario.ge.application.stg.game.STGGameLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.effect.STGEffectData;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.STGSprite;

/**
 * 特效: plays its action once (and its sound when it starts), then is over.
 */
public class STGEffect extends STGSprite {

	public STGEffect(STGGameLayer gameLayer, String animationId, String actionId, String sound) {
		super(gameLayer, animationId);
		playAction(actionId, 1);
		gameLayer.playSound(sound);
	}

	public STGEffect(STGGameLayer gameLayer, STGEffectData data) {
		this(gameLayer, data.getAnimationId(), data.getActionId(), data.getSound());
	}

	/**
	 * True once the action has played.
	 */
	public boolean isOver() {
		// Also true from the start when the chosen action has no frames, because playAnimation
		// then never begins playing.
		return !isPlaying();
	}
}
