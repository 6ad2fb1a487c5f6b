/*
 * Sets up the sky world by overriding the World setup hooks. Each hook first calls its super
 * version and then sets the sky values: name and hint, level paths, textures, sounds, music,
 * particle factories and background, all loaded from the "worlds/sky/" folder. buildEntities adds
 * seven balls, five static boxes and five triangles through the shared builder. The balls use the
 * overlay texture and destroy sound that initTextures and initSounds assign.
 */
package com.QualaLor.BallWorlds.world;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.background.BaseBackground;
import com.QualaLor.BallWorlds.background.SkyBackground;
import com.QualaLor.BallWorlds.loader.MusicAssets;
import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.loader.TextureAssets;

public class SkyWorld extends World {

	public SkyWorld() {
		// Passes true to the World constructor, the same value SpaceWorld and WaterWorld pass.
		super(true);
	}

	@Override
	protected void initStrings() {
		// Super runs first, so the sky values below replace anything the base sets for these
		// fields.
		super.initStrings();
		// Name and hint are read from Android string resources through AppContext.activity, so
		// that activity must be set before this hook runs.
		this.name = AppContext.activity.getResources().getString(
				R.string.worlds_sky);
		this.hint = AppContext.activity.getResources().getString(
				R.string.worlds_hint_sky);
		// The same prefix starts every asset path in this class.
		this.folder = "worlds/sky/";
		// An opaque identifier stored as it is; each world has its own.
		this.achievementId = "CgkImKaes40cEAIQBg";
	}

	@Override
	protected void initPaths() {
		// Both paths are set before super.initPaths() runs, so the base code already sees them.
		// The order file sits inside the levels folder.
		levelsFolder = "worlds/sky/" + "levels/";
		levelOrderFile = "worlds/sky/" + "levels/" + "order.list";
		super.initPaths();
	}

	@Override
	protected void initEntityFields() {
		// Only delegates to super, because the sky world adds no entity fields of its own.
		super.initEntityFields();
	}

	@Override
	protected void initTextures() {
		super.initTextures();
		// Super runs first, so these sky textures replace the base ones in the shared textures
		// holder.
		this.textures.logo = TextureAssets.getTexture("worlds/sky/"
				+ "logo_menu.png");
		this.textures.levelButton = TextureAssets.getTexture("worlds/sky/"
				+ "button_level.png");

		// This one overlay texture is shared by all seven balls built in buildEntities.
		this.textures.ballOverlayTexture = TextureAssets.getTexture("worlds/sky/"
				+ "balls/overlay.png");

		this.textures.ballParticleDestroyTexture = TextureAssets.getTexture("worlds/sky/"
				+ "balls/particle_destroy.png");
		this.textures.boxParticleDestroyTexture = TextureAssets.getTexture("worlds/sky/"
				+ "boxes/particle_destroy.png");
	}

	/**
	 * Reads textures.ballOverlayTexture and sounds.ballDestroySound, so initTextures and initSounds
	 * must have assigned them before this runs.
	 */
	@Override
	protected void buildEntities() {
		// Super runs first, so any box it adds comes before the sky boxes and raises
		// builder.boxBodies.size() below.
		super.buildEntities();

		// There are seven balls, sprites 1.png to 7.png. They share ballMaterial, the overlay and
		// the destroy sound, and only the sprite differs.
		builder.addBallWithSound(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "balls/1.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound // sound
		);

		builder.addBallWithSound(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "balls/2.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound // sound
		);

		builder.addBallWithSound(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "balls/3.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound // sound
		);

		builder.addBallWithSound(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "balls/4.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound // sound
		);

		builder.addBallWithSound(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "balls/5.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound // sound
		);

		builder.addBallWithSound(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "balls/6.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound // sound
		);

		builder.addBallWithSound(
				entities.ballMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "balls/7.png"), // sprite
				textures.ballOverlayTexture, // overlay sprite
				sounds.ballDestroySound // sound
		);


		// The five static boxes are added before the index is read, so they are counted in it.
		builder.addStaticBox(entities.boxMaterial,
				TextureAssets.getTexture("worlds/sky/"
						+ "boxes/box1.png"));

		builder.addStaticBox(entities.boxMaterial,
				TextureAssets.getTexture("worlds/sky/"
						+ "boxes/box2.png"));

		builder.addStaticBox(entities.boxMaterial,
				TextureAssets.getTexture("worlds/sky/"
						+ "boxes/box3.png"));

		builder.addStaticBox(entities.boxMaterial,
				TextureAssets.getTexture("worlds/sky/"
						+ "boxes/box4.png"));

		builder.addStaticBox(entities.boxMaterial,
				TextureAssets.getTexture("worlds/sky/"
						+ "boxes/box5.png"));


		// Read once, after the 5 boxes, so all five triangles share one value (5). Moving this
		// between triangle calls would give the triangles different indices.
		final int index = builder.boxBodies.size();
		// All triangles take the index read above instead of the current box count, so adding more
		// triangles does not change it.
		builder.addBoxWithIndex(
				entities.boxMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "boxes/triangle1.png"), // sprite
				index
		);

		builder.addBoxWithIndex(
				entities.boxMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "boxes/triangle2.png"), // sprite
				index
		);

		builder.addBoxWithIndex(
				entities.boxMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "boxes/triangle3.png"), // sprite
				index
		);

		builder.addBoxWithIndex(
				entities.boxMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "boxes/triangle4.png"), // sprite
				index
		);

		builder.addBoxWithIndex(
				entities.boxMaterial,
				TextureAssets
						.getTexture("worlds/sky/" + "boxes/triangle5.png"), // sprite
				index
		);

	}

	@Override
	protected void initParticles() {
		super.initParticles();

		// Both particle effects are replaced after super with sky factories that are handed this
		// world.
		particles.ballEffect = new SkyBallParticleFactory(this);
		particles.blockEffect = new SkyBoxParticleFactory(this);
	}

	@Override
	public BaseBackground getTheme() {
		// Builds a new SkyBackground on every call rather than returning a shared one.
		return new SkyBackground();
	}

	@Override
	protected void initSounds() {
		super.initSounds();

		// buildEntities reads ballDestroySound, so it must be assigned here before the entities
		// are built.
		this.sounds.ballDestroySound = SoundAssets.getSound("worlds/sky/"
				+ "balls/sound_destroy.ogg");
		this.sounds.boxDestroySound = SoundAssets.getSound("worlds/sky/"
				+ "boxes/sound_destroy.ogg");
	}

	@Override
	protected void initMusic() {
		super.initMusic();
		// The music path also starts with the sky folder prefix.
		this.music.worldMusic = MusicAssets.getMusic("worlds/sky/"
				+ "music_in_the_moment_of_inspiration.ogg");
	}
}
