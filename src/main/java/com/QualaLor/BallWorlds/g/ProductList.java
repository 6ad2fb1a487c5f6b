/*
 * An untyped list of Product objects tied to a BillingHelper. findProduct returns the first
 * product whose sku equals productId ignoring case, or null if none does.
 */
package com.QualaLor.BallWorlds.g;

import java.util.ArrayList;

public class ProductList extends ArrayList {
	final BillingHelper billing;
	
	public ProductList(BillingHelper billingHelper) {
		super();
		billing = billingHelper;
	}

	public Product findProduct(String productId) {
		Product result;
		for (int i = 0; i < billing.products.size(); i++) {
			Product product = (Product) billing.products.get(i);
			if (product.sku.equalsIgnoreCase(productId)) {
				result = product;
				return result;
			}
		}
		
		result = null;
		return result;
	}
	
}
