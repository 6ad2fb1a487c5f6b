/*
 * Listener that holds a LayeredScene given at construction; on a scene-finished event it passes
 * that stored scene, not the finished one it receives, to SceneFactory.enableUpdate.
 */
package com.QualaLor.BallWorlds;

import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.SceneFactory;
import com.QualaLor.BallWorlds.scene.SceneFinishedListener;

/**
 * When the level reports that it is finished, this starts updating the stored fade overlay.
 */
class GameSceneDismissCallback implements SceneFinishedListener {
	final private GameActivity activity;
	/**
	 * The scene whose updates are switched on, fixed for the listener's whole life.
	 */
	final private LayeredScene scene;

	GameSceneDismissCallback(GameActivity activity, LayeredScene scene) {
		this.activity = activity;
		this.scene = scene;
	}

	@Override
    public void onSceneFinished(LayeredScene gameScene) {
        SceneFactory.enableUpdate(scene);
    }
}
