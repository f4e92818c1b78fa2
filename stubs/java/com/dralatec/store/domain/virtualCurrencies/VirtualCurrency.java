// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.domain.virtualCurrencies;

/**
 * A currency. Its balance is kept by StoreInventory under its item id; nothing of it is kept here.
 */
public class VirtualCurrency {

	public VirtualCurrency(String name, String description, String itemId) {
	}
}
