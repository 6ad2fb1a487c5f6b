/*
 * Handler called by Sprite2 on touch down; its boolean joins the handled result.
 */
package com.QualaLor.BallWorlds.engine.listeners;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

public interface PressHandler {

	public boolean onPress (TouchEvent touchEvent, Sprite2 sprite);

}
