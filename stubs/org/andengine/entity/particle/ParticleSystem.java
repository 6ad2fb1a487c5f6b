// Stand-in for AndEngine's ParticleSystem (GLES2-AnchorCenter): plain Java, no GL.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Spawns sprites of one texture at the emitter, between pRateMinimum and pRateMaximum per second and
 * at most pParticlesMaximum alive. Each particle is a child sprite of this entity (system-local
 * coordinates), gets the initializers once and the modifiers on every update, and is detached on expiry.
 */
public class ParticleSystem extends Entity {
	protected final IParticleEmitter mParticleEmitter;
	protected final float mRateMinimum;
	protected final float mRateMaximum;
	protected final int mParticlesMaximum;
	protected final ITextureRegion mTextureRegion;
	protected final VertexBufferObjectManager mVertexBufferObjectManager;
	protected final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	protected final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	protected final ArrayList<Particle> mParticles = new ArrayList<Particle>();
	protected int mParticlesAlive;
	protected boolean mParticlesSpawnEnabled = true;
	private float mParticlesDueToSpawn;
	private final float[] mSpawnPosition = new float[2];

	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
		this.mTextureRegion = pTextureRegion;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void removeParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.remove(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		for (int i = this.mParticles.size() - 1; i >= 0; i--) {
			final Particle particle = this.mParticles.get(i);
			particle.onUpdate(pSecondsElapsed);
			for (int j = 0; j < this.mParticleModifiers.size() && !particle.isExpired(); j++) {
				this.mParticleModifiers.get(j).onUpdateParticle(particle);
			}
			if (particle.isExpired()) {
				this.mParticles.remove(i);
				particle.getEntity().detachSelf();
			}
		}

		if (this.mParticlesSpawnEnabled) {
			final float rate = this.mRateMinimum + (float) Math.random() * (this.mRateMaximum - this.mRateMinimum);
			this.mParticlesDueToSpawn += rate * pSecondsElapsed;
			final int due = (int) this.mParticlesDueToSpawn;
			this.mParticlesDueToSpawn -= due;
			for (int i = Math.min(due, this.mParticlesMaximum - this.mParticles.size()); i > 0; i--) {
				this.spawnParticle();
			}
		}
		this.mParticlesAlive = this.mParticles.size();
	}

	protected void spawnParticle() {
		this.mParticleEmitter.getPositionOffset(this.mSpawnPosition);
		final Particle particle = new Particle(new Sprite(this.mSpawnPosition[0], this.mSpawnPosition[1], this.mTextureRegion, this.mVertexBufferObjectManager));
		for (int i = 0; i < this.mParticleInitializers.size(); i++) {
			this.mParticleInitializers.get(i).onInitializeParticle(particle);
		}
		for (int i = 0; i < this.mParticleModifiers.size(); i++) {
			this.mParticleModifiers.get(i).onInitializeParticle(particle);
		}
		this.mParticles.add(particle);
		// Each particle's sprite becomes a child of this system here, and an expired one is
		// detached above. AndEngine's own ParticleSystem keeps particles out of its child list and
		// updates and draws them itself.
		this.attachChild(particle.getEntity());
	}
}
