/*
 * Pause-screen callback that calls goToMainMenu on the screen's game scene and reports the click
 * as handled.
 */
package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class PauseMenuListener implements ButtonCallback {
	final PauseScreen screen;

	PauseMenuListener(PauseScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onClick(Button button) {
		screen.gameScene.goToMainMenu();
		return true;
	}
}
