/*
 * Particle layer that sends ice drifts rightward across the screen from a column just left of it.
 * IceBackground builds it, and at that point the layer supplies its emitter, particle system,
 * initializers and modifiers to the particle base class.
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

import com.QualaLor.BallWorlds.particle.ParticleBoundsModifier;
import com.QualaLor.BallWorlds.particle.RotationParticleModifier;

class IceDriftItem extends BackgroundItem
{
	final IceBackground owner;

	IceDriftItem(IceBackground owner, ITextureRegion textureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(owner,textureRegion,pVertexBufferObjectManager);
		this.owner = owner;
	}
	
	@Override
	protected BaseParticleEmitter createEmitter()
	{
		// The column is centered two texture widths left of x=0, is one texture wide and spans the
		// full camera height. A 64-pixel texture gives x from -160 to -96, so at 60 px/s a drift
		// needs about 1.6..2.7 s to reach the screen.
		return new RectangleParticleEmitter(
				-textureRegion.getWidth()*2,
				owner.camera.getHeight()/2,
				textureRegion.getWidth(), owner.camera.getHeight());
	}

	@Override
	protected ParticleSystem createParticleSystem()	{
		// Spawns 0.5..1.5 particles per second with at most 20 alive. At 1.5 per second, a 60 s
		// life would allow 90, so the cap of 20 limits the count.
		return new BatchedSpriteParticleSystem(emitter,
			0.5f,1.5f, 20, textureRegion, bufferManager);
	}

	@Override
	protected void addInitializers()
	{
		particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.5f, 1.0f));
		// The speed is a constant 60 to the right with no vertical component. Unlike the other ice
		// layers, it is not multiplied by ScreenConfig.scale.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer(60.0f, 0.0f));
		particleSystem.addParticleInitializer(new RotationParticleInitializer(0.0f, 360.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(60.0f));
	}

	@Override
	protected void addModifiers()
	{
		particleSystem.addParticleModifier(new ParticleBoundsModifier(owner.camera, true));
		particleSystem.addParticleModifier(new RotationParticleModifier(15.0f));
	}
}
