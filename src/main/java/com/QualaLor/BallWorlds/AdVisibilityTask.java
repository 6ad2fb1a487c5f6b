/*
 * Shows or hides the activity's ad banner when run, using GONE rather than INVISIBLE so the hidden
 * banner also gives up its layout space.
 */
package com.QualaLor.BallWorlds;

import android.view.View;

class AdVisibilityTask implements Runnable {
	final private GameActivity activity;
	final private boolean visible;

	AdVisibilityTask(GameActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public void run() {
		if (visible)
			activity.adView.setVisibility(View.VISIBLE);
		else
			activity.adView.setVisibility(View.GONE);
	}
}
