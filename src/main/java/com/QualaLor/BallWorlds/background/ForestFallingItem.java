/*
 * A falling-leaf particle layer for ForestBackground that supplies the emitter, particle system,
 * initializers and modifiers the particle base class asks for when the item is built. The emitter
 * is a strip just above the camera, placed on the right or left by ForestBackground.fromLeft as
 * read at build time. Particles get a downward velocity, a random starting spin and a 60 s life.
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

class ForestFallingItem extends BackgroundItem
{
	/**
	 * Typed as ForestBackground so the emitter and the bounds modifier can read its camera field.
	 */
	final ForestBackground owner;

	public ForestFallingItem(ForestBackground owner,
            ITextureRegion textureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(owner,textureRegion,pVertexBufferObjectManager);
		this.owner = owner;
	}
	
	@Override
	protected BaseParticleEmitter createEmitter()
	{
		if (ForestBackground.fromLeft)
		{
		// The strip is centered at 0.8 of the camera width and is 0.4 wide, so it spans 0.6..1.0
		// of the width. Its center sits two texture heights above the camera height. With a
		// 480-high camera and a 32-pixel texture, the center y is 544 and the strip covers
		// 528..560.
		return new RectangleParticleEmitter(
				owner.camera.getWidth()*0.8f,
				owner.camera.getHeight() + textureRegion.getHeight()*2,
				owner.camera.getWidth()*0.4f, textureRegion.getHeight());
		}
		else
		{
			// The same strip centered at 0.2 of the width, so it spans 0.0..0.4.
			return new RectangleParticleEmitter(
					owner.camera.getWidth()*0.2f,
					owner.camera.getHeight() + textureRegion.getHeight()*2,
					owner.camera.getWidth()*0.4f, textureRegion.getHeight());				
		}
	}

	@Override
	protected ParticleSystem createParticleSystem()
	{
		// Spawns 0.5..1.0 particles per second with at most 60 alive. At the top rate, a 60 s life
		// fills exactly 60.
		return new BatchedSpriteParticleSystem(emitter,
			0.5f,1.0f, 60, textureRegion, bufferManager);
	}

	@Override
	protected void addInitializers()
	{
		float s = ScreenConfig.scale;
		particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.7f, 0.9f));
		// Horizontal speed is zero and vertical speed is -40..-70 times ScreenConfig.scale, so
		// leaves only move downward.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer(0.0f, 0.0f, 
				-40.0f*s, -70.0f*s));
		particleSystem.addParticleInitializer(new RotationParticleInitializer(0.0f, 360.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(60.0f));
	}

	@Override
	protected void addModifiers()
	{
		particleSystem.addParticleModifier(new ParticleBoundsModifier(owner.camera, true));
		particleSystem.addParticleModifier(new RotationParticleModifier(-6.0f));
	}

}
