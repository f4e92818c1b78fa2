/*
 * Base for payment providers, holding one listener that subclasses notify with the result.
 */
package com.mivario.ge.midwayeagle.uniteplatform.pay;

import com.mivario.ge.midwayeagle.uniteplatform.pay.iab.IABPay;

abstract public class UPPay {
	private static UPPay instance;

	public static final boolean IS_MM_PAY = true;
	public static final boolean IS_DEBUG = false;

	protected UPPayListener listener;

	public static UPPay getInstance() {
		// With IS_DEBUG false, the first call builds an IABPay and caches it; if it were true,
		// each call would return a new J2sePay that is not stored.
		if (instance == null) {
			if (!IS_DEBUG)
				instance = new IABPay();
			else {
				return new J2sePay();
			}
		}
		return instance;
	}

	public void setListener(UPPayListener listener) {
		this.listener = listener;
	}

	public UPPayListener getListener() {
		return this.listener;
	}

	abstract public void pay(Object payCode);
}
