// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.domain;

import com.dralatec.store.purchaseTypes.PurchaseWithMarket;

/**
 * An item bought once with the market. Name and description are not kept.
 */
public class NonConsumableItem extends PurchasableVirtualItem {

	public NonConsumableItem(String name, String description, String itemId, PurchaseWithMarket purchaseWithMarket) {
		super(itemId, purchaseWithMarket);
	}
}
