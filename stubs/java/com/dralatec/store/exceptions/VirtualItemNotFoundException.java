// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.exceptions;

/**
 * No item with the given item id is in the store's assets.
 */
public class VirtualItemNotFoundException extends Exception {

	public VirtualItemNotFoundException(String itemId) {
		super("No virtual item with item id " + itemId);
	}
}
