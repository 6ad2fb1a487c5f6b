/*
 * Finish-screen callback that chooses between the next level and the main menu using the lastLevel
 * flag that showResult stores.
 */
package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;

class FinishNextListener implements ButtonCallback {
	final FinishScreen screen;
	final LayeredScene host;

	FinishNextListener(FinishScreen screen, LayeredScene host) {
		this.screen = screen;
		this.host = host;
	}

	@Override
	public boolean onClick(Button button) {
		if(!screen.lastLevel) {
			// Closes this overlay before nextLevel starts, the same order that retry uses.
			host.back();
			screen.gameScene.nextLevel();
		} else {
			screen.gameScene.goToMainMenu();
		}
		return true;
	}
}
