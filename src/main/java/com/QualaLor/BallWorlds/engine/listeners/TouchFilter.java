/*
 * Checked first by Sprite2; returning true marks the event handled before any handler runs.
 */
package com.QualaLor.BallWorlds.engine.listeners;

import org.andengine.input.touch.TouchEvent;

public interface TouchFilter {

	boolean filter (TouchEvent event, float localX, float localY);
	
}
