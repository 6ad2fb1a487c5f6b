/*
 * Handler called by Sprite2 on release after a press and when a drag leaves it.
 */
package com.QualaLor.BallWorlds.engine.listeners;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

public interface ScaleOutHandler {

	boolean onScaleOut (TouchEvent event, Sprite2 sprite);

}
