/*
 * Opens or closes the settings group: an open share group is closed first by re-firing its
 * listener, then the settings button's selection flips and the background, sound, music and info
 * buttons fade to match. The two off overlays are faded from the stored sound and music settings
 * rather than from the selection.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.SettingsStorage;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class SettingsToggleListener implements ButtonCallback {

	final HomeScene homeScene;

	SettingsToggleListener(HomeScene scene) {
		this.homeScene = scene;
	}

	@Override
	public boolean onClick(Button button) {
		if (homeScene.shareButton.isSelected())
			homeScene.shareButton.notifyListeners();
		button.setSelected(!button.isSelected());
		EntityPlacer.fade(homeScene.settingsBackground,
				button.isSelected());
		EntityPlacer
				.fade(homeScene.soundButton, button.isSelected());
		EntityPlacer.fade(homeScene.soundOffOverlay,
				!SettingsStorage.isPlaySound());
		EntityPlacer
				.fade(homeScene.musicButton, button.isSelected());
		EntityPlacer.fade(homeScene.musicOffOverlay,
				!SettingsStorage.isPlayMusic());
		EntityPlacer.fade(homeScene.infoButton,
				button.isSelected());
		return true;
	}
}
