// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.domain;

import java.util.ArrayList;

/**
 * A group of goods for display. Nothing of it is used here.
 */
public class VirtualCategory {

	public VirtualCategory(String name, ArrayList<String> goodsItemIds) {
	}
}
