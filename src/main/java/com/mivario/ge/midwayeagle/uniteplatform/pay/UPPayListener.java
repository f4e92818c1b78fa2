/*
 * Callbacks for payment results: payFailNotify gets one of the FAIL_ codes 0 to 3, the same values
 * UPLoginListener uses.
 */
package com.mivario.ge.midwayeagle.uniteplatform.pay;

public interface UPPayListener {
	public static int FAIL_NOT_THIS_CODE = 0;
	public static int FAIL_NET_ERROR = 1;
	public static int FAIL_CANCEL = 2;
	public static int FAIL_NOT_INSTALL = 3;

	public static int NONE = -1;

	public void paySuccessNotify();

	public void payFailNotify(int failCode);
}
