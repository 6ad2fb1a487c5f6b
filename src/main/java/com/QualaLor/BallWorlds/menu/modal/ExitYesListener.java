/*
 * Handles the quit question's yes button by calling finish on the scene's game, and reports the
 * click as handled.
 */
package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class ExitYesListener implements ButtonCallback {
	final ExitConfirmScene scene;

	ExitYesListener(ExitConfirmScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onClick(Button control) {
		scene.game.finish();
		return true;
	}
}
