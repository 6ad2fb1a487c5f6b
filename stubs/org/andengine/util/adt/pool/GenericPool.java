// Stand-in for AndEngine's GenericPool (GLES2-AnchorCenter): a plain free list.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
	}

	/**
	 * Accepts null, unlike AndEngine, which throws IllegalArgumentException.
	 */
	public synchronized void recyclePoolItem(T pItem) {
		mAvailableItems.add(pItem);
	}
}
