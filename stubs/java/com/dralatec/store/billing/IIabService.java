// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.billing;

/**
 * The market that takes payment for a product.
 */
public interface IIabService {

	/**
	 * Asks the market to buy the product. Returns true when it was paid, false when the purchase
	 * was cancelled.
	 */
	public boolean purchase(String productId);
}
