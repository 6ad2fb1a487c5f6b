/*
 * Press handler that GameObject.registerTouch installs; it passes each event to the owner's
 * onTouch, which returns false unless a subclass overrides it.
 */
package com.QualaLor.BallWorlds.level.objects;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.engine.listeners.PressHandler;

import org.andengine.input.touch.TouchEvent;

class ObjectTouchListener implements PressHandler {
    final GameObject owner;
    
    ObjectTouchListener(GameObject aOwner) {
    	owner = aOwner;
    }

	@Override
	public boolean onPress(TouchEvent aEvent, Sprite2 aSprite) {
		return owner.onTouch(aEvent, aSprite);
	}
}
