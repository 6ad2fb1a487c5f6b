/*
 * Handles the quit question's no button by calling back() on that scene, and reports the click as
 * handled.
 */
package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class ExitNoListener implements ButtonCallback {
	final ExitConfirmScene scene;

	ExitNoListener(ExitConfirmScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onClick(Button control) {
		scene.back();
		return true;
	}
}
