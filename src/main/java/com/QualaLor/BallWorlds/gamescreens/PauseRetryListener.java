package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.engine.callbacks.ButtonCallback;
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
	 * Restarts the level first, then closes the pause overlay.
	 */
	@Override
	public boolean onClick(Button button) {
		screen.gameScene.retry();
		host.back();

		return true;
	}
}
