// Stand-in for AndEngine's single-value particle initializer base: plain Java.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

/** Hands each new particle a value drawn uniformly between pMinValue and pMaxValue. */
public abstract class BaseSingleValueParticleInitializer implements IParticleInitializer {
	protected final float mMinValue;
	protected final float mMaxValue;

	public BaseSingleValueParticleInitializer(final float pMinValue, final float pMaxValue) {
		this.mMinValue = pMinValue;
		this.mMaxValue = pMaxValue;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		this.onInitializeParticle(pParticle, random(this.mMinValue, this.mMaxValue));
	}

	public abstract void onInitializeParticle(Particle pParticle, float pValue);

	static float random(final float pMin, final float pMax) {
		return pMin + (float) Math.random() * (pMax - pMin);
	}
}
