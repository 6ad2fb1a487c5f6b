package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.SettingsStorage;
import com.QualaLor.BallWorlds.graphics.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.graphics.callback.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class SettingsToggleListener implements ButtonCallback {

	final HomeScene homeScene;

	SettingsToggleListener(HomeScene scene) {
		this.homeScene = scene;
	}

	@Override
	public boolean onClick(Button button) {
		// An open share column is closed through its own listener first, so at most one column is
		// open. The overlays follow stored settings, not the selection.
		if (homeScene.shareButton.isSelected())
			homeScene.shareButton.notifyListeners();
		button.setSelected(!button.isSelected());
		EntityPlacer.setEntityVisible(homeScene.settingsBackground,
				button.isSelected());
		EntityPlacer
				.setEntityVisible(homeScene.soundButton, button.isSelected());
		EntityPlacer.setEntityVisible(homeScene.soundOffOverlay,
				!SettingsStorage.isPlaySound());
		EntityPlacer
				.setEntityVisible(homeScene.musicButton, button.isSelected());
		EntityPlacer.setEntityVisible(homeScene.musicOffOverlay,
				!SettingsStorage.isPlayMusic());
		EntityPlacer.setEntityVisible(homeScene.infoButton,
				button.isSelected());
		return true;
	}
}
