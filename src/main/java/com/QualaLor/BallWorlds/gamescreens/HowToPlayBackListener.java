/*
 * Yes-button callback for the how-to-play overlay; it calls back() on that screen and marks the
 * click handled.
 */
package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class HowToPlayBackListener implements ButtonCallback {
	final HowToPlayScreen screen;

	HowToPlayBackListener(HowToPlayScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onClick(Button button) {
		screen.back();
		return true;
	}
}
