// Stand-in for the ad service, which is not served here: no ad is ever shown.
package com.google.android.gms.ads;

/**
 * Banner size.
 */
public class AdSize {

	/**
	 * Carries no width or height, unlike the SDK's AdSize.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
