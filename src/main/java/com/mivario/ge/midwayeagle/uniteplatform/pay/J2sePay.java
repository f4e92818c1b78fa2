/*
 * Reports every payment as a success to the listener at once, so setListener must be called first.
 */
package com.mivario.ge.midwayeagle.uniteplatform.pay;

public class J2sePay extends UPPay {

	public void pay(Object payCode) {
		this.listener.paySuccessNotify();
	}
}
