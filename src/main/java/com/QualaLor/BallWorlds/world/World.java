/*
 * Base for a game world: its constructor fills the names, level list, physics constants, textures,
 * sounds, music, explosion effects and entities by calling overridable hooks in a fixed order,
 * then optionally validates. Subclasses override the hooks, and each later hook may rely on
 * holders set by earlier ones. toJson and fromJson save and restore level progress under a
 * "puzzle" key.
 */
package com.QualaLor.BallWorlds.world;

import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.loader.LevelAssets;
import com.QualaLor.BallWorlds.world.assets.ExplosionEffects;
import com.QualaLor.BallWorlds.world.assets.PhysicsConstants;
import com.QualaLor.BallWorlds.world.assets.WorldBuilder;
import com.QualaLor.BallWorlds.world.assets.WorldMusicHolder;
import com.QualaLor.BallWorlds.world.assets.WorldSoundHolder;
import com.QualaLor.BallWorlds.world.assets.WorldTextureHolder;
import com.QualaLor.BallWorlds.level.progress.LevelProgressList;
import com.QualaLor.BallWorlds.background.BaseBackground;

import org.andengine.util.exception.AndEngineRuntimeException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Основной класс мира, описывающий все его составляющие (текстуры объектов, шары, фоны и т.п.)
 */
public class World {

	public String name;
	public String description;
	public String hint;
	public String folder;
	public String achievementId;

	/**
	 * Empty by default, so initPaths loads nothing unless a subclass sets both paths first.
	 */
	protected String levelsFolder = "";
	protected String levelOrderFile = "";
	public LevelProgressList levels;

	public PhysicsConstants entities;
	public WorldTextureHolder textures;
	public WorldSoundHolder sounds;
	public WorldMusicHolder music;
	public ExplosionEffects particles;
	public WorldBuilder builder;

	/**
	 * Each holder is created just before its hook, so an override may assign its fields but must
	 * not read holders of later steps.
	 */
	public World(boolean checkRequiredFields) {
		initStrings();

		levels = new LevelProgressList();
		initPaths();

		entities = new PhysicsConstants();
		initEntityFields();

		textures = new WorldTextureHolder();
		initTextures();

		sounds = new WorldSoundHolder();
		initSounds();

		music = new WorldMusicHolder();
		initMusic();

		particles = new ExplosionEffects(textures);
		initParticles();

		builder = new WorldBuilder(this);
		buildEntities();

		if (checkRequiredFields)
			validate();
	}

	/**
	 * Throws on an empty name, achievement id or level list; the texture, music and effect checks
	 * run in between.
	 */
	private void validate() {
		if (name.length() == 0)
			throw new AndEngineRuntimeException("Не присвоено название мира");

		textures.verifyLogo();
		music.verifyMusic();
		particles.verifyEffects();

		if (achievementId.length() == 0)
			throw new AndEngineRuntimeException("Не присвоен идентификатор награды Google Play Games");

		if (levels.size() == 0)
			throw new AndEngineRuntimeException("Не загружено ни одного уровня");
	}

	protected void initStrings() {}

	public void toJson(JSONObject result) throws JSONException {
		JSONObject puzzle = new JSONObject();
		levels.writeTo(puzzle);
		// Empty progress writes no puzzle key at all.
		if (puzzle.length() > 0)
			result.put("puzzle", puzzle);
	}

	protected void initPaths() {
		if ((levelsFolder.length() > 0) && (levelOrderFile.length() > 0))
			LevelAssets.collect(levelsFolder, levelOrderFile, levels);
	}

	public void fromJson(JSONObject progress) throws JSONException {
		JSONObject children = JsonHelper.getJsonObject(progress, "puzzle");
		// When the helper returns null, the loaded levels keep their current state.
		if (children != null)
			levels.readFrom(children);
	}

	protected void initEntityFields() {}
	protected void initTextures() {}
	protected void initSounds() {}
	protected void initMusic() {}
	protected void initParticles() {}
	protected void buildEntities() {}

	/**
	 * Base worlds have no background; subclasses return their own.
	 */
	public BaseBackground getTheme() {
		return null;
	}

}
