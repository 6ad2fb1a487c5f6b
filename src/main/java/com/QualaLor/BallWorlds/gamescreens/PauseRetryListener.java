/*
 * Pause-screen callback for Retry; the pause screen itself is the host, and its back() runs before
 * the game scene's retry().
 */
package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;

class PauseRetryListener implements ButtonCallback {
	final PauseScreen screen;
	final LayeredScene host;

	PauseRetryListener(PauseScreen screen, LayeredScene host) {
		this.screen = screen;
		this.host = host;
	}

	/**
	 * Closes the pause overlay first, then restarts the level.
	 */
	@Override
	public boolean onClick(Button button) {
		host.back();
		// Runs after back(), so back() cannot close something that retry opens.
		screen.gameScene.retry();

		return true;
	}
}
