// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store;

/**
 * Keeps the store's assets.
 */
public class StoreController {

	private static final StoreController instance = new StoreController();

	private IStoreAssets assets;

	public static StoreController getInstance() {
		return instance;
	}

	/**
	 * Keeps the assets; the key and the secret are not used here. Always returns true.
	 */
	public boolean initialize(IStoreAssets storeAssets, String publicKey, String customSecret) {
		assets = storeAssets;
		return true;
	}

	IStoreAssets getAssets() {
		return assets;
	}
}
