/*
 * Wraps an iabHelper for in-app purchases. queryInventory hands it a SetupHandler, which on
 * success passes the QueryInventoryHandler on to mark which registered products are owned.
 * purchase goes through a PurchaseHandler. Both handlers update Product.owned, notify
 * InventoryObservers, and report through the BillingCallback. Products must be added before
 * querying, or their ownership is never filled in.
 */
package com.QualaLor.BallWorlds.g;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class BillingHelper {
	BillingCallback callback;
	private Activity activity;
	private ArrayList listeners = new ArrayList();
	public ProductList products = new ProductList(this);
	ProductList pendingProducts = new ProductList(this);
	com.a.a.a.a.d iabHelper;
	com.a.a.a.a.j setupListener;
	private com.a.a.a.a.h purchaseListener;
	/**
	 * Marked volatile so that threads other than the writer see the update.
	 */
	public volatile boolean setupFinished;
	public boolean setupSuccessful;
	/**
	 * Only SetupHandler sets this, and only on failure. While it stays null, isSetupOk lets
	 * purchases through.
	 */
	com.a.a.a.a.k setupResult = null;

	
	public BillingHelper(Activity activity, String publicKey, BillingCallback callback) {
		this.activity = activity;
		this.callback = callback;
		this.iabHelper = new com.a.a.a.a.d(activity, publicKey);
		
		setupListener = new QueryInventoryHandler(this);
		purchaseListener = new PurchaseHandler(this);
	}
	

	private boolean isSetupOk() {
		if (setupResult != null && !setupResult.c()) {
			callback.onBillingError(setupResult, "Please, update Google Play Application");
			return false;
		}
		return true;
	}
	
	final void notifyListeners() {
		// Walking backwards lets a listener remove itself inside onInventoryChanged without
		// skipping the listeners before it.
		for (int index = listeners.size() - 1; index >= 0; index--) {
			((InventoryObserver)listeners.get(index)).onInventoryChanged(products);
		}
	}
	
	public void dispose() {
		if (iabHelper != null) iabHelper.a();
		iabHelper = null;
	}
	
	public void addListener(InventoryObserver listener) {
		if (listeners.contains(listener) == false)
			listeners.add(listener);
	}
	
	public void purchase(String productId) {
		if (isSetupOk())
			iabHelper.a(activity, productId, 13417, purchaseListener, "");
	}
	
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return iabHelper.a(requestCode, resultCode, data);
	}
	
	boolean isPurchaseSuccessful(com.a.a.a.a.m purchase) {
		return purchase.c() == 0;
	}
	
	public void queryInventory() {
		iabHelper.a(new SetupHandler(this));
	}
	
	public void addProduct(String productId) {
		Product product = new Product(this);
		product.sku = productId;
		products.add(product);
	}
	
	public void removeListener(InventoryObserver listener) {
		if (listeners.contains(listener) == true)
			listeners.remove(listener);
	}
		
}
