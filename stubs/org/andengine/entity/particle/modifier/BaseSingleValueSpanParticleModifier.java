// Stand-in for AndEngine's BaseSingleValueSpanParticleModifier: plain Java.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;

/**
 * Moves one value from pFromValue to pToValue while the particle's age runs from pFromTime to
 * pToTime, and holds pToValue after that. A span that starts at birth also sets pFromValue on spawn.
 */
public abstract class BaseSingleValueSpanParticleModifier implements IParticleModifier {
	protected final float mFromTime, mToTime, mFromValue, mToValue;

	public BaseSingleValueSpanParticleModifier(final float pFromTime, final float pToTime, final float pFromValue, final float pToValue) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	protected abstract void onSetInitialValue(Particle pParticle, float pValue);

	protected abstract void onSetValue(Particle pParticle, float pPercentageDone, float pValue);

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		if (this.mFromTime <= 0) {
			this.onSetInitialValue(pParticle, this.mFromValue);
		}
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		final float lifeTime = pParticle.getLifeTime();
		if (lifeTime >= this.mFromTime) {
			final float percentageDone = this.mToTime > this.mFromTime ? Math.min(1, (lifeTime - this.mFromTime) / (this.mToTime - this.mFromTime)) : 1;
			this.onSetValue(pParticle, percentageDone, this.mFromValue + (this.mToValue - this.mFromValue) * percentageDone);
		}
	}
}
