/*
 * Leaves the splash for the menu without animation, then sets gameReady so that keys, pause and
 * resume reach the scenes.
 */
package com.QualaLor.BallWorlds;

class StartGameAction implements ReadyCallback {
	final private GameActivity activity;

	StartGameAction(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReady() {
		// switch immediately
		activity.showSceneAnimated(1, false);

		// allow scene changes
		activity.gameReady = true;
	}
}
