// Stand-in for AndEngine's ExpireParticleInitializer: plain Java.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

/** The particle expires after this many seconds. */
public class ExpireParticleInitializer extends BaseSingleValueParticleInitializer {
	public ExpireParticleInitializer(final float pLifeTime) {
		super(pLifeTime, pLifeTime);
	}

	@Override
	public void onInitializeParticle(final Particle pParticle, final float pLifeTime) {
		pParticle.setExpireTime(pLifeTime);
	}
}
