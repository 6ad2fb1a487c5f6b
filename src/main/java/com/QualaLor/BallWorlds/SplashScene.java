/*
 * Root scene that, on each engine update, runs activity.startAction once if it is set and then
 * clears it, so the start callback runs on the update thread.
 */
package com.QualaLor.BallWorlds;

import com.QualaLor.BallWorlds.scene.LayeredScene;

class SplashScene extends LayeredScene {
	final private GameActivity activity;

	SplashScene(GameActivity activity, LayeredScene parent) {
		super(parent);

		this.activity = activity;
	}

	@Override
	protected void onManagedUpdate(float msTotal) {
		super.onManagedUpdate(msTotal);

		if (activity.startAction != null) {
			activity.startAction.onReady();

			// clean up reference
			activity.startAction = null;
		}
	}
}
