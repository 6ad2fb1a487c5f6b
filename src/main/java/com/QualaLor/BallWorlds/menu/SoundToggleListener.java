/*
 * Flips the stored sound setting and fades the home screen's sound-off overlay so it shows exactly
 * when sound is off, reading the setting back after writing it.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.SettingsStorage;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class SoundToggleListener implements ButtonCallback {

	final HomeScene homeScene;

	SoundToggleListener(HomeScene scene) {
		this.homeScene = scene;
	}

	@Override
	public boolean onClick(Button button) {
		SettingsStorage.setPlaySound(!SettingsStorage.isPlaySound());
		EntityPlacer.fade(homeScene.soundOffOverlay,
				!SettingsStorage.isPlaySound());
		return true;
	}
}
