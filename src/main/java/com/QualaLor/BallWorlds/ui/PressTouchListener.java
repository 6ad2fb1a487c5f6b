package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.engine.listeners.PressHandler;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

/**
 * Runs the press listener. Feedback plays only when a listener exists. With no listener it returns
 * false and the touch is not consumed.
 */
class PressTouchListener implements PressHandler {
	
	final Button outer;
	final Button button;
	
	PressTouchListener(Button outer, Button button) {
		this.outer = outer;
		this.button = button;
	}

	@Override
	public boolean onPress(TouchEvent pSceneTouchEvent,	Sprite2 sprite) {
		
		boolean consumed = false;
		if (outer.pressListener != null) {
			if (outer.feedback != null)
				outer.feedback.play3();
			consumed = outer.pressListener.onClick(button); 
		}
		
		
		return consumed;
	}

}
