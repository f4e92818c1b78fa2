/*
 * Draws an int by cutting one animation module into ten equal columns and drawing the column for
 * each decimal digit in turn.
 */
package com.mivario.ge.midwayeagle.gameengine.gm.frameanimation;

import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;

/**
 * 数字: draws a value from a module that holds the ten digits 0-9 side by side.
 */
public class GMNumber {

	private GMAnimation animation;

	private int moduleId;

	public GMNumber(GMAnimation animation, int moduleId) {
		this.animation = animation;
		this.moduleId = moduleId;
	}

	/**
	 * Digits left to right from x, top at y.
	 */
	public void draw(UPGraphics g, int value, int x, int y) {
		// Math.abs drops the sign, so -42 draws as 42.
		String digits = String.valueOf(Math.abs(value));
		// Each digit is a tenth of the module width, rounded down, so a 205-pixel module gives
		// 20-pixel digits. The value 305 draws columns 3, 0 and 5, taken from source x 60, 0 and
		// 100 and placed at x, x + 20 and x + 40.
		int digitWidth = animation.getStaticWidth(moduleId) / 10;
		for (int i = 0; i < digits.length(); i++) {
			int digit = digits.charAt(i) - '0';
			animation.drawModuleRegion(g, moduleId & 0xFFFFFF, digit * digitWidth, digitWidth,
					x + i * digitWidth, y, false);
		}
	}
}
