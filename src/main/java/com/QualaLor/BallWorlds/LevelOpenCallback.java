/*
 * Fade-complete listener that reads the activity's rootScene and menuScene only when the fade
 * ends, so both must be set by then.
 */
package com.QualaLor.BallWorlds;

import com.QualaLor.BallWorlds.scene.FadeCompleteListener;
import com.QualaLor.BallWorlds.scene.LayeredScene;

/**
 * After the menu fades out, the overlay is removed and the menu is re-enabled. Then the level is
 * opened.
 */
class LevelOpenCallback implements FadeCompleteListener {
	final private GameActivity activity;

	LevelOpenCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onFadeComplete(LayeredScene fadeScene) {
        // Detaches the scene that reported the fade, which is the one passed in and not a stored
        // reference.
        activity.rootScene.removeChildScene(fadeScene);  
        activity.menuScene.setActive(true); // allow updates
        
        activity.showScene(1); // Game Scene
    }
}
