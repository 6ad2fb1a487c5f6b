package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;

class LevelProgressListener implements ProgressListener {
	final LevelSelectScene levelSelectScene;
	
	LevelProgressListener(LevelSelectScene levelSelectScene) {
		this.levelSelectScene = levelSelectScene;
	}
	// maps the current world scene's own progress into its share of the total
	@Override
	public void onProgress(float value, String text) {
		// Example: with 4 worlds, world index 2 at 50 reports 25*2 + 25/100*50 = 62.5.
		levelSelectScene.sendMessage(levelSelectScene.worldShare*levelSelectScene.worldIndex + levelSelectScene.worldShare/100f*value, text);
	}

}
