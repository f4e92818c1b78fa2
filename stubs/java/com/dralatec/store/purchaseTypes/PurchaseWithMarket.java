// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.purchaseTypes;

import com.dralatec.store.domain.MarketItem;

/**
 * Buying through the market. Only the market product id is kept.
 */
public class PurchaseWithMarket {

	private String productId;

	public PurchaseWithMarket(String productId, double price) {
		this.productId = productId;
	}

	public PurchaseWithMarket(MarketItem marketItem) {
		this.productId = marketItem.getProductId();
	}

	public String getProductId() {
		return productId;
	}
}
