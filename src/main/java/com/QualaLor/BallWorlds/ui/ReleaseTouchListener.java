package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.engine.listeners.ReleaseHandler;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

/**
 * Runs the release listener. Feedback plays only when a listener exists. With no listener it
 * returns false and the touch is not consumed.
 */
class ReleaseTouchListener implements ReleaseHandler {
	final Button outer;
	final Button button;

	ReleaseTouchListener(Button outer, Button button) {
		this.outer = outer;
		this.button = button;
	}

	@Override
	public boolean onRelease(TouchEvent pSceneTouchEvent,	Sprite2 sprite) {
		boolean consumed = false;
		if (outer.releaseListener != null) {
			if (outer.feedback != null)
				outer.feedback.play3();
			consumed = outer.releaseListener.onClick(button); 
		}	
		return consumed;
	}

}
