// Stand-in for AndEngine's IParticleModifier: plain Java.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier extends IParticleInitializer {
	/** Called on every update of a live particle, after it has aged and moved. */
	void onUpdateParticle(Particle pParticle);
}
