/*
 * Particle system for CallbackBurstEffect that turns continuous emission into a single burst and
 * reports when that burst is gone.
 */
package com.QualaLor.BallWorlds.effects.spark;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class NotifyingParticleSystem extends BatchedSpriteParticleSystem
{
	final CallbackBurstEffect owner;
	
	NotifyingParticleSystem(CallbackBurstEffect owner, IParticleEmitter particleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) 
	{
		super(particleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum, pTextureRegion, pVertexBufferObjectManager);
		this.owner= owner;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		// The parent update runs first, so the alive count already includes this frame's spawns
		// and expiries.
		super.onManagedUpdate(pSecondsElapsed);
		
		if(this.mParticlesAlive == 0)
		{
			if(owner.hasEmitted)
				owner.notifyListener();
		}else
		{
			// As soon as any particle exists, emission is stopped and hasEmitted is set. A zero
			// count seen before the first spawn therefore does not notify.
			owner.stop();
			owner.hasEmitted = true;
		}
		
	}

}
