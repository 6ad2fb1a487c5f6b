/*
 * Spark burst tinted yellow that scatters sparks in all directions at constant speed, wider than
 * RadialSparkEffect, with the base expiry, scale, rotation and fade.
 */
package com.QualaLor.BallWorlds.effects.spark;

import com.QualaLor.BallWorlds.g.ScreenConfig;

import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class YellowSparkEffect extends SparkEffectBase {
	final float startScale2 = 1.0f;
	final float endScale2 = 1.0f;
	final float spin2 = 0.0f;
	

	public YellowSparkEffect(ITextureRegion tex, VertexBufferObjectManager vertexManager) {
		super(tex, vertexManager);
	}
	
	@Override
	protected void addInitializers() 
	{
		super.addInitializers();
		float scl = ScreenConfig.scale;
		
		// The colour is red 1, green 1, blue 0 for every spark.
		particleSystem.addParticleInitializer(new ColorParticleInitializer(1.0f, 1.0f, 0.0f));
		
		//remove the base initializers
		particleSystem.removeParticleInitializer(accelerationInit);
		particleSystem.removeParticleInitializer(velocityInit);
		
		//set some yellow specific initializers
		velocityInit = new VelocityParticleInitializer(-250f * scl, 250f * scl, -250f * scl, 250f * scl);
		// Velocity on both axes spans ±250 units per second times ScreenConfig.scale. With no
		// acceleration, it stays fixed for a spark's whole life.
		particleSystem.addParticleInitializer(velocityInit);
	}

	/**
	 * add the modifiers.
	 */
	@Override
	protected void addModifiers() 
	{
		super.addModifiers();
		// Adds a second fade with the same window (half to full lifetime) and the same alpha range
		// (1 to 0) as the base modifier.
		particleSystem.addParticleModifier(new AlphaParticleModifier(lifetime/2,lifetime, 1.0f, 0.0f));		
	}
}
