/*
 * Called with the product list after a query or purchase result is handled.
 */
package com.QualaLor.BallWorlds.g;

public interface InventoryObserver {
	
	void onInventoryChanged(ProductList list);

}
