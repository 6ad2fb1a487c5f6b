// Stand-in for AndEngine's AlphaParticleInitializer: plain Java.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class AlphaParticleInitializer extends BaseSingleValueParticleInitializer {
	public AlphaParticleInitializer(final float pAlpha) {
		this(pAlpha, pAlpha);
	}

	public AlphaParticleInitializer(final float pMinAlpha, final float pMaxAlpha) {
		super(pMinAlpha, pMaxAlpha);
	}

	@Override
	public void onInitializeParticle(final Particle pParticle, final float pAlpha) {
		pParticle.getEntity().setAlpha(pAlpha);
	}
}
