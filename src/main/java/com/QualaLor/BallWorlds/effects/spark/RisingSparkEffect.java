/*
 * Spark burst with the base effect's vertical motion reversed: sparks launch toward negative y and
 * are pulled back by a positive acceleration twice that of FountainSparkEffect.
 */
package com.QualaLor.BallWorlds.effects.spark;

import com.QualaLor.BallWorlds.g.ScreenConfig;

import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * rising sparks
 *
 */
public class RisingSparkEffect extends SparkEffectBase {

	public RisingSparkEffect(ITextureRegion tex, VertexBufferObjectManager vertexManager) {
		super(tex, vertexManager);
	}

	@Override
	protected void addInitializers() 
	{
		super.addInitializers();
		float scl = ScreenConfig.scale;
		
		//remove the base initializers
		particleSystem.removeParticleInitializer(velocityInit);
		velocityInit = new VelocityParticleInitializer( -150f * scl, 150f * scl,  -150f * scl,  -400f * scl);
		particleSystem.addParticleInitializer(velocityInit);
		
		particleSystem.removeParticleInitializer(accelerationInit);
		// With scale 1, a spark launched at -400 reverses after 0.4 s, having moved 80 units
		// (400²/2000).
		accelerationInit = new AccelerationParticleInitializer(0.0f, 1000f * scl);
		particleSystem.addParticleInitializer(accelerationInit);
	}

}
