// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.events;

import com.dralatec.store.domain.PurchasableVirtualItem;

/**
 * Hears the outcome of a market purchase. Called on the thread that called StoreInventory.buy.
 */
public interface IStoreEventHandler {

	public void onMarketPurchase(PurchasableVirtualItem item);

	public void onMarketPurchaseCancelled(PurchasableVirtualItem item);
}
