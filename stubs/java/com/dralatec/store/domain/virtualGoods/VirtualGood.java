// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.domain.virtualGoods;

import com.dralatec.store.domain.PurchasableVirtualItem;
import com.dralatec.store.purchaseTypes.PurchaseWithMarket;

/**
 * A good bought with the market.
 */
public abstract class VirtualGood extends PurchasableVirtualItem {

	protected VirtualGood(String itemId, PurchaseWithMarket purchaseWithMarket) {
		super(itemId, purchaseWithMarket);
	}
}
