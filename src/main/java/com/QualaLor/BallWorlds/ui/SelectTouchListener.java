/*
 * Release handler for ScalingButton that only marks the button pressed; ScaleEndModifier delivers
 * the release callback when the shrink animation finishes.
 */
package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.engine.listeners.ReleaseHandler;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

class SelectTouchListener implements ReleaseHandler {
	
	final ScalingButton owner;
	
	SelectTouchListener(ScalingButton owner) {
		this.owner = owner;
	}

	@Override
	public boolean onRelease(TouchEvent pSceneTouchEvent,	Sprite2 sprite) { 
		
		owner.pressed = true;
		return true;
	}

}
