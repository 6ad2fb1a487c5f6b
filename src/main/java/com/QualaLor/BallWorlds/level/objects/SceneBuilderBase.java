/*
 * Holds six public object lists, each created empty with the instance, for a subclass to fill and
 * read; nothing here adds to or clears them.
 */
package com.QualaLor.BallWorlds.level.objects;

/**
 * Base of WorldBuilder: the prototype lists it fills by kind.
 */
public class SceneBuilderBase {
	public GameObjectList allBalls = new GameObjectList();
	public GameObjectList allBodies = new GameObjectList();
	public GameObjectList shuffleBalls = new GameObjectList();
	public GameObjectList angledObjects = new GameObjectList();
	public GameObjectList spawners = new GameObjectList();
	public GameObjectList modifiers = new GameObjectList();
}
