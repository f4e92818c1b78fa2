// Stand-in for the ad service, which is not served here: no ad is ever shown.
package com.google.android.gms.ads;

/**
 * Receives the outcome of a load. Both callbacks do nothing unless overridden.
 */
public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
