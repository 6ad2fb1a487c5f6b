/*
 * Reports billing outcomes: either a newly owned product, or a failing result with a message.
 */
package com.QualaLor.BallWorlds.g;

public interface BillingCallback {
	void onProductPurchased(Product product);
	
	void onBillingError(com.a.a.a.a.k result, String message);

}
