/*
 * Key mapping that returns -1, the value UPKey names DK_NONE, for every key code.
 */
package com.mivario.ge.midwayeagle.uniteplatform.j2me;

public final class J2meKey {
	
	public static int getKeyAction(int keyCode) {
		return -1;
	}
}
