/*
 * Sets up the water world through the World hooks. Each hook calls super and then sets strings,
 * paths, textures, sounds, music, particle factories and background from "worlds/water/". Its
 * entities match the sky world's: seven balls, five boxes, and five triangles that share one
 * index. It builds them with addBallFull, addBox and addBoxFull instead, and passes false as an
 * extra last argument in every one of those calls.
 */
package com.QualaLor.BallWorlds.world;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.background.BaseBackground;
import com.QualaLor.BallWorlds.background.WaterBackground;
import com.QualaLor.BallWorlds.loader.MusicAssets;
import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.loader.TextureAssets;

public class WaterWorld extends World {

	public WaterWorld() {
		// Passes true to the World constructor, like the sky and space worlds.
		super(true);
	}

	@Override
	protected void initStrings() {
		// Super runs first, so these water values replace anything the base sets for these fields.
		super.initStrings();
		// AppContext.activity must be set, because name and hint come from its resources.
		this.name = AppContext.activity.getResources().getString(
				R.string.worlds_water);
		this.hint = AppContext.activity.getResources().getString(
				R.string.worlds_hint_water);
		this.folder = "worlds/water/";
		// An opaque identifier stored as it is; each world has its own.
		this.achievementId = "CgkImKaes40cEAIQBw";
	}

	@Override
	protected void initPaths() {
		// Both paths are set before super.initPaths() runs, so the base code can read them.
		this.levelsFolder = "worlds/water/" + "levels/";
		this.levelOrderFile = "worlds/water/" + "levels/" + "order.list";
		super.initPaths();
	}

	@Override
	protected void initEntityFields() {
		// Only delegates to super, because the water world adds no entity fields of its own.
		super.initEntityFields();
	}

	@Override
	protected void initTextures() {
		// Super runs first, so these water textures replace the base ones.
		super.initTextures();
		this.textures.logo = TextureAssets.getTexture("worlds/water/"
				+ "logo_menu.png");
		this.textures.levelButton = TextureAssets.getTexture("worlds/water/"
				+ "button_level.png");

		// This one overlay texture is shared by all seven balls.
		this.textures.ballOverlayTexture = TextureAssets.getTexture("worlds/water/"
				+ "balls/overlay.png");

		this.textures.ballParticleDestroyTexture = TextureAssets.getTexture("worlds/water/"
				+ "balls/particle_destroy.png");
		this.textures.boxParticleDestroyTexture = TextureAssets.getTexture("worlds/water/"
				+ "boxes/particle_destroy.png");
	}

	/**
	 * Reads textures.ballOverlayTexture and sounds.ballDestroySound, which initTextures and
	 * initSounds must have set first.
	 */
	@Override
	protected void buildEntities() {
		// Super runs first, so any boxes it adds count toward builder.boxBodies.size() below.
		super.buildEntities();

		// Each ball call passes the same material, overlay, destroy sound and a last argument of
		// false, and only the sprite path differs. The sky and space worlds use addBallWithSound
		// here instead.
		builder.addBallFull(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "balls/1.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound, // sound
				false
		);

		builder.addBallFull(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "balls/2.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound, // sound
				false
		);

		builder.addBallFull(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "balls/3.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound, // sound
				false
		);

		builder.addBallFull(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "balls/4.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound, // sound
				false
		);

		builder.addBallFull(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "balls/5.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound, // sound
				false
		);

		builder.addBallFull(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "balls/6.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound, // sound
				false
		);

		builder.addBallFull(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "balls/7.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound, // sound
				false
		);


		// Boxes go through addBox with a last argument of false, where the other worlds call
		// addStaticBox. All five come before the index read, so they count in it.
		builder.addBox(entities.boxMaterial,
				TextureAssets.getTexture("worlds/water/"
						+ "boxes/box1.png"), false);

		builder.addBox(entities.boxMaterial,
				TextureAssets.getTexture("worlds/water/"
						+ "boxes/box2.png"), false);

		builder.addBox(entities.boxMaterial,
				TextureAssets.getTexture("worlds/water/"
						+ "boxes/box3.png"), false);

		builder.addBox(entities.boxMaterial,
				TextureAssets.getTexture("worlds/water/"
						+ "boxes/box4.png"), false);

		builder.addBox(entities.boxMaterial,
				TextureAssets.getTexture("worlds/water/"
						+ "boxes/box5.png"), false);


		// Read once, after the 5 boxes (5 if super added none), so all five triangles get
		// the same value.
		final int index = builder.boxBodies.size();
		// Every addBoxFull call gets the shared index and the same last argument, false, as the
		// other water entities.
		builder.addBoxFull(
				entities.boxMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "boxes/triangle1.png"), // sprite
				index, false
		);

		builder.addBoxFull(
				entities.boxMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "boxes/triangle2.png"), // sprite
				index, false
		);

		builder.addBoxFull(
				entities.boxMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "boxes/triangle3.png"), // sprite
				index, false
		);

		builder.addBoxFull(
				entities.boxMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "boxes/triangle4.png"), // sprite
				index, false
		);

		builder.addBoxFull(
				entities.boxMaterial,
				TextureAssets
						.getTexture("worlds/water/" + "boxes/triangle5.png"), // sprite
				index, false
		);

	}

	@Override
	protected void initParticles() {
		super.initParticles();

		// Both particle effects are replaced after super with water factories that are handed this
		// world.
		particles.ballEffect = new WaterBallParticleFactory(this);
		particles.blockEffect = new WaterBoxParticleFactory(this);
	}

	@Override
	public BaseBackground getTheme() {
		// Builds a new WaterBackground on every call.
		return new WaterBackground();
	}

	@Override
	protected void initSounds() {
		super.initSounds();

		// buildEntities reads ballDestroySound, so it must be set here before the entities are
		// built.
		this.sounds.ballDestroySound = SoundAssets.getSound("worlds/water/"
				+ "balls/sound_destroy.ogg");
		this.sounds.boxDestroySound = SoundAssets.getSound("worlds/water/"
				+ "boxes/sound_destroy.ogg");
	}

	@Override
	protected void initMusic() {
		super.initMusic();
		// The music path also starts with the water folder prefix.
		this.music.worldMusic = MusicAssets.getMusic("worlds/water/"
				+ "music_time_stands_still.ogg");
	}
}
