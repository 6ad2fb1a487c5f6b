// Stand-in for AndEngine's ScaleParticleInitializer: plain Java.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class ScaleParticleInitializer extends BaseSingleValueParticleInitializer {
	public ScaleParticleInitializer(final float pScale) {
		this(pScale, pScale);
	}

	public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
		super(pMinScale, pMaxScale);
	}

	@Override
	public void onInitializeParticle(final Particle pParticle, final float pScale) {
		pParticle.getEntity().setScale(pScale);
	}
}
