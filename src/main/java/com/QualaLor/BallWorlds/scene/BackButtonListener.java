/*
 * Button callback that calls back() on its MessageScreen when clicked and always returns true.
 */
package com.QualaLor.BallWorlds.scene;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class BackButtonListener implements ButtonCallback {

	final MessageScreen screen;

	BackButtonListener(MessageScreen screen) {
		this .screen = screen;
	}

	@Override
	public boolean onClick(Button button) {
		screen.back();
		return true;
	}
}
