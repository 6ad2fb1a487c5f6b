/*
 * Back button handler for the level select screen: it asks the menu scene to go back, and that
 * screen's Back key is routed here too.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class LevelBackListener implements ButtonCallback {
	final LevelSelectScene levelSelectScene;

	LevelBackListener(LevelSelectScene levelSelectScene) {
		this.levelSelectScene = levelSelectScene;
	}

	@Override
	public boolean onClick(Button button) {
		levelSelectScene.menuScene.goBack();
		return true;
	}
}
