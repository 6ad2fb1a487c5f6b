package com.QualaLor.BallWorlds;

import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.SceneFactory;
import com.QualaLor.BallWorlds.scene.SceneFinishedListener;

/**
 * When the level's back listener fires, this starts updating the stored fade overlay.
 */
class LoadingSceneDismissCallback implements SceneFinishedListener {
	final private GameActivity activity;
	final private LayeredScene scene;

	LoadingSceneDismissCallback(GameActivity activity, LayeredScene scene) {
		this.activity = activity;
		this.scene = scene;
	}

	@Override
    public void onSceneFinished(LayeredScene menuScene) {
        SceneFactory.enableUpdate(scene);
    }
}
