/*
 * Emits a slow spray of small sprites that rise from a strip under a source sprite and grow as
 * they go, as one item of a WaterBackground. The owning BackgroundItem calls the create and add
 * hooks below. The emitter is placed from the source sprite's scene bounds and the texture height,
 * and a ParticleBoundsModifier ties the particles to the owner's camera.
 */
package com.QualaLor.BallWorlds.background;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.particle.ParticleBoundsModifier;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class AccelSprayEffect extends BackgroundItem
{
	final WaterBackground owner;
	final Sprite2 source;
	AccelSprayEffect(WaterBackground background,ITextureRegion textureRegion, VertexBufferObjectManager manager,Sprite2 source) 
	{
		super(background,textureRegion, manager);
		// set before setupItem builds the emitter from them
		this.owner = background;
		this.source = source;
	}

	@Override
	protected BaseParticleEmitter createEmitter() 
	{
		// Centre x is 70% across the source's scene bounds and the strip is 60% of its width wide,
		// so it covers the right 60% of the source. With left 50 and width 100, the centre is at
		// 120 and the strip spans 90 to 150. Centre y is two texture heights below y 0.
		return new RectangleParticleEmitter(source.getSceneBounds().left + source.getSceneBounds().getWidth() * 0.7f, -this.textureRegion.getHeight() * 2.0f, source.getWidth() * 0.6f, textureRegion.getHeight());
	}

	@Override
	protected ParticleSystem createParticleSystem() 
	{
		// Spawns 2.6 to 5 particles per second, with at most 80 alive at once.
		return new BatchedSpriteParticleSystem(emitter, 2.6f, 5.0f, 80, textureRegion, bufferManager);
	}

	@Override
	protected void addInitializers() 
	{
		float scl =ScreenConfig.scale;
		particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.2f));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer(0.0f, 0.0f, 140f * scl, 200f * scl));
		// A y acceleration of 2 barely changes the 140 to 200 launch speed, and it is the only
		// difference in motion from SideSprayEffect.
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer(0.0f, 2.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(60.0f));	
	}

	@Override
	protected void addModifiers() 
	{
		particleSystem.addParticleModifier(new ScaleParticleModifier(0.0f, 6.0f, 0.2f, 0.7f));
		particleSystem.addParticleModifier(new ParticleBoundsModifier (owner.camera,true));
	}

}
