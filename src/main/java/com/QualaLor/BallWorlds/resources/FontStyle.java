/*
 * Picks which rendering ManagedFont builds: plain white, white with black stroke, or black with
 * white stroke.
 */
package com.QualaLor.BallWorlds.resources;

public enum FontStyle {
	NORMAL,FILL_STROKE,STROKE
}
