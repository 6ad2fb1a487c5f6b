package com.QualaLor.BallWorlds.effects.spark;

/**
 * fired for particle systems once they have finished.
 *
 */
public interface EffectFinishedListener 
{
	/**
	 * Receives the effect so one listener can serve several effects. It may also be called on
	 * later updates.
	 */
	void onEffectFinished(CallbackBurstEffect finishedEffect);
}
