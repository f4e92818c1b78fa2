/*
 * Fades the loading background out over the screen: each update counts time down from FADE_TIME,
 * each draw scales the alpha to match, and at zero the layer unables itself. playSound is separate
 * and plays the load-finished sound from STGData's path.
 */
package com.mivario.ge.application.stg;

import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.res.Res;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSound;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;

/**
 * 加载结束层: the end of the loading screen over the new main menu. It draws the loading
 * background fading out for FADE_TIME updates, then unables itself.
 */
public class STGLoadingLayer extends GELayer {

	private static final int FADE_TIME = 15;

	private int time = FADE_TIME;

	/**
	 * 播放加载完成的声音
	 */
	public void playSound() {
		UPSoundManager soundManager = UPSoundManager.getInstance();
		UPSound sound = soundManager.createSound(STGData.getInstance().getLoadSoundPath());
		soundManager.play(sound, 1);
	}

	@Override
	public void update() {
		super.update();
		time--;
		if (time <= 0) {
			unable();
		}
	}

	@Override
	public void draw(UPGraphics g) {
		// Multiplying before dividing keeps the fade smooth in integer math: time 14 gives
		// 255*14/15 = 238, while 255*(14/15) would be 0.
		g.setAlpha(255 * time / FADE_TIME);
		Res.alwaysAnimation.drawStatic(g, AnimationConfig.FRAME_ID_ALWAYS_LOADING_BACK, 0, 0, 0);
		g.setAlpha(255);
	}
}
