// Stand-in for AndEngine's two-value particle initializer base: plain Java.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

/** Hands each new particle two values, each drawn uniformly within its own range. */
public abstract class BaseDoubleValueParticleInitializer implements IParticleInitializer {
	protected final float mMinValueA, mMaxValueA, mMinValueB, mMaxValueB;

	public BaseDoubleValueParticleInitializer(final float pMinValueA, final float pMaxValueA, final float pMinValueB, final float pMaxValueB) {
		this.mMinValueA = pMinValueA;
		this.mMaxValueA = pMaxValueA;
		this.mMinValueB = pMinValueB;
		this.mMaxValueB = pMaxValueB;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		this.onInitializeParticle(pParticle, BaseSingleValueParticleInitializer.random(this.mMinValueA, this.mMaxValueA), BaseSingleValueParticleInitializer.random(this.mMinValueB, this.mMaxValueB));
	}

	public abstract void onInitializeParticle(Particle pParticle, float pValueA, float pValueB);
}
