// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.domain;

import com.dralatec.store.purchaseTypes.PurchaseWithMarket;

/**
 * An item bought with the market. Only its item id and its market purchase are kept.
 */
public abstract class PurchasableVirtualItem {

	private String itemId;
	private PurchaseWithMarket purchaseWithMarket;

	protected PurchasableVirtualItem(String itemId, PurchaseWithMarket purchaseWithMarket) {
		this.itemId = itemId;
		this.purchaseWithMarket = purchaseWithMarket;
	}

	public String getItemId() {
		return itemId;
	}

	public PurchaseWithMarket getPurchaseWithMarket() {
		return purchaseWithMarket;
	}
}
