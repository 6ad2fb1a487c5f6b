/*
 * Finishes the fade into a level: removes the overlay from the root, lets the game scene update
 * again, then restarts its level, in that order.
 */
package com.QualaLor.BallWorlds;

import com.QualaLor.BallWorlds.scene.FadeCompleteListener;
import com.QualaLor.BallWorlds.scene.LayeredScene;

class GameSceneReadyCallback implements FadeCompleteListener {
	final private GameActivity activity;

	GameSceneReadyCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onFadeComplete(LayeredScene fadeScene) {
        activity.rootScene.removeChildScene(fadeScene);
        activity.gameScene.setActive(true); // allow updates
        activity.gameScene.restartLevel();
    }
}
