package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;

class FinishRetryListener implements ButtonCallback {
	final FinishScreen screen;
	final LayeredScene host;

	FinishRetryListener(FinishScreen screen, LayeredScene host) {
		this.screen = screen;
		this.host = host;
	}

	/**
	 * Closes the finish screen (the host) first, so back() cannot drop a dialog the restart opens.
	 */
	@Override
	public boolean onClick(Button button) {
		host.back();
		screen.gameScene.retry();

		return true;
	}
}
