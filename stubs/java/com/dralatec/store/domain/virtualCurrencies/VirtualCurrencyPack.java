// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.domain.virtualCurrencies;

import com.dralatec.store.domain.PurchasableVirtualItem;
import com.dralatec.store.purchaseTypes.PurchaseWithMarket;

/**
 * An amount of a currency bought with the market. Name and description are not kept.
 */
public class VirtualCurrencyPack extends PurchasableVirtualItem {

	private int currencyAmount;
	private String currencyItemId;

	public VirtualCurrencyPack(String name, String description, String itemId, int currencyAmount,
			String currencyItemId, PurchaseWithMarket purchaseWithMarket) {
		super(itemId, purchaseWithMarket);
		this.currencyAmount = currencyAmount;
		this.currencyItemId = currencyItemId;
	}

	public int getCurrencyAmount() {
		return currencyAmount;
	}

	public String getCurrencyItemId() {
		return currencyItemId;
	}
}
