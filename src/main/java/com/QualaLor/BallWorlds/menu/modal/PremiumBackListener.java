/*
 * Handles the premium modal's close button by calling back() on that scene, and reports the click
 * as handled.
 */
package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class PremiumBackListener implements ButtonCallback {
	final BuyPremiumScene scene;

	PremiumBackListener(BuyPremiumScene premiumScene) {
		this.scene = premiumScene;
	}

	@Override
	public boolean onClick(Button control) {
		scene.back();
		return true;
	}
}
