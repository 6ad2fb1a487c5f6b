/*
 * Spark burst that sprays sparks evenly in every direction at constant speed, keeping the base
 * expiry, scale, rotation and fade.
 */
package com.QualaLor.BallWorlds.effects.spark;

import com.QualaLor.BallWorlds.g.ScreenConfig;

import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RadialSparkEffect extends SparkEffectBase
{
	public RadialSparkEffect(ITextureRegion tex, VertexBufferObjectManager vertexManager) {
		super(tex, vertexManager);
	}

	@Override
	protected void addInitializers() 
	{
		super.addInitializers();
		float scl = ScreenConfig.scale;
		
		//remove the base initializers
		particleSystem.removeParticleInitializer(accelerationInit);
		particleSystem.removeParticleInitializer(velocityInit);
		// Both axes range over ±150 units per second times ScreenConfig.scale. With the
		// acceleration removed, a spark keeps its launch velocity until it expires.
		velocityInit = new VelocityParticleInitializer( -150f * scl, 150f * scl,  -150f * scl,  150f * scl);
		particleSystem.addParticleInitializer(velocityInit);
		
	}

}
