/*
 * Move handler that Button.initListeners installs; it reports every move event as consumed by
 * returning true, whatever the event or sprite.
 */
package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.engine.listeners.ConsumeHandler;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

class ConsumeTouchListener implements ConsumeHandler { 
	final Button button;
	
	ConsumeTouchListener(Button button) {
		this.button = button;
	}

	@Override
	public boolean onConsume(TouchEvent pSceneTouchEvent,	Sprite2 sprite) { 
		return true;
	}

}
