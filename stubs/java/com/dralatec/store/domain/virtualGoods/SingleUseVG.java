// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.domain.virtualGoods;

import com.dralatec.store.purchaseTypes.PurchaseWithMarket;

/**
 * A good used up once. Name and description are not kept.
 */
public class SingleUseVG extends VirtualGood {

	public SingleUseVG(String name, String description, String itemId, PurchaseWithMarket purchaseWithMarket) {
		super(itemId, purchaseWithMarket);
	}
}
