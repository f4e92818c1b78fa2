/*
 * Drawing surface the game draws on, created as an NDKGraphics. translate2D adds to an offset used
 * by later draws and clips, push and pop save and restore that offset, and the current alpha
 * applies to each draw.
 */
package com.mivario.ge.midwayeagle.uniteplatform;

import gameengine.jvhe.unifyplatform.ndk.NDKGraphics;

/**
 * 图形工具类。坐标是逻辑屏幕（480x800）的坐标；锚点同 J2ME：
 * HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8, TOP 16, BOTTOM 32，0 即 TOP|LEFT。
 */
public abstract class UPGraphics {

	/**
	 * Each call makes a new NDKGraphics with no offset, full alpha and a full-screen clip.
	 */
	public static UPGraphics create() {
		return new NDKGraphics();
	}

	/**
	 * 透明度 0（透明）到 255（不透明）
	 */
	public abstract void setAlpha(int alpha);

	/**
	 * 裁剪区，相对当前平移
	 */
	public abstract void setClip(int x, int y, int w, int h);

	/**
	 * 保存当前平移
	 */
	public abstract void push();

	/**
	 * 恢复上次 push 的平移
	 */
	public abstract void pop();

	/**
	 * Offsets add up: translate2D(10, 0) twice moves later draws 20 to the right until a pop
	 * restores the saved offset. In NDKGraphics a pop with no earlier push throws
	 * EmptyStackException.
	 */
	public abstract void translate2D(float x, float y);

	public abstract void drawString(String text, int rgb, int x, int y, int anchor);

	public abstract void fillAlphaRect(int rgb, int alpha, float x, float y, float w, float h);

	/**
	 * 画图片 image 中的区域 (sx, sy, sw, sh)，左上角放在 (dx, dy)；flipX 为左右翻转
	 */
	public abstract void drawImage(int image, int sx, int sy, int sw, int sh, float dx, float dy, boolean flipX);
}
