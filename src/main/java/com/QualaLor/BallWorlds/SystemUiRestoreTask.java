/*
 * Sets low-profile mode on the render surface through AppContext.activity; SystemUiTimerTask posts
 * it to the UI thread because views may only change there.
 */
package com.QualaLor.BallWorlds;

import android.view.View;

class SystemUiRestoreTask implements Runnable {
	final private SystemUiTimerTask timerTask;

	SystemUiRestoreTask(SystemUiTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		AppContext.activity.getSurfaceView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE); // done on main thread
	}
}
