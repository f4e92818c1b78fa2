// Stand-in for the ad service, which is not served here: no ad is ever shown.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * An ad request. It carries nothing, since no ad is served.
 */
public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	/** The error code every load answers with: no ad to fill the slot. */
	static final int NO_FILL = 3;

	private AdRequest() {
	}

	/** Answers the load on the main looper as failed: no ad fills the slot. */
	void answer(final AdListener listener) {
		// Always fails with no fill; the SDK requests a real ad, which may load.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdFailedToLoad(NO_FILL);
			}
		});
	}

	public static class Builder {

		/** Test devices change nothing here. */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
