/*
 * Handles the worlds screen's back button by asking the owning menu scene to go back, and reports
 * the click as handled.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class BackButtonListener implements ButtonCallback {
	final WorldsScene scene;

	BackButtonListener(WorldsScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onClick(Button control) {
		scene.host.goBack();
		return true;
	}
}
