/*
 * Handles the godmode modal's buy button by calling checkGodmode on the scene's game, and reports
 * the click as handled.
 */
package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class GodmodeBuyListener implements ButtonCallback {
	final BuyGodmodeScene scene;

	GodmodeBuyListener(BuyGodmodeScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onClick(Button control) {
		scene.game.checkGodmode();
		return true;
	}
}
