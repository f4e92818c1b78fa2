/*
 * Static device calls that forward to NDKDevice, plus the fixed logical screen size the game draws
 * in. That size is kept apart from the real pixel size the device reports.
 */
package com.mivario.ge.midwayeagle.uniteplatform;

import gameengine.jvhe.unifyplatform.ndk.NDKDevice;

/**
 * 设备：唤醒、退出、屏幕大小。逻辑屏幕固定为 480x800，真实屏幕为设备像素。
 */
public final class UPDevice {

	/**
	 * NDKGraphics scales from this size to the surface and uses it as the full-screen clip.
	 */
	private static final int SCREEN_WIDTH = 480;
	private static final int SCREEN_HEIGHT = 800;

	public static void openLight() {
		NDKDevice.openLight();
	}

	public static void closeLight() {
		NDKDevice.closeLight();
	}

	/**
	 * 结束应用
	 */
	public static void release() {
		NDKDevice.exit();
	}

	public static int getRealScreenWidth() {
		return NDKDevice.getScreenWidth();
	}

	public static int getRealScreenHeight() {
		return NDKDevice.getScreenHeight();
	}

	/**
	 * 逻辑屏幕宽度
	 */
	public static int GetScreenWidth() {
		return SCREEN_WIDTH;
	}

	/**
	 * 逻辑屏幕高度
	 */
	public static int GetScreenHeight() {
		return SCREEN_HEIGHT;
	}
}
