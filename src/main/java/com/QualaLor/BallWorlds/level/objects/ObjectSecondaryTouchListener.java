/*
 * Move handler that GameObject.registerTouch installs; it passes each event to the owner's
 * onTouchMove and returns its result, which is false in the base class.
 */
package com.QualaLor.BallWorlds.level.objects;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.engine.listeners.ConsumeHandler;

import org.andengine.input.touch.TouchEvent;

class ObjectSecondaryTouchListener implements ConsumeHandler {
    final GameObject owner;
    
    ObjectSecondaryTouchListener(GameObject aOwner) {
    	owner = aOwner;
    }

	@Override
	public boolean onConsume(TouchEvent aEvent, Sprite2 aSprite) {
		return owner.onTouchMove(aEvent, aSprite);
	}
}
