/*
 * Move handler that ScalingButton.initListeners installs in place of the plain button's; like that
 * one, it returns true for every move event.
 */
package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.engine.listeners.ConsumeHandler;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

class ConsumeUpTouchListener implements ConsumeHandler {
	final ScalingButton owner;
	
	ConsumeUpTouchListener(ScalingButton owner) {
		this.owner = owner;
	}

	@Override
	public boolean onConsume(TouchEvent pSceneTouchEvent,	Sprite2 sprite) { 
		return true;
	}

}
