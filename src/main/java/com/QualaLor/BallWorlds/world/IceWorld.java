/*
 * Sets up the ice world through the hooks that World's constructor runs in sequence: strings,
 * level paths, textures, sounds, music, particle factories and finally entities. All assets come
 * from worlds/ice/. Because textures and sounds load first, buildEntities can hand the shared
 * overlay texture and ball destroy sound to seven balls before adding five static boxes and five
 * triangle boxes. The particle factories look up this world's textures whenever they create a
 * view.
 */
package com.QualaLor.BallWorlds.world;

import static com.QualaLor.BallWorlds.AppContext.activity;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.loader.MusicAssets;
import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.background.BaseBackground;
import com.QualaLor.BallWorlds.background.IceBackground;

/**
 * Загрузчик ресурсов мира "лёд"
 */
public class IceWorld extends World {

	/**
	 * With true, the base constructor ends by calling validate, so an empty name, achievement id
	 * or level list, or a failed texture, music or effect check, throws here.
	 */
	public IceWorld() {
		super(true);
	}

	@Override
	protected void initStrings() {
		super.initStrings();

		name = activity.getResources().getString(R.string.worlds_ice);
		hint = activity.getResources().getString(R.string.worlds_hint_ice);

		folder = "worlds/ice/";
		achievementId = "YOUR_ICE_ACHIEVEMENT_ID";
	}

	@Override
	protected void initPaths() {
		// These must be set before super.initPaths, which loads levels only if both strings are
		// non-empty; otherwise levels stays empty and validate fails.
		levelsFolder = "worlds/ice/levels/";
		levelOrderFile = "worlds/ice/levels/order.list";
		super.initPaths();
	}

	@Override
	protected void initEntityFields() {
		super.initEntityFields();
	}

	@Override
	protected void initTextures() {
		super.initTextures();

		textures.logo = TextureAssets.getTexture("worlds/ice/logo_menu.png");
		textures.levelButton = TextureAssets.getTexture("worlds/ice/button_level.png");

		// The overlay is shared by all seven balls, and the particle textures feed the ice
		// particle factories.
		textures.ballOverlayTexture = TextureAssets.getTexture("worlds/ice/balls/overlay.png");
		textures.ballParticleDestroyTexture = TextureAssets.getTexture("worlds/ice/balls/particle_destroy.png");
		textures.boxParticleDestroyTexture = TextureAssets.getTexture("worlds/ice/boxes/particle_destroy.png");
	}

	@Override
	protected void buildEntities() {
		super.buildEntities();

		// sounds.ballDestroySound is set in initSounds. The constructor runs initSounds before
		// buildEntities.
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/ice/balls/1.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/ice/balls/2.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/ice/balls/3.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/ice/balls/4.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/ice/balls/5.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/ice/balls/6.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/ice/balls/7.png"), textures.ballOverlayTexture, sounds.ballDestroySound);

		// The static boxes come first; their count feeds the index taken below.
		builder.addStaticBox(entities.boxMaterial, TextureAssets.getTexture("worlds/ice/boxes/box1.png"));
		builder.addStaticBox(entities.boxMaterial, TextureAssets.getTexture("worlds/ice/boxes/box2.png"));
		builder.addStaticBox(entities.boxMaterial, TextureAssets.getTexture("worlds/ice/boxes/box3.png"));
		builder.addStaticBox(entities.boxMaterial, TextureAssets.getTexture("worlds/ice/boxes/box4.png"));
		builder.addStaticBox(entities.boxMaterial, TextureAssets.getTexture("worlds/ice/boxes/box5.png"));

		// Taken once, so every triangle gets the same value, the boxBodies size after the five
		// static boxes; inserting boxes earlier shifts it.
		int index = builder.boxBodies.size();
		builder.addBoxWithIndex(entities.boxMaterial, TextureAssets.getTexture("worlds/ice/boxes/triangle1.png"), index);
		builder.addBoxWithIndex(entities.boxMaterial, TextureAssets.getTexture("worlds/ice/boxes/triangle2.png"), index);
		builder.addBoxWithIndex(entities.boxMaterial, TextureAssets.getTexture("worlds/ice/boxes/triangle3.png"), index);
		builder.addBoxWithIndex(entities.boxMaterial, TextureAssets.getTexture("worlds/ice/boxes/triangle4.png"), index);
		builder.addBoxWithIndex(entities.boxMaterial, TextureAssets.getTexture("worlds/ice/boxes/triangle5.png"), index);
	}

	@Override
	protected void initParticles() {
		super.initParticles();

		// Each factory holds this world and reads its textures per view, so the textures from
		// initTextures must stay assigned.
		particles.ballEffect = new IceBallParticleFactory(this);
		particles.blockEffect = new IceBoxParticleFactory(this);
	}

	@Override
	public BaseBackground getTheme() {
		// A new background instance is returned on every call.
		return new IceBackground();
	}

	@Override
	protected void initSounds() {
		super.initSounds();

		// Every ball gets ballDestroySound.
		sounds.ballDestroySound = SoundAssets.getSound("worlds/ice/balls/sound_destroy.ogg");
		sounds.boxDestroySound = SoundAssets.getSound("worlds/ice/boxes/sound_destroy.ogg");
	}

	@Override
	protected void initMusic() {
		super.initMusic();

		music.worldMusic = MusicAssets.getMusic("worlds/ice/music_minimal.ogg");
	}

}
