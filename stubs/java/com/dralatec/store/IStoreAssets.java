// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store;

import com.dralatec.store.domain.NonConsumableItem;
import com.dralatec.store.domain.VirtualCategory;
import com.dralatec.store.domain.virtualCurrencies.VirtualCurrency;
import com.dralatec.store.domain.virtualCurrencies.VirtualCurrencyPack;
import com.dralatec.store.domain.virtualGoods.VirtualGood;

/**
 * The items a game sells, handed to StoreController.initialize.
 */
public interface IStoreAssets {

	public int getVersion();

	public VirtualCurrency[] getCurrencies();

	public VirtualGood[] getGoods();

	public VirtualCurrencyPack[] getCurrencyPacks();

	public VirtualCategory[] getCategories();

	public NonConsumableItem[] getNonConsumableItems();
}
