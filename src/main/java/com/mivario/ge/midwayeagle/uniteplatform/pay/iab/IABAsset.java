package com.mivario.ge.midwayeagle.uniteplatform.pay.iab;

import com.dralatec.store.IStoreAssets;
import com.dralatec.store.domain.MarketItem;
import com.dralatec.store.domain.NonConsumableItem;
import com.dralatec.store.domain.VirtualCategory;
import com.dralatec.store.domain.virtualCurrencies.VirtualCurrency;
import com.dralatec.store.domain.virtualCurrencies.VirtualCurrencyPack;
import com.dralatec.store.domain.virtualGoods.SingleUseVG;
import com.dralatec.store.domain.virtualGoods.VirtualGood;
import com.dralatec.store.purchaseTypes.PurchaseWithMarket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Store asset set for the store library. Every getter builds a new array on each call.
 */
public class IABAsset implements IStoreAssets {
	/**
	 * This id equals the item id literal "currency_gold" in GOLD_CURRENCY and in all three packs,
	 * so changing it means changing those literals too.
	 */
	public static final String GOLD_CURRENCY_ITEM_ID ="currency_gold";
    public static final String GOLD_ITEM_ID = "golds";

    /** Product IDs of the gold packs **/
    public static final String ZERO_PACK_PRODUCT_ID = "com.mivario.midwayeagle.en.item.0";
    /**
     * The pack item ids "0", "1" and "2" repeat the trailing number of these product ids.
     */
    public static final String ONE_PACK_PRODUCT_ID = "com.mivario.midwayeagle.en.item.1";
    public static final String TWO_PACK_PRODUCT_ID = "com.mivario.midwayeagle.en.item.2";

    public static VirtualCurrency GOLD_CURRENCY = new VirtualCurrency(
            "Golds", // name
            "golds", // description
            "currency_gold" // item id
    );

    /**
     * Gold per price: 100 for 0.99, 350 for 2.99, 600 for 4.99, so the larger packs give more gold
     * per unit of price.
     */
    public static VirtualCurrencyPack ZERO_PACK = new VirtualCurrencyPack(
            "100 Gold", // name
            "100 Golds", // description
            "0", // item id
            100, // number of currencies in the pack
            "currency_gold", // the currency associated with this pack
            new PurchaseWithMarket(ZERO_PACK_PRODUCT_ID, 0.99)
    );

    public static VirtualCurrencyPack ONE_PACK = new VirtualCurrencyPack(
            "350 Gold", // name
            "350 Golds", // description
            "1", // item id
            350, // number of currencies in the pack
            "currency_gold", // the currency associated with this pack
            new PurchaseWithMarket(ONE_PACK_PRODUCT_ID, 2.99)
    );

    public static VirtualCurrencyPack TWO_PACK = new VirtualCurrencyPack(
            "600 Gold", // name
            "600 Golds", // description
            "2", // item id
            600, // number of currencies in the pack
            "currency_gold", // the currency associated with this pack
            new PurchaseWithMarket(TWO_PACK_PRODUCT_ID, 4.99)
    );

    /** Virtual Goods **/
    public static final String REBORN_PRODUCT_ID = "com.mivario.midwayeagle.en.item.10";

    /**
     * The item id "10" repeats the trailing number of REBORN_PRODUCT_ID. IABPay passes such item
     * ids to buy.
     */
    public static final VirtualGood REBORN_GOOD = new SingleUseVG(
            "Revive",                                            // name
            "revive",                                                    // description
            "10",                                                   // item id
            new PurchaseWithMarket(REBORN_PRODUCT_ID, 0.99));              // the way this virtual good is purchased

    public static final String UNLOCK_LEVEL_PRODUCT_ID = "com.mivario.midwayeagle.en.item.11";

    /**
     * The item id "11" repeats the trailing number of UNLOCK_LEVEL_PRODUCT_ID.
     */
    public static final VirtualGood UNLOCK_LEVEL_GOOD = new SingleUseVG(
            "Unlock Level",                                            // name
            "unlock level",                                                    // description
            "11",                                                   // item id
            new PurchaseWithMarket(UNLOCK_LEVEL_PRODUCT_ID, 0.99));              // the way this virtual good is purchased

    /**
     * "no_ads" serves as both the item id and the market product id, and the market item is marked
     * MANAGED.
     */
    public static final String NO_ADDS_NONCONS_PRODUCT_ID = "no_ads";                   // non-consumable item ID
    public static final NonConsumableItem NO_ADDS_NONCONS = new NonConsumableItem(
            "No Ads", "Test purchase of MANAGED item.", NO_ADDS_NONCONS_PRODUCT_ID,
            new PurchaseWithMarket(
				new MarketItem(
	                NO_ADDS_NONCONS_PRODUCT_ID,
	                MarketItem.Managed.MANAGED,
	                1.99
                )
            )
    );


    /** Virtual Categories **/
    // The gold item is associated with the "General" category.
    public final static VirtualCategory GENERAL_CATEGORY = new VirtualCategory(
        "General", new ArrayList<String>(Arrays.asList(new String[] { GOLD_ITEM_ID }))
    );

    public static final List<VirtualCurrencyPack> vcp_list = null;

    /**
     * see parent
     *
     */
    @Override
    public int getVersion() {
        return 2;
    }

    /**
     * see parent
     */
    @Override
    public VirtualCurrency[] getCurrencies() {
        return new VirtualCurrency[] { GOLD_CURRENCY };
    }

    /**
     * see parent
     */
    @Override
    public VirtualGood[] getGoods() {
        // NO_ADDS_NONCONS is not listed here; getNonConsumableItems returns it.
        return new VirtualGood[] {
                REBORN_GOOD,
                UNLOCK_LEVEL_GOOD,
        };
    }

    /**
     * see parent
     */
    @Override
    public VirtualCurrencyPack[] getCurrencyPacks() {
        // The packs are ordered by ascending price.
        return new VirtualCurrencyPack[] {
                ZERO_PACK,
                ONE_PACK,
                TWO_PACK,
        };
    }

    /**
     * see parent
     */
    @Override
    public VirtualCategory[] getCategories() {
        return new VirtualCategory[]{GENERAL_CATEGORY};
    }

    /**
     * see parent
     */
    @Override
    public NonConsumableItem[] getNonConsumableItems() {
        return new NonConsumableItem[] {NO_ADDS_NONCONS};
    }

}
