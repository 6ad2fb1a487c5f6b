// Stand-in for AndEngine's ScaleParticleModifier: plain Java.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;

public class ScaleParticleModifier extends BaseSingleValueSpanParticleModifier {
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		super(pFromTime, pToTime, pFromScale, pToScale);
	}

	@Override
	protected void onSetInitialValue(final Particle pParticle, final float pScale) {
		pParticle.getEntity().setScale(pScale);
	}

	@Override
	protected void onSetValue(final Particle pParticle, final float pPercentageDone, final float pScale) {
		pParticle.getEntity().setScale(pScale);
	}
}
