/*
 * Static pool of Bounds objects. obtain returns a rect set to all zeros, and obtainCopy returns
 * one set from a source, so neither carries stale values from a recycled rect.
 */
package com.QualaLor.BallWorlds.pool;

import com.QualaLor.BallWorlds.resources.Bounds;

import org.andengine.util.adt.pool.GenericPool;

public class RectPool {

	private static final GenericPool pool = new RectAllocator();

	public static Bounds obtain() {
		Bounds rect = (Bounds) pool.obtainPoolItem();
		rect.set(0, 0, 0, 0);
		return rect;
	}

	public static Bounds obtainCopy(Bounds source) {
		Bounds rect = (Bounds) pool.obtainPoolItem();
		rect.set(source);
		return rect;
	}

	public static void recycle(Bounds rect) {
		pool.recyclePoolItem(rect);
	}
}
