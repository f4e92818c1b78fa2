/*
 * Static logging calls that each forward one message unchanged to J2meDebugTools. println goes to
 * its logInformation.
 */
package com.mivario.ge.midwayeagle.uniteplatform;

import com.mivario.ge.midwayeagle.uniteplatform.j2me.J2meDebugTools;

/**
 * 调试输出，交给 J2meDebugTools
 */
public final class UPDebugTools {

	public static void logVerbose(String message) {
		J2meDebugTools.logVerbose(message);
	}

	public static void logWarn(String message) {
		J2meDebugTools.logWarn(message);
	}

	public static void logError(String message) {
		J2meDebugTools.logError(message);
	}

	/**
	 * One line to standard output.
	 */
	public static void println(String message) {
		J2meDebugTools.logInformation(message);
	}
}
