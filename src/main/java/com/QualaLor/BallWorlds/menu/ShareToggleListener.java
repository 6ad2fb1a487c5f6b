package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.graphics.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.graphics.callback.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class ShareToggleListener implements ButtonCallback {
	final HomeScene homeScene;

	ShareToggleListener(HomeScene scene) {
		this.homeScene = scene;
	}

	@Override
	public boolean onClick(Button button) {
		// Mirrors the settings toggle: an open settings column is closed through its own listener
		// first, so at most one column is open.
		if (homeScene.settingsButton.isSelected())
			homeScene.settingsButton.notifyListeners();
		button.setSelected(!button.isSelected());
		EntityPlacer.setEntityVisible(homeScene.shareBackground,
				button.isSelected());
		EntityPlacer.setEntityVisible(homeScene.twitterButton,
				button.isSelected());
		EntityPlacer.setEntityVisible(homeScene.facebookButton,
				button.isSelected());
		EntityPlacer.setEntityVisible(homeScene.shareOptionButton,
				button.isSelected());
		return true;
	}
}
