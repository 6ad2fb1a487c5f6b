/*
 * On success, applies the inventory to every registered product, notifies observers, and then
 * marks setup finished and successful. On failure, it marks setup finished but unsuccessful and
 * reports the error, leaving setupResult untouched.
 */
package com.QualaLor.BallWorlds.g;

class QueryInventoryHandler implements com.a.a.a.a.j {
	final BillingHelper billing;
	
	QueryInventoryHandler(BillingHelper billingHelper) {
		billing = billingHelper;
	}

	@Override
	public void a(com.a.a.a.a.k result, com.a.a.a.a.l inventory) {
		if (result.d()) {
			billing.setupFinished = true;
			billing.setupSuccessful = false;
			billing.callback.onBillingError(result, "Failed to query inventory: ");
			return;
		}
		else {
			for (int i = 0; i < billing.products.size(); i++) {
				Product product = (Product) billing.products.get(i);
				com.a.a.a.a.m purchase = inventory.a(product.sku);
				// Products that are absent from the inventory are reset to false rather than kept
				// as they were.
				product.owned = (purchase != null && billing.isPurchaseSuccessful(purchase));
			}
			
			// Observers run before the flags are set, so during onInventoryChanged they still see the
			// previous setup state.
			billing.notifyListeners();
			
			billing.setupFinished = true;
			billing.setupSuccessful = true;
		}
	}

}
