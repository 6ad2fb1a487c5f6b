/*
 * Runs each lifecycle step over the three object lists in one fixed order: balls, then boxes, then
 * others. Each method hands the same call to every list in turn. loadFrom needs the names set in
 * the constructor, because it uses them as keys.
 */
package com.QualaLor.BallWorlds.level.objects;

import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.resources.Bounds;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The objects of the level on screen, in three lists. A level model holds one JSON array per list
 * under the list's name: balls, boxes, others.
 */
public class WorldState {
	// the balls
	public GameObjectList balls = new GameObjectList();
	// the boxes (SpriteBody)
	public GameObjectList boxes = new GameObjectList();
	// the other objects: generators, shuffle points, gravity markers, planets
	public GameObjectList others = new GameObjectList();

	/**
	 * Holds the same list objects as the three fields and is built during field initialisation, so
	 * assigning a new list to a field would leave that list out of every loop.
	 */
	private GameObjectList[] lists = {balls, boxes, others};

	public WorldState() {
		balls.name = "balls";
		boxes.name = "boxes";
		others.name = "others";
	}

	public void reset() {
		clear();
	}

	public void clear() {
		for (GameObjectList list : lists) list.clearAll();
	}

	public void loadFrom(JSONObject model, Bounds bounds) throws JSONException {
		// A key missing from the model leaves that list untouched; nothing here clears the lists
		// before loading.
		for (GameObjectList list : lists)
			if (model.has(list.name)) list.loadFrom(model.getJSONArray(list.name), bounds);
	}

	public void attachTo(PhysicsScene scene) {
		for (GameObjectList list : lists) list.attachAll(scene);
	}

	public void update(float dt) {
		for (GameObjectList list : lists) list.updateAll(dt);
	}

	public void beginFrame() {
		for (GameObjectList list : lists) list.activateAll();
	}

	public void endFrame() {
		for (GameObjectList list : lists) list.removeDone();
	}
}
