/*
 * Keeps the animations and digit drawers used across scenes in static fields. init builds the
 * three animations through GMAnimationManager and then wraps two of them in GMNumber objects. The
 * fields are therefore null until init runs, and each later call replaces them.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.res;

import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimation;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimationManager;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMNumber;

/**
 * 公共资源: the animations and digit drawers shared by the scenes.
 */
public class Res {
	
	// 通用动画
	public static GMAnimation alwaysAnimation;
	// 启动logo
	public static GMAnimation loadAnimation;
	// 商店动画
	public static GMAnimation storeAnimation;
	
	// 数字(always的NUMBER模块)
	public static GMNumber number;
	// 商店数字(store的IMAGE_NUMBER模块)
	public static GMNumber storeNumber;
	
	/**
	 * Creates the animations and digit drawers; each new STGLoadScene calls it.
	 */
	public static void init() {
		GMAnimationManager manager = GMAnimationManager.getInstance();
		alwaysAnimation = manager.create(AnimationConfig.ANIMATION_ID_ALWAYS);
		loadAnimation = manager.create(AnimationConfig.ANIMATION_ID_LOAD);
		storeAnimation = manager.create(AnimationConfig.ANIMATION_ID_STORE);
		// The number drawers must be built after their animations, because each reads a number
		// module from an animation created just above.
		number = new GMNumber(alwaysAnimation, AnimationConfig.MODULE_ID_ALWAYS_NUMBER);
		storeNumber = new GMNumber(storeAnimation, AnimationConfig.MODULE_ID_STORE_IMAGE_NUMBER);
	}
}
