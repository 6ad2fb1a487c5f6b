/*
 * Pairs a prototype with the type id it had when it was added to a GameObjectRegistry.
 */
package com.QualaLor.BallWorlds.level.objects;

public class RegistryEntry {
	final GameObjectRegistry registry; 
	
	public GameObject object;
	public int id;
	
	public RegistryEntry(GameObjectRegistry aRegistry, GameObject aObject) {
		registry = aRegistry;
		object = aObject;
		id = aObject.getType();
	}		
}
