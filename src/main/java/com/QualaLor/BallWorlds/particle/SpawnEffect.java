/*
 * Particle effect emitted from a point at the center of the shared static bounds. Particles start
 * at scale 0, fly off in random directions at 80 to 120 times ScreenConfig.scale, grow to full
 * size over their first five seconds, and expire once they are fully outside the bounds. The
 * inherited two-argument constructor builds at once, so bounds must be set before construction.
 */
package com.QualaLor.BallWorlds.particle;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.TextureHandle;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpawnEffect extends ParticleEffect {
		
	public static Bounds bounds = new Bounds();

	public SpawnEffect(TextureHandle tex, VertexBufferObjectManager manager){
				
		super(tex.getTextureRegion(), manager);
	}

	private final float minSpawnRate = 0;

	/**
	 * At most 800 * 0.005 = 4 particles per second. These fields, not the inherited rate fields,
	 * feed the particle system.
	 */
	private final float maxSpawnRate = (float) (800 * 0.005);

	private final int maxParticles = 200;

	protected BaseParticleEmitter createEmitter() {
		// Adds half the texture size to the center, which ParticleEffect.start subtracts again.
		return new PointParticleEmitter(bounds.getCenterX() + textureRegion.getWidth() / 2, bounds.getCenterY() + textureRegion
				.getHeight() / 2);
	}
	
	@Override
	protected ParticleSystem createParticleSystem() {
		return new BatchedSpriteParticleSystem(this.emitter, this.minSpawnRate, this.maxSpawnRate, this.maxParticles, this.textureRegion, this.bufferManager);
	}

	protected void addInitializers() {
		
		float scale = ScreenConfig.scale;
		
		particleSystem.addParticleInitializer(new ScaleParticleInitializer(0));
		particleSystem.addParticleInitializer(new RandomVelocityInitializer(80 * scale, 120 * scale));
	}

	protected void addModifiers() {

		particleSystem.addParticleModifier(new ScaleParticleModifier(0, 5f, 0.0f, 1));
		particleSystem.addParticleModifier(new ParticleBoundsModifier(bounds, false));
	}

}
