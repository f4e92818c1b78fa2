// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.billing.google;

import com.dralatec.store.billing.IIabService;

/**
 * The market: it answers every purchase cancelled, unless a test has switched paying on.
 */
public class GooglePlayIabService implements IIabService {

	private static volatile boolean paysForTests = false;

	/**
	 * For tests only: true makes every purchase go through, false (the default) cancels them again.
	 */
	public static void setPaysForTests(boolean pays) {
		paysForTests = pays;
	}

	@Override
	public boolean purchase(String productId) {
		return paysForTests;
	}
}
