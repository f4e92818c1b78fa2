/*
 * Sends purchases through the store library. The constructor registers the IABAsset catalog with
 * StoreController and attaches an IABEventHandler to the activity's Handler. pay then hands each
 * requested code to StoreInventory. Failures in either step are printed rather than thrown, so
 * callers get no signal that a purchase failed.
 */
package com.mivario.ge.midwayeagle.uniteplatform.pay.iab;

import android.os.Handler;
import android.util.Log;

import com.mivario.ge.midwayeagle.uniteplatform.pay.UPPay;
import com.mivario.midwayeagle.en.NDKActivity;
import com.dralatec.store.IStoreAssets;
import com.dralatec.store.StoreController;
import com.dralatec.store.StoreInventory;
import com.dralatec.store.exceptions.InsufficientFundsException;
import com.dralatec.store.exceptions.VirtualItemNotFoundException;

public class IABPay extends UPPay {

	private Handler mHandler;

    private IABEventHandler mEventHandler;

	public IABPay() {
		mHandler = NDKActivity.getInstance().getHandler();
        IStoreAssets storeAssets = new IABAsset();
		mEventHandler = new IABEventHandler(mHandler, this);
		
	try {
		StoreController.getInstance().initialize(storeAssets, 
				"YOUR_PUBLIC_KEY", "YOUR_CUSTOM_SECRET");
	} catch (Exception e) {
		e.printStackTrace();
	}
	}

	@Override
	public void pay(Object payCode) {
        Log.i("STG_GAME", payCode.toString());
		try {
			// The code's string form is used as the item id, so passing Integer 10 buys the
			// catalog entry whose item id is "10".
			StoreInventory.buy(payCode.toString());
		} catch (InsufficientFundsException e) {
			e.printStackTrace();
		} catch (VirtualItemNotFoundException e) {
			e.printStackTrace();
		}
	}

}
