// Stand-in for the ad service, which is not served here: no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Banner view that stays empty: every load fails with no fill.
 */
public class AdView extends View {

	private AdListener listener = new AdListener();

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here, while the SDK needs a size set before loading an ad.
	 */
	public void setAdSize(AdSize adSize) {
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

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
