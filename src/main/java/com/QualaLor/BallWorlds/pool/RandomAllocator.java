/*
 * Pool allocator that builds a new Random whenever the pool has none free.
 */
package com.QualaLor.BallWorlds.pool;

import java.util.Random;

import org.andengine.util.adt.pool.GenericPool;

final class RandomAllocator extends GenericPool {

	protected Random create() {
		return new Random();
	}

	@Override
	protected Object onAllocatePoolItem() {
		return create();
	}

}
