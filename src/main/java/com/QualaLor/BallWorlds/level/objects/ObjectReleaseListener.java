/*
 * Release handler that GameObject.registerTouch installs; it forwards to the owner's onTouchUp.
 */
package com.QualaLor.BallWorlds.level.objects;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.engine.listeners.ReleaseHandler;

import org.andengine.input.touch.TouchEvent;

class ObjectReleaseListener implements ReleaseHandler {
    final GameObject owner;
    
    ObjectReleaseListener(GameObject aOwner) {
    	owner = aOwner;
    }

	@Override
	public boolean onRelease(TouchEvent aEvent, Sprite2 aSprite) {
		// Only up, cancel and outside actions reach the owner; any other action reports not
		// handled.
		if (!aEvent.isActionUp() && !aEvent.isActionCancel() && !aEvent.isActionOutside())
			return false;
		return owner.onTouchUp(aEvent, aSprite);
	}
}
