/*
 * Press handler for Button. With a press listener set, it plays the feedback sound if there is one
 * and returns the listener's result; with none, it plays nothing and returns false.
 */
package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.engine.listeners.PressHandler;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

class PressTouchListener implements PressHandler {
	
	final Button owner;
	final Button button;
	
	PressTouchListener(Button owner, Button button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public boolean onPress(TouchEvent pSceneTouchEvent,	Sprite2 sprite) {
		
		boolean consumed = false;
		if (owner.pressListener != null) {
			if (owner.feedback != null)
				owner.feedback.play();
			consumed = owner.pressListener.onClick(button); 
		}
		
		
		return consumed;
	}

}
