// Stand-in for AndEngine's AlphaParticleModifier: plain Java.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;

public class AlphaParticleModifier extends BaseSingleValueSpanParticleModifier {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
		super(pFromTime, pToTime, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetInitialValue(final Particle pParticle, final float pAlpha) {
		pParticle.getEntity().setAlpha(pAlpha);
	}

	@Override
	protected void onSetValue(final Particle pParticle, final float pPercentageDone, final float pAlpha) {
		pParticle.getEntity().setAlpha(pAlpha);
	}
}
