/*
 * Collapses the home screen's fold-out menus, then starts a Facebook share through ShareHelper
 * with the game object and a fixed name string.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.g.ShareHelper;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class FacebookShareListener implements ButtonCallback {

	final HomeScene homeScene;

	FacebookShareListener(HomeScene scene) {
		this.homeScene = scene;
	}

	@Override
	public boolean onClick(Button button) {
		homeScene.hideButtons();
		ShareHelper.shareFacebook(homeScene.game, "SampleStudio");
		return true;
	}
}
