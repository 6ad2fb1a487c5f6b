/*
 * Opens or closes the share group on the home screen: an open settings group is closed first by
 * re-firing its listener, then the share button's selection flips and the share background,
 * Twitter, Facebook and share-option buttons fade to match.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class ShareToggleListener implements ButtonCallback {
	final HomeScene homeScene;

	ShareToggleListener(HomeScene scene) {
		this.homeScene = scene;
	}

	@Override
	public boolean onClick(Button button) {
		if (homeScene.settingsButton.isSelected())
			homeScene.settingsButton.notifyListeners();
		button.setSelected(!button.isSelected());
		EntityPlacer.fade(homeScene.shareBackground,
				button.isSelected());
		EntityPlacer.fade(homeScene.twitterButton,
				button.isSelected());
		EntityPlacer.fade(homeScene.facebookButton,
				button.isSelected());
		EntityPlacer.fade(homeScene.shareOptionButton,
				button.isSelected());
		return true;
	}
}
