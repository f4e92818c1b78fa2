/*
 * One switch from an Android key code to the matching UPKey constant, with 0 for any other code.
 */
package gameengine.jvhe.unifyplatform.ndk;

import android.view.KeyEvent;

import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;

/**
 * Android key codes to UPKey bits.
 */
public final class NDKKey {

	/**
	 * A code with no key gives 0, no bit; DK_NONE (-1) would set every bit.
	 */
	public static int getKeyAction(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return UPKey.DK_BACK;
		case KeyEvent.KEYCODE_MENU:
			return UPKey.DK_MENU;
		case KeyEvent.KEYCODE_DPAD_UP:
			return UPKey.DK_PAD_UP;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return UPKey.DK_PAD_DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return UPKey.DK_PAD_LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return UPKey.DK_PAD_RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return UPKey.DK_PAD_MIDDLE;
		// Digit keys map one to one, KEYCODE_0 to DK_NUM0 through KEYCODE_9 to DK_NUM9.
		case KeyEvent.KEYCODE_0:
			return UPKey.DK_NUM0;
		case KeyEvent.KEYCODE_1:
			return UPKey.DK_NUM1;
		case KeyEvent.KEYCODE_2:
			return UPKey.DK_NUM2;
		case KeyEvent.KEYCODE_3:
			return UPKey.DK_NUM3;
		case KeyEvent.KEYCODE_4:
			return UPKey.DK_NUM4;
		case KeyEvent.KEYCODE_5:
			return UPKey.DK_NUM5;
		case KeyEvent.KEYCODE_6:
			return UPKey.DK_NUM6;
		case KeyEvent.KEYCODE_7:
			return UPKey.DK_NUM7;
		case KeyEvent.KEYCODE_8:
			return UPKey.DK_NUM8;
		case KeyEvent.KEYCODE_9:
			return UPKey.DK_NUM9;
		case KeyEvent.KEYCODE_STAR:
			return UPKey.DK_STAR;
		case KeyEvent.KEYCODE_POUND:
			return UPKey.DK_POUND;
		// Volume keys are mapped too, so they come back as UPKey constants like the other keys.
		case KeyEvent.KEYCODE_VOLUME_UP:
			return UPKey.DK_VOLUME_UP;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			return UPKey.DK_VOLUME_DOWN;
		// Any other code, for example KEYCODE_SEARCH or KEYCODE_HOME, gives 0.
		default:
			return 0;
		}
	}
}
