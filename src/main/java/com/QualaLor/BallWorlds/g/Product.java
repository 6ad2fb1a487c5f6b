/*
 * Holds a SKU and its owned flag, which stays false until a billing handler sets it.
 */
package com.QualaLor.BallWorlds.g;

public class Product {
	final BillingHelper billing;
	public String sku;
	public Boolean owned;
	
	public Product(BillingHelper billingHelper) {
		billing = billingHelper;
		owned = false;
	}

}
