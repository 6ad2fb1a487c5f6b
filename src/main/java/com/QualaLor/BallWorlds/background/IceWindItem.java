/*
 * Wind particle layer for IceBackground. Streaks are emitted from a column just left of the screen
 * and move right at a speed scaled by ScreenConfig.scale, with random size and starting angle. The
 * emitter, system, initializers and modifiers are supplied to the particle base class when
 * setupItem builds the layer.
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

class IceWindItem extends BackgroundItem
{
	final IceBackground owner;

	IceWindItem(IceBackground owner, ITextureRegion textureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(owner,textureRegion,pVertexBufferObjectManager);
		this.owner = owner;
	}
	
	@Override
	protected BaseParticleEmitter createEmitter()
	{
		// Same off-screen column as IceDriftItem: one texture wide, the full camera height tall,
		// and centered two texture widths left of x=0.
		return new RectangleParticleEmitter(
				-textureRegion.getWidth()*2,
				owner.camera.getHeight()/2,
				textureRegion.getWidth(), owner.camera.getHeight());
	}

	@Override
	protected ParticleSystem createParticleSystem()	{
		// The rate ranges from 0 to 1.5 per second, with at most 20 particles alive.
		return new BatchedSpriteParticleSystem(emitter,
			0.0f,1.5f, 20, textureRegion, bufferManager);
	}

	@Override
	protected void addInitializers()
	{
		float s = ScreenConfig.scale;
		particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.5f, 1.0f));
		// The speed is 100 times ScreenConfig.scale to the right. At scale 1, a particle crosses
		// an 800-wide camera in 8 s, faster than the unscaled 60 of IceDriftItem.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer(100.0f*s, 0.0f));
		particleSystem.addParticleInitializer(new RotationParticleInitializer(0.0f, 360.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(60.0f));
	}

	@Override
	protected void addModifiers()
	{
		particleSystem.addParticleModifier(new ParticleBoundsModifier(owner.camera, true));
		particleSystem.addParticleModifier(new RotationParticleModifier(10.0f));
	}
}
