/*
 * Plain Entity subclass with an empty constructor, adding no behaviour of its own.
 */
package com.QualaLor.BallWorlds.engine.sprites;

import org.andengine.entity.Entity;

public class EntityGroup extends Entity {

	public EntityGroup () {
		
	}
}
