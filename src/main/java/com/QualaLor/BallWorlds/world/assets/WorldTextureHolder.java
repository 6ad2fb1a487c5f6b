/*
 * Loads the default world's textures through TextureAssets as soon as it is constructed, grouped
 * into ball, box and static loaders that loadAll runs in turn. Other classes read the public
 * handles directly, for example the bomb explosion factories each time they create a view, so
 * loading must finish before any such read.
 */
package com.QualaLor.BallWorlds.world.assets;

import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.resources.TextureHandle;

import org.andengine.util.exception.AndEngineRuntimeException;

public class WorldTextureHolder {

	public TextureHandle logo, levelButton;
	/**
	 * ballOverlayTexture, ballParticleDestroyTexture and boxParticleDestroyTexture are never
	 * loaded here and stay null until assigned elsewhere.
	 */
	public TextureHandle ballBombTexture, ballBombTimerTexture, ballOverlayTexture,
						 ballShadowTexture;
	public TextureHandle boxMetalTexture, boxBombTexture, boxBombTimerTexture, 
						 boxShadowTexture, triangleMetalTexture, triangleShadowTexture, ballParticleDestroyTexture, boxParticleDestroyTexture;
	public TextureHandle ballBombParticle, boxBombParticle;
	
	public TextureHandle ballGeneratorTexture;
	
	public TextureHandle clearImageTop, clearImageLeft, clearImageRight, 
						 clearImageBottom, 
						 clearImageCenter;
	
	/**
	 * Only the fields loaded below get values. logo, levelButton and the per-world textures stay null
	 * until assigned; verifyLogo checks this for logo only.
	 */
	public WorldTextureHolder() {		
		loadAll();
	}
	
	//Ball
	private void loadBallTextures() {
		ballBombTexture = TextureAssets.getTexture("worlds/world_def/balls/bomb.png");
		ballBombTimerTexture = TextureAssets.getTexture("worlds/world_def/balls/bomb_timer.png");
		ballShadowTexture = TextureAssets.getTexture("worlds/world_def/balls/shadow.png");

		// BombBallExplosionFactory reads this on every createView, so a null here fails when the
		// first bomb-ball view is created.
		ballBombParticle = TextureAssets.getTexture("worlds/world_def/balls/particle_destroy_bomb.png");
	}
	
	//Box
	private void loadBoxTextures() {
		boxMetalTexture = TextureAssets.getTexture("worlds/world_def/boxes/box_metal.png");
		boxBombTexture = TextureAssets.getTexture("worlds/world_def/boxes/box_bomb.png");
		boxBombTimerTexture = TextureAssets.getTexture("worlds/world_def/boxes/box_bomb_timer.png");
		boxShadowTexture = TextureAssets.getTexture("worlds/world_def/boxes/box_shadow.png");
		triangleMetalTexture = TextureAssets.getTexture("worlds/world_def/boxes/triangle_metal.png");
		triangleShadowTexture = TextureAssets.getTexture("worlds/world_def/boxes/triangle_shadow.png");
	
		// Read by BombBlockExplosionFactory for each view it creates.
		boxBombParticle = TextureAssets.getTexture("worlds/world_def/boxes/particle_destroy_bomb.png");
	}
	
	//Static objects
	private void loadStaticTextures() {
		ballGeneratorTexture = TextureAssets.getTexture("worlds/world_def/static/balls_generator.png");
	
		// Each clear-image field gets its own getTexture call on the same path; whether they share
		// one handle is up to TextureAssets.
		clearImageTop = TextureAssets.getTexture("other/clear_image.png");
		clearImageLeft = TextureAssets.getTexture("other/clear_image.png");
		clearImageRight = TextureAssets.getTexture("other/clear_image.png");
		clearImageBottom = TextureAssets.getTexture("other/clear_image.png");
		
		clearImageCenter = TextureAssets.getTexture("other/clear_image.png");
	}
	
	//All textures
	public void loadAll() {
		loadBallTextures();
		loadBoxTextures();
		loadStaticTextures();
	}
	
	/**
	 * Throws AndEngineRuntimeException while logo is still null.
	 */
	public void verifyLogo() {
		if (logo == null) {throw new AndEngineRuntimeException("Не присвоено лого мира - меню");}
	}
}
