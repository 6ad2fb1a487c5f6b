/*
 * Listener set on a GameObject's view in attachTo; when the burst effect finishes it sets the
 * owner's removed flag, and GameObjectList.removeDone then destroys and drops that object.
 */
package com.QualaLor.BallWorlds.level.objects;

import com.QualaLor.BallWorlds.effects.spark.CallbackBurstEffect;
import com.QualaLor.BallWorlds.effects.spark.EffectFinishedListener;

class ObjectDoneCallback implements EffectFinishedListener {
    final GameObject owner;
    
    ObjectDoneCallback(GameObject aOwner) {
    	owner = aOwner;
    }

	@Override
	public void onEffectFinished(CallbackBurstEffect aBurstEffect) {
		// вызывается, когда исчерпана анимация исчезновения предмета
		owner.removed = true;
	}
	
}
