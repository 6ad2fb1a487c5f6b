package com.QualaLor.BallWorlds.effects.spark;

import com.QualaLor.BallWorlds.particle.ParticleEffect;

import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 
 * a effect that essentially emits a burst of sprites and then can raise an event once they have all faded out.
 *
 */
public class CallbackBurstEffect extends ParticleEffect 
{
	private EffectFinishedListener listener;
	
	/**
	 * Set by NotifyingParticleSystem once particles are alive. It stops the finish callback from
	 * firing before anything has been emitted.
	 */
	boolean hasEmitted = false;

	public CallbackBurstEffect(ITextureRegion tex, VertexBufferObjectManager vertexManager) 
	{
		super(tex, vertexManager);
	}
	
	@Override
	protected BaseParticleEmitter createEmitter() 
	{
		//emit everything from a single point.
		return new PointParticleEmitter(0.0f, 0.0f);
	}
	
	public void setListener(EffectFinishedListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	protected ParticleSystem createParticleSystem() 
	{
		//create the particle system that notifies when all the particles have died.
		return new NotifyingParticleSystem(this, emitter, rateMinimum, rateMaximum, particlesMaximum, textureRegion, bufferManager);
	}
	
	protected void notifyListener()
	{
		// With no listener set, the finish goes unreported.
		if(listener != null)
			listener.onEffectFinished(this);
	}
}
