/*
 * Unpause callback that calls the game scene's goBack() directly instead of back() on an overlay
 * host.
 */
package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class PauseUnpauseListener implements ButtonCallback {
	final PauseScreen screen;

	PauseUnpauseListener(PauseScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onClick(Button button) {
		screen.gameScene.goBack();
		return true;
	}
}
