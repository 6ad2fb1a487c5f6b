/*
 * Handler called by Sprite2 on touch down and again whenever a drag re-enters it.
 */
package com.QualaLor.BallWorlds.engine.listeners;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

public interface ScaleInHandler {
	
	boolean onScaleIn (TouchEvent event, Sprite2 sprite);
	

}
