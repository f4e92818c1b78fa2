/*
 * Sends log messages to the console: verbose, info and warn each print a line to standard output,
 * while errors go to standard error with no line break added.
 */
package com.mivario.ge.midwayeagle.uniteplatform.j2me;

/**
 * DebugTools
 * 
 *
 */
public final class J2meDebugTools {

	public static void logVerbose(String meesage) {
		logInformation(meesage);
	}

	public static void logInformation(String meesage) {
		System.out.println(meesage);
	}

	public static void logWarn(String meesage) {
		logInformation(meesage);
	}

	public static void logError(String meesage) {
		System.err.print(meesage);
	}
}
