/*
 * Callbacks for login results: success passes a user id and failure passes one of the FAIL_ codes
 * 0 to 4; interface fields are implicitly static and final.
 */
package com.mivario.ge.midwayeagle.uniteplatform.pay;

public interface UPLoginListener {
	public static int SUCCESS_LOGIN = 100;
	public static int SUCCESS_LOGIN_GUEST = 101;
	public static int FAIL_NOT_THIS_CODE = 0;
	public static int FAIL_NET_ERROR = 1;
	public static int FAIL_CANCEL = 2;
	public static int FAIL_NOT_INSTALL = 3;
	public static int FAIL_ERROR_CANCEL = 4;
	public static int NONE = -1;
	
	public void loginSuccessNotify(final int uid);

	public void loginFailNotify(int type);
}
