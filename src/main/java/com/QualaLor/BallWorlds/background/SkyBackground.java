/*
 * Builds the sky world backdrop: a static background sprite, then five particle layers alternating
 * between TopSparkLayer and LeftStreakLayer. Each layer is built by setupItem with a warm-up of
 * 120 instead of the default 10. Between layers, the constructor steps the static near and far
 * speed and scale values, so each layer is built while a different set of values is in place.
 */
package com.QualaLor.BallWorlds.background;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

public class SkyBackground extends BaseBackground
{

	public SkyBackground()
	{
		Sprite2 back = TextureAssets.getTexture("worlds/sky/background/background.png").createSprite();
		back.applyBounds(camera);
		back.setIgnoreUpdate(true);
		attachChild(back);
		

		// These values are reset on every construction, so each SkyBackground sees the same
		// sequence. For the three TopSparkLayer builds, nearScale is 0.5, 0.6 and 0.72, and
		// nearSpeed is 10, 15 and 22.5.
		nearSpeed = 10.0f;
		nearScale = 0.5f;
		
		//Particle Items
		TextureHandle textureHandle0 = TextureAssets.getTexture("worlds/sky/background/item04.png");
		final BackgroundItem topSpark0 = new TopSparkLayer(this,textureHandle0.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(topSpark0,120);
		attachChild(topSpark0.particleSystem);
		

		// farScale and farSpeed are 0.7 and 10 for the first LeftStreakLayer, then about 0.6 and
		// 13 for the second.
		farScale = 0.7f;
		farSpeed = 10.0f;
		
		TextureHandle textureHandle1 = TextureAssets.getTexture("worlds/sky/background/item02.png");
		final BackgroundItem sweptRight1 = new LeftStreakLayer(this,textureHandle1.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(sweptRight1,120);
		attachChild(sweptRight1.particleSystem);


		nearScale *= 1.2f;
		nearSpeed *= 1.5f;

		TextureHandle textureHandle2 = TextureAssets.getTexture("worlds/sky/background/item05.png");
		final BackgroundItem topSpark2 = new TopSparkLayer(this,textureHandle2.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(topSpark2,120);
		attachChild(topSpark2.particleSystem);


		// The double 0.1 is subtracted and the compound assignment casts the result back to float,
		// giving about 0.6.
		farScale -= 0.1;
		farSpeed *= 1.3f;
		
		
		TextureHandle textureHandle3 = TextureAssets.getTexture("worlds/sky/background/item03.png");
		final BackgroundItem sweptRight3 = new LeftStreakLayer(this,textureHandle3.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(sweptRight3,120);
		attachChild(sweptRight3.particleSystem);


		nearScale *= 1.2f;
		nearSpeed *= 1.5f;
		
		TextureHandle textureHandle4 = TextureAssets.getTexture("worlds/sky/background/item07.png");
		final BackgroundItem topSpark4 = new TopSparkLayer(this,textureHandle4.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(topSpark4,120);
		attachChild(topSpark4.particleSystem);

	}

	
	/**
	 * These static fields are 0 until the constructor first assigns them, and all instances share
	 * them.
	 */
	static float farSpeed;
	static float farScale;
	static float nearSpeed;
	static float nearScale;
}
