/*
 * Play button handler: collapses the home screen's fold-out menus, then asks the menu scene to
 * show the worlds screen.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class PlayButtonListener implements ButtonCallback {

	final HomeScene scene;

	PlayButtonListener(HomeScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onClick(Button button) {
		scene.hideButtons();

		scene.menuScene.showWorlds();
		return true;
	}
}
