// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.events;

import java.util.concurrent.CopyOnWriteArrayList;

import com.dralatec.store.domain.PurchasableVirtualItem;

/**
 * The registered event handlers; the store tells each of them every purchase outcome.
 */
public class StoreEventHandlers {

	private static final StoreEventHandlers instance = new StoreEventHandlers();

	private final CopyOnWriteArrayList<IStoreEventHandler> handlers = new CopyOnWriteArrayList<IStoreEventHandler>();

	public static StoreEventHandlers getInstance() {
		return instance;
	}

	public void addEventHandler(IStoreEventHandler handler) {
		handlers.add(handler);
	}

	public void onMarketPurchase(PurchasableVirtualItem item) {
		for (IStoreEventHandler handler : handlers) {
			handler.onMarketPurchase(item);
		}
	}

	public void onMarketPurchaseCancelled(PurchasableVirtualItem item) {
		for (IStoreEventHandler handler : handlers) {
			handler.onMarketPurchaseCancelled(item);
		}
	}
}
