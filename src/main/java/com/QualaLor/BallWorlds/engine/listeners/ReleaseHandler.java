/*
 * Handler called by Sprite2 on touch up when pressed and lifted over the sprite.
 */
package com.QualaLor.BallWorlds.engine.listeners;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.input.touch.TouchEvent;

public interface ReleaseHandler {

	boolean onRelease (TouchEvent event, Sprite2 sprite);

}
