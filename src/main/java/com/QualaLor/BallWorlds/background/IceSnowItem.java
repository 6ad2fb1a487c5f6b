/*
 * Snow particle layer for IceBackground. Flakes are emitted from a full-width strip above the
 * camera and fall straight down at a random size and starting angle. The layer spawns far more
 * sparsely and falls more slowly than the hail layer, which uses the same emitter shape.
 */
package com.QualaLor.BallWorlds.background;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.particle.ParticleBoundsModifier;
import com.QualaLor.BallWorlds.particle.RotationParticleModifier;

class IceSnowItem extends BackgroundItem
{
	final IceBackground owner;

	IceSnowItem(IceBackground owner, ITextureRegion textureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(owner,textureRegion,pVertexBufferObjectManager);
		this.owner = owner;
	}
	
	@Override
	protected BaseParticleEmitter createEmitter()
	{
		// Same strip as IceHailItem: centered on the camera, as wide as the camera, and two
		// texture heights above its height.
		return new RectangleParticleEmitter(
				owner.camera.getWidth()/2,
				owner.camera.getHeight() + textureRegion.getHeight()*2,
				owner.camera.getWidth(), textureRegion.getHeight());
	}

	@Override
	protected ParticleSystem createParticleSystem()	{
		// Spawns 1..2 flakes per second with at most 30 alive. At 2 per second, a 60 s life would
		// allow 120, so the cap holds the count at 30.
		return new BatchedSpriteParticleSystem(emitter,
			1.0f,2.0f, 30, textureRegion, bufferManager);
	}

	@Override
	protected void addInitializers()
	{
		float s = ScreenConfig.scale;
		particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.3f, 1.0f));
		// Flakes fall at 30..50 times ScreenConfig.scale, slower than hail's 40..60, so they take
		// longer to cross the screen.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer(0.0f, 0.0f, 
				-30.0f*s, -50.0f*s));
		// Each flake starts at a random angle from 0 to 360 degrees.
		particleSystem.addParticleInitializer(new RotationParticleInitializer(0.0f, 360.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(60.0f));
	}

	@Override
	protected void addModifiers()
	{
		particleSystem.addParticleModifier(new ParticleBoundsModifier(owner.camera, true));
		particleSystem.addParticleModifier(new RotationParticleModifier(-40.0f));
	}
}
