/*
 * Emits the same slow spray of growing sprites as AccelSprayEffect, but at constant speed and with
 * the emitter placed from the source sprite's own width rather than its scene position. Particles
 * start below y 0, move toward positive y at 140 to 200 units per second times ScreenConfig.scale,
 * and a ParticleBoundsModifier ties them to the owner's camera.
 */
package com.QualaLor.BallWorlds.background;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.particle.ParticleBoundsModifier;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class SideSprayEffect extends BackgroundItem
{
	final WaterBackground owner;
	final Sprite2 source;

	SideSprayEffect(WaterBackground background,ITextureRegion textureRegion, VertexBufferObjectManager manager,Sprite2 source) 
	{
		super(background,textureRegion, manager);
		// set before setupItem builds the emitter from them
		this.owner = background;
		this.source = source;
	}

	@Override
	protected BaseParticleEmitter createEmitter() 
	{
		// Centre x is 0.3 of the source width and the strip is 0.6 wide, so it spans x 0 to 0.6 of
		// the width: a width of 100 gives 0 to 60. No scene offset is added.
		return new RectangleParticleEmitter(source.getWidth() * 0.6f/2, -this.textureRegion.getHeight() * 2.0f, source.getWidth() * 0.6f, textureRegion.getHeight());
	}

	@Override
	protected ParticleSystem createParticleSystem() 
	{
		return new BatchedSpriteParticleSystem(emitter, 2.6f, 5.0f, 80, textureRegion, bufferManager);
	}

	@Override
	protected void addInitializers() 
	{
		float scl =ScreenConfig.scale;
		particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.2f));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer(0.0f, 0.0f, 140f * scl, 200f * scl));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(60.0f));	
	}

	@Override
	protected void addModifiers() 
	{
		// Each particle starts at scale 0.2 and grows to 0.7 over its first 6 seconds, then keeps
		// that size until it expires at 60 seconds.
		particleSystem.addParticleModifier(new ScaleParticleModifier(0.0f, 6.0f, 0.2f, 0.7f));
		particleSystem.addParticleModifier(new ParticleBoundsModifier (owner.camera,true));
	}

}
