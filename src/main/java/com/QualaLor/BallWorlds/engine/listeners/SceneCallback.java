/*
 * Completion notification with one no-argument method, onComplete, and no result.
 */
package com.QualaLor.BallWorlds.engine.listeners;

public interface SceneCallback {
	
	public void onComplete();
	
}
