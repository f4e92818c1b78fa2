/*
 * Base for purchase confirmation screens: it holds the state, buy state, gold type, listener and
 * the flags for whether a UI is needed and enabled, which subclasses use for drawing, touch
 * handling and buy.
 */
package com.mivario.ge.midwayeagle.uniteplatform.pay;

import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

public abstract class UPPayConfirmUI {
	public static final int STATE_NEED_UPDATE = 3;
	public static final int STATE_NET_ERROR = 4;
	public static final int BUY_STATE_FAIL_CANCEL = 0;
	public static final int BUY_STATE_SUCCESS = 1;
	public static final int BUY_STATE_SEND = 2;
	protected int state;
	protected int confirmState;
	/**
	 * -1 is none of the BUY_STATE_ values 0 to 2.
	 */
	protected int buyState = -1;
	protected int goldType;
	protected boolean isNeedUI = false;
	protected boolean isEnable = false;
	protected UPPayListener listener;

	public void setState(int state) {
		this.state = state;
	}

	private static UPPayConfirmUI ui;

	/**
	 * Always builds a new J2seConfirmUI and stores it in ui, replacing any earlier one.
	 */
	public static UPPayConfirmUI create() {
		ui = new J2seConfirmUI();
		return ui;
	}

	abstract public boolean touchDown(UPTouchEvent event);

	abstract public boolean touchMove(UPTouchEvent event);

	abstract public boolean touchUp(UPTouchEvent event);

	abstract public void draw(UPGraphics g);

	public void setListener(UPPayListener listener) {
		this.listener = listener;
	}

	public void setConfirmState(int confirmState) {
		this.confirmState = confirmState;
	}

	public void setBuyState(int buyState) {
		this.buyState = buyState;
	}

	public void setGoldType(int goldType) {
		this.goldType = goldType;
	}

	abstract public void buy(int code);

	public boolean isNeedUI() {
		return this.isNeedUI;
	}

	public void setNeedUI(boolean isNeedUI) {
		this.isNeedUI = isNeedUI;
	}

	public boolean isEnable() {
		return this.isEnable;
	}

	public void enable() {
		this.isEnable = true;
	}

	public void unable() {
		this.isEnable = false;
	}
}
