/*
 * Base for login providers: it holds one listener that subclasses notify, and getInstance only
 * returns the stored static instance without creating one.
 */
package com.mivario.ge.midwayeagle.uniteplatform.pay;

abstract public class UPLogin {
	private static UPLogin instance;
	protected UPLoginListener listener;
	
	public static UPLogin getInstance() {
		return instance;
	}
	
	public void setListener(UPLoginListener listener) {
		this.listener = listener;
	}

	public UPLoginListener getListener() {
		return this.listener;
	}

	abstract public void login(Object loginType);
}
