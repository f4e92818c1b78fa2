package com.mivario.ge.midwayeagle.uniteplatform.pay.uc;

import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPPayConfirmUI;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

/**
 * Confirm UI with no behaviour. touchDown, touchMove and touchUp all return false, leaving events
 * unhandled, while draw paints nothing and buy ignores its code, so it never starts a purchase.
 */
public class UcUi extends UPPayConfirmUI {



	@Override
	public boolean touchDown(UPTouchEvent e) {
		return false;
	}

	@Override
	public boolean touchMove(UPTouchEvent e) {
		return false;
	}

	@Override
	public boolean touchUp(UPTouchEvent e) {
		return false;
	}

	@Override
	public void draw(UPGraphics g) {
	}


	@Override
	public void buy(int code) {
	}

}
