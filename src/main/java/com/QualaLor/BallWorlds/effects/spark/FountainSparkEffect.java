/*
 * Spark burst whose sparks leave the point moving toward negative y and are then pulled back
 * toward positive y, with no random start rotation.
 */
package com.QualaLor.BallWorlds.effects.spark;

import com.QualaLor.BallWorlds.g.ScreenConfig;

import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FountainSparkEffect extends SparkEffectBase {

	public FountainSparkEffect(ITextureRegion tex, VertexBufferObjectManager vertexManager) {
		super(tex, vertexManager);
	}

	@Override
	protected void addInitializers() 
	{
		super.addInitializers();
		float scl = ScreenConfig.scale;
		
		//remove the base initializers
		particleSystem.removeParticleInitializer(velocityInit);
		// With scale 1, a spark launched at -250 stops after 0.5 s under the 500 acceleration and
		// then reverses.
		velocityInit = new VelocityParticleInitializer( -150f * scl, 150f * scl,  -100f * scl,  -250f * scl);
		particleSystem.addParticleInitializer(velocityInit);
		particleSystem.removeParticleInitializer(accelerationInit);
		accelerationInit = new AccelerationParticleInitializer(0.0f, 500f * scl);
		particleSystem.addParticleInitializer(accelerationInit);
		
		// Removing rotationInit means sparks get no random start angle from the base.
		particleSystem.removeParticleInitializer(rotationInit);
	}
	

}
