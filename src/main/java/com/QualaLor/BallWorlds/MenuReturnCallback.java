/*
 * Finishes the fade out of a level: removes the overlay, reactivates the game scene, then calls
 * showSceneAnimated(1, true), which removes that scene and shows the menu.
 */
package com.QualaLor.BallWorlds;

import com.QualaLor.BallWorlds.scene.FadeCompleteListener;
import com.QualaLor.BallWorlds.scene.LayeredScene;

class MenuReturnCallback implements FadeCompleteListener {
	final private GameActivity activity;

	MenuReturnCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onFadeComplete(LayeredScene fadeScene) {
        activity.rootScene.removeChildScene(fadeScene);
        activity.gameScene.setActive(true); // allow updates

        activity.showSceneAnimated(1, true);
    }
}
