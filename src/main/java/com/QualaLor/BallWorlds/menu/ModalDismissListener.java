/*
 * Back listener for the home screen's rate prompt: going back from it opens the exit confirmation
 * on the home scene.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.SceneBackListener;

class ModalDismissListener implements SceneBackListener {
	final HomeScene homeScene;

	ModalDismissListener(HomeScene scene) {
		this.homeScene = scene;
	}

	@Override
	public void onSceneBack(LayeredScene scene) {
		homeScene.showExitScene();
	}
}
