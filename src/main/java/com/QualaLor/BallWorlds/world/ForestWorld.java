/*
 * Configures the forest world by filling in the hooks that World's constructor calls in order:
 * strings, level paths, textures, sounds, music, particle factories, then entities. Every asset
 * path is under worlds/forest/. Textures and sounds are loaded before buildEntities, which passes
 * the overlay texture and the ball destroy sound to each of seven balls and adds five static boxes
 * and five triangle boxes. The two particle factories read this world's textures when views are
 * created.
 */
package com.QualaLor.BallWorlds.world;

import static com.QualaLor.BallWorlds.AppContext.activity;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.loader.MusicAssets;
import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.background.BaseBackground;
import com.QualaLor.BallWorlds.background.ForestBackground;

/**
 * Загрузчик ресурсов мира "лес"
 */
public class ForestWorld extends World {

	/**
	 * Passing true makes the base constructor run validate, so construction throws if the name,
	 * achievement id or level list is empty, or if the texture, music or effect checks fail.
	 */
	public ForestWorld() {
		super(true);
	}

	@Override
	protected void initStrings() {
		super.initStrings();

		name = activity.getResources().getString(R.string.worlds_forest);
		hint = activity.getResources().getString(R.string.worlds_hint_forest);

		folder = "worlds/forest/";
		achievementId = "YOUR_FOREST_ACHIEVEMENT_ID";
	}

	@Override
	protected void initPaths() {
		// Both paths are assigned before super.initPaths because the base collects levels only
		// when both are non-empty; reversing the order leaves levels empty, and validate then
		// throws.
		levelsFolder = "worlds/forest/levels/";
		levelOrderFile = "worlds/forest/levels/order.list";
		super.initPaths();
	}

	@Override
	protected void initEntityFields() {
		super.initEntityFields();
	}

	@Override
	protected void initTextures() {
		super.initTextures();

		textures.logo = TextureAssets.getTexture("worlds/forest/logo_menu.png");
		textures.levelButton = TextureAssets.getTexture("worlds/forest/button_level.png");

		// ballOverlayTexture goes to every ball in buildEntities, and the two particle textures
		// are read by the factories set in initParticles.
		textures.ballOverlayTexture = TextureAssets.getTexture("worlds/forest/balls/overlay.png");
		textures.ballParticleDestroyTexture = TextureAssets.getTexture("worlds/forest/balls/particle_destroy.png");
		textures.boxParticleDestroyTexture = TextureAssets.getTexture("worlds/forest/boxes/particle_destroy.png");
	}

	@Override
	protected void buildEntities() {
		super.buildEntities();

		// sounds.ballDestroySound is set in initSounds. The constructor runs
		// initSounds before buildEntities, so it is already assigned here.
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/forest/balls/1.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/forest/balls/2.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/forest/balls/3.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/forest/balls/4.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/forest/balls/5.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/forest/balls/6.png"), textures.ballOverlayTexture, sounds.ballDestroySound);
		builder.addBallWithSound(entities.ballMaterial, TextureAssets.getTexture("worlds/forest/balls/7.png"), textures.ballOverlayTexture, sounds.ballDestroySound);

		// The five static boxes are added before the triangles, which matters for the index read
		// below.
		builder.addStaticBox(entities.boxMaterial, TextureAssets.getTexture("worlds/forest/boxes/box1.png"));
		builder.addStaticBox(entities.boxMaterial, TextureAssets.getTexture("worlds/forest/boxes/box2.png"));
		builder.addStaticBox(entities.boxMaterial, TextureAssets.getTexture("worlds/forest/boxes/box3.png"));
		builder.addStaticBox(entities.boxMaterial, TextureAssets.getTexture("worlds/forest/boxes/box4.png"));
		builder.addStaticBox(entities.boxMaterial, TextureAssets.getTexture("worlds/forest/boxes/box5.png"));

		// Read once, so all five triangles share the same index: the boxBodies size after the
		// static boxes. Anything added to boxBodies above this line changes it.
		int index = builder.boxBodies.size();
		builder.addBoxWithIndex(entities.boxMaterial, TextureAssets.getTexture("worlds/forest/boxes/triangle1.png"), index);
		builder.addBoxWithIndex(entities.boxMaterial, TextureAssets.getTexture("worlds/forest/boxes/triangle2.png"), index);
		builder.addBoxWithIndex(entities.boxMaterial, TextureAssets.getTexture("worlds/forest/boxes/triangle3.png"), index);
		builder.addBoxWithIndex(entities.boxMaterial, TextureAssets.getTexture("worlds/forest/boxes/triangle4.png"), index);
		builder.addBoxWithIndex(entities.boxMaterial, TextureAssets.getTexture("worlds/forest/boxes/triangle5.png"), index);
	}

	@Override
	protected void initParticles() {
		super.initParticles();

		// The factories keep a reference to this world, not to the textures, so they use whatever
		// textures holds when a view is created.
		particles.ballEffect = new ForestBallParticleFactory(this);
		particles.blockEffect = new ForestBoxParticleFactory(this);
	}

	@Override
	public BaseBackground getTheme() {
		// Builds a fresh background on each call.
		return new ForestBackground();
	}

	@Override
	protected void initSounds() {
		super.initSounds();

		// buildEntities passes ballDestroySound to every ball.
		sounds.ballDestroySound = SoundAssets.getSound("worlds/forest/balls/sound_destroy.ogg");
		sounds.boxDestroySound = SoundAssets.getSound("worlds/forest/boxes/sound_destroy.ogg");
	}

	@Override
	protected void initMusic() {
		super.initMusic();

		music.worldMusic = MusicAssets.getMusic("worlds/forest/music_not_in_kansas_anymore.ogg");
	}

}
