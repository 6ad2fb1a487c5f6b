/*
 * Static pool of Random objects. A recycled Random is handed out again as it is, without
 * reseeding.
 */
package com.QualaLor.BallWorlds.pool;

import java.util.Random;

import org.andengine.util.adt.pool.GenericPool;

public class RandomPool {

	private static final GenericPool pool = new RandomAllocator();

	public static Random obtain() {
		return (Random) pool.obtainPoolItem();
	}

	public static void recycle(Random random) {
		pool.recyclePoolItem(random);
	}
}
