/*
 * Pool allocator that creates a new Bounds when the pool has none free.
 */
package com.QualaLor.BallWorlds.pool;

import com.QualaLor.BallWorlds.resources.Bounds;

import org.andengine.util.adt.pool.GenericPool;

final class RectAllocator extends GenericPool {

	protected Bounds create() {
		return new Bounds();
	}

	@Override
	protected Object onAllocatePoolItem() {
		return create();
	}

}
