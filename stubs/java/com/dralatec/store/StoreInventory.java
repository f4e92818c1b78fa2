// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store;

import java.util.HashMap;

import com.dralatec.store.domain.NonConsumableItem;
import com.dralatec.store.domain.PurchasableVirtualItem;
import com.dralatec.store.domain.virtualCurrencies.VirtualCurrencyPack;
import com.dralatec.store.domain.virtualGoods.VirtualGood;
import com.dralatec.store.events.StoreEventHandlers;
import com.dralatec.store.exceptions.InsufficientFundsException;
import com.dralatec.store.exceptions.VirtualItemNotFoundException;

/**
 * Buys items through the market and keeps the currency balances.
 */
public class StoreInventory {

	/** Currency item id to balance. */
	private static final HashMap<String, Integer> balances = new HashMap<String, Integer>();

	/**
	 * Finds the item among the goods, currency packs and non-consumables and asks the market to buy
	 * its product. A paid currency pack adds its amount to the balance. The registered handlers hear
	 * the outcome: purchased or cancelled. Every item here is bought with the market, so
	 * InsufficientFundsException (a virtual-currency price) is never thrown.
	 */
	public static void buy(String itemId) throws InsufficientFundsException, VirtualItemNotFoundException {
		PurchasableVirtualItem item = findItem(itemId);
		String productId = item.getPurchaseWithMarket().getProductId();
		if (StoreConfig.InAppBillingService.purchase(productId)) {
			if (item instanceof VirtualCurrencyPack) {
				VirtualCurrencyPack pack = (VirtualCurrencyPack) item;
				synchronized (balances) {
					balances.put(pack.getCurrencyItemId(), getBalance(pack.getCurrencyItemId()) + pack.getCurrencyAmount());
				}
			}
			StoreEventHandlers.getInstance().onMarketPurchase(item);
		} else {
			StoreEventHandlers.getInstance().onMarketPurchaseCancelled(item);
		}
	}

	/**
	 * The balance of a currency, 0 before any pack of it was bought.
	 */
	public static int getBalance(String currencyItemId) {
		synchronized (balances) {
			Integer balance = balances.get(currencyItemId);
			return balance == null ? 0 : balance;
		}
	}

	private static PurchasableVirtualItem findItem(String itemId) throws VirtualItemNotFoundException {
		IStoreAssets assets = StoreController.getInstance().getAssets();
		if (assets != null) {
			for (VirtualGood good : assets.getGoods()) {
				if (good.getItemId().equals(itemId)) {
					return good;
				}
			}
			for (VirtualCurrencyPack pack : assets.getCurrencyPacks()) {
				if (pack.getItemId().equals(itemId)) {
					return pack;
				}
			}
			for (NonConsumableItem nonConsumable : assets.getNonConsumableItems()) {
				if (nonConsumable.getItemId().equals(itemId)) {
					return nonConsumable;
				}
			}
		}
		throw new VirtualItemNotFoundException(itemId);
	}
}
