/*
 * Pause-screen callback that opens the how-to-play overlay as a child of the pause screen.
 */
package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;

class PauseInfoListener implements ButtonCallback {
	final PauseScreen screen;
	final LayeredScene host;

	PauseInfoListener(PauseScreen screen, LayeredScene host) {
		this.screen = screen;
		this.host = host;
	}

	@Override
	public boolean onClick(Button button) {
		// A new help screen is built on every click.
		HowToPlayScreen howToPlayScreen = new HowToPlayScreen(host);
		// refresh() builds the overlay's content and must come before animateIn and setChildScene.
		howToPlayScreen.refresh();
		// Animated in with no callback, like the other overlays.
		howToPlayScreen.animateIn(null);
		host.setChildScene(howToPlayScreen, false, false, true);
		return true;
	}
}
