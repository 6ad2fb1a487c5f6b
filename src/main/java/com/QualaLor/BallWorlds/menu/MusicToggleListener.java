/*
 * Flips the stored music setting, fades the music-off overlay to match, then plays or pauses the
 * menu music. The setting is read back after writing, so overlay and playback follow the stored
 * value.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.SettingsStorage;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class MusicToggleListener implements ButtonCallback {

	final HomeScene homeScene;

	MusicToggleListener(HomeScene scene) {
		this.homeScene = scene;
	}

	@Override
	public boolean onClick(Button button) {
		SettingsStorage.setPlayMusic(!SettingsStorage.isPlayMusic());
		EntityPlacer.fade(homeScene.musicOffOverlay,
				!SettingsStorage.isPlayMusic());
		if (SettingsStorage.isPlayMusic()) {
			homeScene.menuScene.playMusic();
		} else
			homeScene.menuScene.pauseMusic();
		return true;
	}
}
