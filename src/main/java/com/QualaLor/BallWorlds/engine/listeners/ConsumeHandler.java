/*
 * Handler that Sprite2.onAreaTouched calls on each move while the sprite stays pressed.
 */
package com.QualaLor.BallWorlds.engine.listeners;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

public interface ConsumeHandler {

	boolean onConsume (TouchEvent touchEvent, Sprite2 sprite);

}
