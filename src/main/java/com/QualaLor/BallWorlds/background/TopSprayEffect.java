/*
 * Drifts a few large, randomly rotated sprites down across the whole camera view, as one item of a
 * WaterBackground. The emitter strip sits just above the camera's top edge and spans its full
 * width. Particles move toward lower y at 20 to 30 units per second times ScreenConfig.scale, turn
 * through RotationParticleModifier, and are bounded by the owner's camera.
 */
package com.QualaLor.BallWorlds.background;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.particle.ParticleBoundsModifier;
import com.QualaLor.BallWorlds.particle.RotationParticleModifier;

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

class TopSprayEffect extends BackgroundItem{

	final WaterBackground owner;

	TopSprayEffect(WaterBackground background,ITextureRegion textureRegion, VertexBufferObjectManager manager) {
		super(background,textureRegion, manager);
		// set before setupItem builds the emitter from it
		this.owner = background;
	}

	@Override
	protected BaseParticleEmitter createEmitter() {
		// The centre x is half the camera width and the strip is the full camera width wide, so it
		// covers x 0 to the full width. Centre y is two texture heights above the camera height.
		return new RectangleParticleEmitter(owner.camera.getWidth()/2.0f, owner.camera.getHeight() + textureRegion.getHeight() * 2.0f, owner.camera.getWidth(), textureRegion.getHeight());
	}

	@Override
	protected ParticleSystem createParticleSystem() {
		// At 0.2 to 0.3 particles per second, a new sprite appears roughly every 3 to 5 seconds,
		// with at most 8 alive at once.
		return new BatchedSpriteParticleSystem(emitter, 0.2f, 0.3f, 8, textureRegion, bufferManager);
	}

	@Override
	protected void addInitializers() 
	{
		float scl = ScreenConfig.scale;
		particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.7f,0.9f));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer(0.0f, 0.0f, -20f * scl, -30f * scl));
		particleSystem.addParticleInitializer(new RotationParticleInitializer(0.0f, 360.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(60.0f));	
	}

	@Override
	protected void addModifiers() 
	{
		particleSystem.addParticleModifier(new ParticleBoundsModifier (owner.camera,true));
		particleSystem.addParticleModifier(new RotationParticleModifier(-60.0f));
	}

}
