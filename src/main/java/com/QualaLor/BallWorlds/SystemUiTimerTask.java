/*
 * Runs on the Timer's own thread and hands the low-profile reset to the UI thread with
 * runOnUiThread.
 */
package com.QualaLor.BallWorlds;

import java.util.TimerTask;

class SystemUiTimerTask extends TimerTask {
	final private SystemUiListener listener;

	SystemUiTimerTask(SystemUiListener listener) {
		this.listener = listener;
	}

	@Override
    public void run() {
        AppContext.activity.runOnUiThread(new SystemUiRestoreTask(this));
    }
}
