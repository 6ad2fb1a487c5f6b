// Stand-in for AndEngine's RotationParticleInitializer: plain Java.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class RotationParticleInitializer extends BaseSingleValueParticleInitializer {
	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
		super(pMinRotation, pMaxRotation);
	}

	@Override
	public void onInitializeParticle(final Particle pParticle, final float pRotation) {
		pParticle.getEntity().setRotation(pRotation);
	}
}
