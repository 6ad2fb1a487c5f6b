package com.QualaLor.BallWorlds.engine.sprites;

/**
 * Horizontal alignment, used to indicate where an entity should be placed
 * inside given bounds.
 */
public enum HAlign {
	/**
	 * EntityPlacer.align treats CENTER as an offset from the left edge.
	 */
	LEFT, CENTER, RIGHT;

}
