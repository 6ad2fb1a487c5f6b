package com.QualaLor.BallWorlds.scene;

import com.QualaLor.BallWorlds.graphics.events.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

/**
 * Click handler that closes its message screen, whatever button was pressed.
 */
class BackButtonListener implements ButtonCallback {

	final MessageScreen screen;

	BackButtonListener(MessageScreen screen) {
		this .screen = screen;
	}

	@Override
	public boolean onButtonClicked(Button button) {
		screen.back();
		return true;
	}
}
