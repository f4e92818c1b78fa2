// Stand-in for the ad service, which is not served here: no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Full-screen ad that never loads: every load fails with no fill and isLoaded() stays false.
 */
public class InterstitialAd {

	private AdListener listener = new AdListener();

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Answers on the main looper with onAdFailedToLoad(no fill).
	 */
	public void loadAd(AdRequest request) {
		request.answer(listener);
	}

	/**
	 * Fixed false; in the SDK it turns true once a load succeeds.
	 */
	public boolean isLoaded() {
		return false;
	}

	/** There is never an ad to show. */
	public void show() {
	}
}
