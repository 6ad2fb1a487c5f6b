package com.QualaLor.BallWorlds.engine.sprites;

/**
 * Vertical alignment, used to indicate where an entity should be placed
 * inside given bounds.
 */
public enum VAlign {
	/**
	 * EntityPlacer.align treats CENTER as an offset from the bottom edge.
	 */
	TOP, CENTER, BOTTOM;

}
