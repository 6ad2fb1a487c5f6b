package com.QualaLor.BallWorlds.effects.spark;

import com.QualaLor.BallWorlds.g.ScreenConfig;

import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * base class for spark particle effects
 *
 */
public class SparkEffectBase extends CallbackBurstEffect {
	
	final float startScale = 1.0f;
	final float endScale = 1.0f;
	final float spin = 0.0f;
	
	/**
	 * These are kept as fields so subclasses can remove and replace these exact instances after
	 * calling super.addInitializers().
	 */
	protected VelocityParticleInitializer velocityInit;
	protected AccelerationParticleInitializer accelerationInit;
	protected RotationParticleInitializer rotationInit;

	public SparkEffectBase(ITextureRegion tex, VertexBufferObjectManager vertexManager) {
		super(tex, vertexManager);
	}

	/**
	 * add the "standard" initializers here.
	 */
	@Override
	protected void addInitializers() 
	{
		super.addInitializers();
		float scl = ScreenConfig.scale;
		// The fade modifier below also uses lifetime.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(lifetime));
		// The start scale is random between 0.7 and startScale, which is 1.0.
		particleSystem.addParticleInitializer(new ScaleParticleInitializer(startScale,0.7f));
		// Launched toward larger y at 150–400 px/s times scale against -1000 acceleration. At
		// scale 1 the particles peak after 0.15–0.4 s, 11–80 px out, then fall back.
		velocityInit = new VelocityParticleInitializer( -150f * scl, 150f * scl, 150f * scl,  400f * scl);
		particleSystem.addParticleInitializer(velocityInit);
		accelerationInit = new AccelerationParticleInitializer(0.0f, -1000f * scl);
		particleSystem.addParticleInitializer(accelerationInit);
		rotationInit = new RotationParticleInitializer(0.0f, 360.0f);
		particleSystem.addParticleInitializer(rotationInit);
		particleSystem.addParticleInitializer(new AlphaParticleInitializer(1));
		
	}

	/**
	 * add the "standard" particle modifiers.
	 */
	@Override
	protected void addModifiers() 
	{
		super.addModifiers();
		// Particles stay fully opaque for half their lifetime, then fade to 0 as they expire. With
		// lifetime 2, they hold until 1 s and reach 0 at 2 s.
		particleSystem.addParticleModifier(new AlphaParticleModifier(lifetime/2,lifetime, 1.0f, 0.0f));
	}
}
