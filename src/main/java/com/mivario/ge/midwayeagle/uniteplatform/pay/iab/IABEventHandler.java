/*
 * The constructor registers the handler with StoreEventHandlers, so it receives store events from
 * the moment it is created.
 */
package com.mivario.ge.midwayeagle.uniteplatform.pay.iab;

import android.os.Handler;

import com.dralatec.store.domain.PurchasableVirtualItem;
import com.dralatec.store.events.IStoreEventHandler;
import com.dralatec.store.events.StoreEventHandlers;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPPayListener;

/**
 * Registers with the store and tells the pay listener each purchase outcome on the handler's
 * thread: paySuccessNotify for a completed purchase, payFailNotify(FAIL_CANCEL) for a cancelled one.
 */
public class IABEventHandler implements IStoreEventHandler {

	private Handler mHandler;

	private IABPay mPay;

	public IABEventHandler(Handler handler, IABPay pay) {
		mHandler = handler;
		mPay = pay;
		StoreEventHandlers.getInstance().addEventHandler(this);
	}

	@Override
	public void onMarketPurchase(PurchasableVirtualItem item) {
		// Handler.post runs the notice later on the handler's looper thread, not on the thread
		// that delivers store events. The listener is read from mPay when the notice runs, not
		// when it is posted.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mPay.getListener().paySuccessNotify();
			}
		});
	}

	@Override
	public void onMarketPurchaseCancelled(PurchasableVirtualItem item) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mPay.getListener().payFailNotify(UPPayListener.FAIL_CANCEL);
			}
		});
	}
}
