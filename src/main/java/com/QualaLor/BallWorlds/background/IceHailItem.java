/*
 * Hail particle layer for IceBackground. A strip across the full camera width, just above the top,
 * emits particles at a high rate that fall straight down. Unlike the wind, drift and snow layers,
 * it sets no initial rotation.
 */
package com.QualaLor.BallWorlds.background;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.particle.ParticleBoundsModifier;
import com.QualaLor.BallWorlds.particle.RotationParticleModifier;

class IceHailItem extends BackgroundItem
{
	final IceBackground owner;

	IceHailItem(IceBackground owner, ITextureRegion textureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(owner,textureRegion,pVertexBufferObjectManager);
		this.owner = owner;
	}
	
	@Override
	protected BaseParticleEmitter createEmitter()
	{
		// The strip is centered on the camera, as wide as the camera, and sits two texture heights
		// above the camera height.
		return new RectangleParticleEmitter(
				owner.camera.getWidth()/2,
				owner.camera.getHeight() + textureRegion.getHeight()*2,
				owner.camera.getWidth(), textureRegion.getHeight());
	}

	@Override
	protected ParticleSystem createParticleSystem()	{
		// Spawns 4..8 particles per second with up to 100 alive. At 8 per second, a 60 s life
		// would reach 480, so the cap of 100 bounds the count.
		return new BatchedSpriteParticleSystem(emitter,
			4.0f,8.0f, 100, textureRegion, bufferManager);
	}

	@Override
	protected void addInitializers()
	{
		float s = ScreenConfig.scale;
		particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.2f, 1.0f));
		// Hail falls at 40..60 times ScreenConfig.scale. At scale 1 on a 480-high camera with a
		// 16-pixel texture, it starts near y=512 and takes about 8.5..12.8 s to reach y=0, well
		// inside the 60 s life.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer(0.0f, 0.0f, 
				-40.0f*s, -60.0f*s));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(60.0f));
	}

	@Override
	protected void addModifiers()
	{
		particleSystem.addParticleModifier(new ParticleBoundsModifier(owner.camera, true));
		particleSystem.addParticleModifier(new RotationParticleModifier(15.0f));
	}
}
