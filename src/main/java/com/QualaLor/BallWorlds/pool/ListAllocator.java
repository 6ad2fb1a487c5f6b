/*
 * Pool allocator that creates a new GameObjectList whenever the pool has no free list to hand out.
 */
package com.QualaLor.BallWorlds.pool;

import com.QualaLor.BallWorlds.level.objects.GameObjectList;

import org.andengine.util.adt.pool.GenericPool;

final class ListAllocator extends GenericPool {

	protected GameObjectList create() {
		return new GameObjectList();
	}

	@Override
	protected Object onAllocatePoolItem() {
		return create();
	}

}
