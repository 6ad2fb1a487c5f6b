/*
 * Keeps the game's worlds in static fields. loadWorlds builds all six in a fixed order, gives each
 * a description key, adds it to worlds and keeps a typed reference to it. saveToJson and
 * restoreFromJson write or read each world as a JSON object under its description. So loadWorlds
 * must run before them and before currentWorld.
 */
package com.QualaLor.BallWorlds.world;

import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;
import com.QualaLor.BallWorlds.game.scene.GameScene;
import org.json.JSONException;
import org.json.JSONObject;

public class WorldRegistry {

	/**
	 * Null until loadWorlds runs. Its order, forest, ice, water, sky, space, metal, is the index
	 * order that currentWorld uses.
	 */
	public static WorldList worlds;
	public static ForestWorld forestWorld;
	public static IceWorld iceWorld;
	public static WaterWorld waterWorld;
	public static SkyWorld skyWorld;
	public static SpaceWorld spaceWorld;
	public static MetalWorld metalWorld;

	/**
	 * Picks a world by GameScene.currentWorldIndex, clamped to the last index. With 6 worlds, an
	 * index of 9 gives index 5, metal. This needs loadWorlds to have run, a non-empty list and a
	 * non-negative index.
	 */
	public static World currentWorld() {
		return worlds.get(Math.min(worlds.size() - 1,
				GameScene.currentWorldIndex));
	}

	public static void loadWorlds(ProgressListener l) {
		// Only 0 and 100 are reported, both with an empty message, with nothing in between.
		l.onProgress(0.0F, "");
		// A new list on each call, so calling again replaces the worlds and the typed references
		// instead of adding to them.
		WorldRegistry.worlds = new WorldList();

		forestWorld = new ForestWorld();
		registerWorld(forestWorld, "forest");

		iceWorld = new IceWorld();
		registerWorld(iceWorld, "ice");

		waterWorld = new WaterWorld();
		registerWorld(waterWorld, "water");

		skyWorld = new SkyWorld();
		registerWorld(skyWorld, "sky");

		spaceWorld = new SpaceWorld();
		registerWorld(spaceWorld, "space");

		metalWorld = new MetalWorld();
		registerWorld(metalWorld, "metal");

		l.onProgress(100.0F, "");
	}

	private static void registerWorld(final World world, String description) {
		// The description is the JSON key for saving and loading. A repeated description would let
		// one world's saved object overwrite another's.
		world.description = description;
		WorldRegistry.worlds.add(world);
	}

	private static void saveWorld(final World world, final JSONObject jsonWorlds)
			throws JSONException {
		final JSONObject json = new JSONObject();

		world.toJson(json);

		// A world that writes nothing gets no key, so loading later leaves it unchanged.
		if (json.length() > 0) {
			jsonWorlds.put(world.description, json);
		}
	}

	public static void restoreFromJson(String s) throws JSONException {
		JSONObject json = new JSONObject(s);

		// Goes by the registered worlds, so keys in s that match no description are ignored.
		for (int i = 0; i < worlds.size(); i++) {
			loadWorld(worlds.get(i), json);
		}
	}

	public static String saveToJson() throws JSONException {
		final JSONObject json = new JSONObject();

		for (int i = 0; i < worlds.size(); i++) {
			saveWorld(worlds.get(i), json);
		}

		return json.toString();
	}

	private static void loadWorld(final World world, final JSONObject jsonWorlds)
			throws JSONException {
		final JSONObject json = JsonHelper.getJsonObject(jsonWorlds,
				world.description);

		// When the helper returns null, the world keeps its current state.
		if (json != null) {
			world.fromJson(json);
		}
	}
}
