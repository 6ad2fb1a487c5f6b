package com.QualaLor.BallWorlds.particle;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.modifier.BaseSingleValueSpanParticleModifier;

public class RotationParticleModifier extends BaseSingleValueSpanParticleModifier {

	private float degreesPerFrame;

	public RotationParticleModifier(float secondsPerRevolution) {
		// A span up to Integer.MAX_VALUE seconds keeps this active for the particle's whole life.
		// The 0 to 360 value range is not used by onSetValue.
		super(0, Integer.MAX_VALUE, 0, 360);
		// Assumes 60 updates per second: 2 s per turn gives 180 deg/s, or 3 degrees per update.
		// Rotation advances per update, not by elapsed time.
		degreesPerFrame = (360 / secondsPerRevolution) / 60;
	}

	@Override
	protected void onSetInitialValue(Particle particle, float value) {
		// Leaves the rotation as the initializers set it (a random start angle keeps particles out of step).
	}

	@Override
	protected void onSetValue(Particle particle, float percentageDone, float value) {
		particle.getEntity().setRotation(particle.getEntity().getRotation() + this.degreesPerFrame);
	}

}
