/*
 * Static pool of GameObjectList objects. obtain clears each list before returning it, so no
 * earlier contents leak into reuse.
 */
package com.QualaLor.BallWorlds.pool;

import com.QualaLor.BallWorlds.level.objects.GameObjectList;

import org.andengine.util.adt.pool.GenericPool;

public class ListPool {

	private static final GenericPool pool = new ListAllocator();

	public static GameObjectList obtain() {
		GameObjectList list = (GameObjectList) pool.obtainPoolItem();
		list.clear();
		return list;
	}

	public static void recycle(GameObjectList list) {
		pool.recyclePoolItem(list);
	}
}
