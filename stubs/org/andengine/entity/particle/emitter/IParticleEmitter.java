// Stand-in for AndEngine's IParticleEmitter: plain Java.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	/** Writes the next spawn position (x, y) into pOffset. */
	void getPositionOffset(float[] pOffset);
}
