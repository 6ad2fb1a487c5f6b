/*
 * Handler called by Sprite2 on every touch up that follows a press, inside or not.
 */
package com.QualaLor.BallWorlds.engine.listeners;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

public interface TouchEndHandler {
	
	boolean onTouchEnd (TouchEvent event, Sprite2 sprite);
		

}
