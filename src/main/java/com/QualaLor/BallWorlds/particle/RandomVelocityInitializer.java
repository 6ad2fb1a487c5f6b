/*
 * Gives each particle a random direction and speed, replacing the per-axis velocity the base
 * initializer passes in with a polar draw.
 */
package com.QualaLor.BallWorlds.particle;

import java.util.Random;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;

public class RandomVelocityInitializer extends VelocityParticleInitializer {
	private Random random = new Random();

	float minSpeed;
	float maxSpeed;

	public RandomVelocityInitializer(float minSpeed, float maxSpeed) {
		super(minSpeed, maxSpeed, minSpeed, maxSpeed);
		this.minSpeed = minSpeed;
		this.maxSpeed = maxSpeed;
	}

	@Override
	public void onInitializeParticle(Particle particle, float velocityX, float velocityY) {

		float angleInDegrees = random.nextInt(360);
		// get radians
		float angleInRads = (float) Math.toRadians(angleInDegrees);
		// Speed is minSpeed plus a whole number below the gap, so 80 and 120 give 80 to 119. The
		// gap must truncate to at least 1, since Random.nextInt needs a positive bound.
		float speed = minSpeed + random.nextInt((int) (maxSpeed - minSpeed));

		float x = (float) (speed * Math.cos(angleInRads));
		float y = (float) (speed * Math.sin(angleInRads));

		super.onInitializeParticle(particle, x, y);
	}

}
