/*
 * Ends the fade into the menu: removes the overlay from the root, then makes the menu active again
 * so it updates.
 */
package com.QualaLor.BallWorlds;

import com.QualaLor.BallWorlds.scene.FadeCompleteListener;
import com.QualaLor.BallWorlds.scene.LayeredScene;

class SceneReadyCallback implements FadeCompleteListener {
	final private GameActivity activity;

	SceneReadyCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onFadeComplete(LayeredScene fadeScene) {
        activity.rootScene.removeChildScene(fadeScene);  
        activity.menuScene.setActive(true); // allow updates
    }
}
