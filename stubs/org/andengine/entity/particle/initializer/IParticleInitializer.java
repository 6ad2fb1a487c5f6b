// Stand-in for AndEngine's IParticleInitializer: plain Java.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public interface IParticleInitializer {
	/** Called once when the particle is spawned. */
	void onInitializeParticle(Particle pParticle);
}
