package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.engine.input.ConsumeHandler;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

/**
 * Always consumes the touch.
 */
class ConsumeUpTouchListener implements ConsumeHandler {
	final ScalingButton owner;
	
	ConsumeUpTouchListener(ScalingButton owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(TouchEvent pSceneTouchEvent,	Sprite2 pTouchAreaLocalX) { 
		return true;
	}

}
