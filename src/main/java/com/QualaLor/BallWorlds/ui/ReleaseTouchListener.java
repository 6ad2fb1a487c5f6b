/*
 * Release handler for Button that mirrors the press handler using the release listener.
 * ScalingButton swaps it for SelectTouchListener, which defers the release callback until the
 * shrink ends.
 */
package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.engine.listeners.ReleaseHandler;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

class ReleaseTouchListener implements ReleaseHandler {
	final Button owner;
	final Button button;

	ReleaseTouchListener(Button owner, Button button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public boolean onRelease(TouchEvent pSceneTouchEvent,	Sprite2 sprite) {
		boolean consumed = false;
		if (owner.releaseListener != null) {
			if (owner.feedback != null)
				owner.feedback.play();
			consumed = owner.releaseListener.onClick(button); 
		}	
		return consumed;
	}

}
