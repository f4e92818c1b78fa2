// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.domain;

/**
 * A product in the market. Only its product id is kept.
 */
public class MarketItem {

	public enum Managed {
		MANAGED
	}

	private String productId;

	public MarketItem(String productId, Managed managed, double price) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}
}
