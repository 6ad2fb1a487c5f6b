/*
 * Handles the premium modal's buy button by calling checkPremium on the scene's game, and reports
 * the click as handled.
 */
package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class PremiumBuyListener implements ButtonCallback {
	final BuyPremiumScene scene;

	PremiumBuyListener(BuyPremiumScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onClick(Button control) {
		scene.game.checkPremium();
		return true;
	}
}
