/*
 * Handles a purchase result. On failure it notifies observers and reports the error. Otherwise it
 * marks each product whose SKU matches the purchase, ignoring case, as owned when
 * isPurchaseSuccessful holds. It then notifies observers and calls onProductPurchased for each
 * marked product.
 */
package com.QualaLor.BallWorlds.g;

class PurchaseHandler implements com.a.a.a.a.h {
	final BillingHelper billing;
	
	PurchaseHandler(BillingHelper billingHelper) {
		billing = billingHelper;
	}

	@Override
	public void a(com.a.a.a.a.k result, com.a.a.a.a.m info) {
		if (result.d()) {
			billing.notifyListeners();
			billing.callback.onBillingError(result, "Error purchasing: ");
			return;
		}
		
		// pendingProducts is shared helper state, so it is cleared before and after to make each
		// result report only its own products.
		billing.pendingProducts.clear();
		for (int i = 0; i < billing.products.size(); i++) {
			Product product = (Product) billing.products.get(i);
			if (info.b().equalsIgnoreCase(product.sku) && billing.isPurchaseSuccessful(info)) {
				product.owned = true;
				billing.pendingProducts.add(product);
			}
		}
		
		billing.notifyListeners();
		
		// call callback after notifying listeners
		for (int i = 0; i < billing.pendingProducts.size(); i++) {
			Product product = (Product) billing.pendingProducts.get(i);
			billing.callback.onProductPurchased(product);
		}
		
		billing.pendingProducts.clear();
		
	}

}
