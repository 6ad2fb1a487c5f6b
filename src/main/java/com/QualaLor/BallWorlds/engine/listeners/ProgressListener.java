/*
 * Receives a float progress value together with a text naming the action.
 */
package com.QualaLor.BallWorlds.engine.listeners;

public interface ProgressListener {
	
	public void onProgress (float progress, String action);

}
