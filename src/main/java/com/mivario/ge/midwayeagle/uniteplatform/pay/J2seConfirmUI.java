/*
 * Confirm screen with no UI: it sets isNeedUI false, draws nothing, returns false for every touch
 * and ignores buy.
 */
package com.mivario.ge.midwayeagle.uniteplatform.pay;

import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

public class J2seConfirmUI extends UPPayConfirmUI {

	public J2seConfirmUI() {
		this.isNeedUI = false;
	}

	public void draw(UPGraphics g) {
	}

	public boolean touchMove(UPTouchEvent event) {
		return false;
	}

	public boolean touchUp(UPTouchEvent event) {
		return false;
	}

	public boolean touchDown(UPTouchEvent event) {
		return false;
	}

	public void buy(int gold) {
	}
}
