package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.engine.callbacks.ButtonCallback;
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
	 * Restarts the level first. The host is the finish screen itself, so back() then closes it.
	 */
	@Override
	public boolean onClick(Button button) {
		screen.gameScene.retry();
		host.back();

		return true;
	}
}
