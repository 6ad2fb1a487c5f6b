/*
 * Handles the home screen's buy button: it collapses the settings and share groups, animates the
 * shared shop scene in and shows it as a modal child of the given parent scene, then records a
 * page view and returns false.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.g.Analytics;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;

class BuyPremiumListener implements ButtonCallback {
	final HomeScene homeScene;
	final LayeredScene parentScene;

	BuyPremiumListener(HomeScene scene, LayeredScene parentScene) {
		this.homeScene = scene;
		this.parentScene = parentScene;
	}

	@Override
	public boolean onClick(Button button) {
		homeScene.hideButtons();

		MenuScene.shopScene.animateIn(null);
		parentScene.setChildScene(MenuScene.shopScene, false, false, true);
		Analytics.trackPage("Menu / Modal / BuyPremiumScene");

		return false;
	}
}
