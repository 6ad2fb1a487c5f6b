/*
 * Builds the ice world backdrop: a static background sprite fitted to the camera, then four
 * particle layers (wind, drift, hail and snow). Each layer is built by setupItem with its default
 * warm-up of 10 and attached in that order, so snow draws over the others. Every layer keeps this
 * background as its owner so it can read the camera bounds.
 */
package com.QualaLor.BallWorlds.background;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

public class IceBackground extends BaseBackground
{
	public IceBackground()
	{
		Sprite2 back = TextureAssets.getTexture("worlds/ice/background/background.png").createSprite();
		back.applyBounds(camera);
		// The static backdrop needs no per-frame updates.
		back.setIgnoreUpdate(true);
		attachChild(back);

		TextureHandle iceWind = TextureAssets.getTexture("worlds/ice/background/item01.png");
		// setupItem has to run before the particleSystem field is attached, because the layer's
		// system is created during that build.
		final BackgroundItem windItem = new IceWindItem(this,iceWind.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(windItem);
		attachChild(windItem.particleSystem);


		TextureHandle iceDrift = TextureAssets.getTexture("worlds/ice/background/item02.png");	
		final BackgroundItem drift = new IceDriftItem(this,iceDrift.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(drift);
		attachChild(drift.particleSystem);

		TextureHandle iceHail = TextureAssets.getTexture("worlds/ice/background/item03.png");	
		final BackgroundItem hail = new IceHailItem(this,iceHail.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(hail);
		attachChild(hail.particleSystem);

		TextureHandle iceSnow = TextureAssets.getTexture("worlds/ice/background/item04.png");	
		final BackgroundItem snow = new IceSnowItem(this,iceSnow.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(snow);
		attachChild(snow.particleSystem);

	}
}
