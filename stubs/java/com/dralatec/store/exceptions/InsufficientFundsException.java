// Stand-in for the billing library, which is not served here: the market never takes payment.
package com.dralatec.store.exceptions;

/**
 * Not enough currency for a virtual-currency price. No item here has such a price.
 */
public class InsufficientFundsException extends Exception {
}
