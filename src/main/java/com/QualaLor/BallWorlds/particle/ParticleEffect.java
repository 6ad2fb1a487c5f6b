package com.QualaLor.BallWorlds.particle;

import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base for particle effects. Subclasses build the emitter and the system by overriding the create
 * and add methods, which build() calls. The two-argument constructor builds at once, so there the
 * overrides run before the subclass's non-constant field initializers; the six-argument one only
 * stores its arguments, and the subclass's owner calls build() once the subclass's fields are set.
 */
public class ParticleEffect {

	public ParticleSystem particleSystem;

	protected BaseParticleEmitter emitter;
	protected ITextureRegion textureRegion;
	protected VertexBufferObjectManager bufferManager;

	protected float lifetime = .8f;
	protected float rateMinimum = 800 * 3.75f;
	protected float rateMaximum = 800 * 3.75f;
	protected int particlesMaximum = 20;

	public ParticleEffect(ITextureRegion texture, VertexBufferObjectManager pBufferManager) {

		// Defaults: lifetime 1, spawn rates 800 * 3.75 = 3000 per second, and 20 particles. These
		// replace the field initializers.
		this(texture, pBufferManager, 1f, 800 * 3.75f, 800 * 3.75f, 20);
		build();
	}
	
	public ParticleEffect(ITextureRegion texture, VertexBufferObjectManager pBufferManager,float pLifetime,float pRateMinimum,float pRateMaximum, int pParticlesMaximum) {
			
			this.textureRegion = texture;
			this.bufferManager = pBufferManager;
			this.lifetime = pLifetime;
			this.rateMinimum = pRateMinimum;
			this.rateMaximum = pRateMaximum;
			this.particlesMaximum = pParticlesMaximum;
		}

	public void build() {
			// The emitter must exist before the system, because createParticleSystem reads
			// this.emitter. stop() keeps spawning off until start().
			emitter = createEmitter();
			particleSystem = createParticleSystem();
			stop();

			addInitializers();
			addModifiers();
			
		}

	protected BaseParticleEmitter createEmitter() {
		return null;
	}

	/**
	 * Steps the system in fixed 1/60 s updates. For example, 0.5 s gives 30 updates, and 0.51 s
	 * gives 31 because the loop rounds up.
	 */
	public void warmUp(float seconds) {
		float deltaTime60fps = 1f / 60;

		for (int i = 0; i < 60 * seconds; i++) {
			particleSystem.onUpdate(deltaTime60fps);
		}
	}

	public void setPosition(float x, float y) {
		emitter.setCenter(x, y);
	}

	protected ParticleSystem createParticleSystem() {
		return null;
	}

	protected void addInitializers() {
	};

	protected void addModifiers() {
	};

	public void start() {

		// Each call moves the center by half the texture size again. SpawnEffect's emitter adds
		// that same offset, so one start() cancels it.
		emitter.setCenter(emitter.getCenterX() - this.textureRegion.getWidth() / 2f, emitter.getCenterY() - this.textureRegion.getHeight() / 2f);
		particleSystem.setParticlesSpawnEnabled(true);
	}

	public void stop() {
		particleSystem.setParticlesSpawnEnabled(false);
	}
}
