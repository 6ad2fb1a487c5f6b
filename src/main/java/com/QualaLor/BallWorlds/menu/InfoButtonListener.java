/*
 * Opens the info screen from the home menu: it collapses the fold-out groups, animates the home
 * scene's info screen in, shows it as a modal child of the given parent scene and records a page
 * view.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.g.Analytics;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;

class InfoButtonListener implements ButtonCallback {

	final HomeScene homeScene;
	final LayeredScene parentScene;

	InfoButtonListener(HomeScene scene, LayeredScene parentScene) {
		this.homeScene = scene;
		this.parentScene = parentScene;
	}

	@Override
	public boolean onClick(Button button) {
		homeScene.hideButtons();

		homeScene.infoScene.animateIn(null);
		parentScene.setChildScene(homeScene.infoScene, false, false, true);
		Analytics.trackPage("Menu / Modal / InfoScene");
		return true;
	}
}
