/*
 * Handler called by Sprite2 after the per-action handlers, for every touch action it processes.
 */
package com.QualaLor.BallWorlds.engine.listeners;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

public interface TouchHandler {

	boolean onTouch (TouchEvent touchEvent, Sprite2 sprite);

}
