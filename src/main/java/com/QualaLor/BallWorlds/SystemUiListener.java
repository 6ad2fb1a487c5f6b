/*
 * On every system UI visibility change, starts a new Timer that reapplies low-profile mode 2500 ms
 * later through SystemUiTimerTask and SystemUiRestoreTask.
 */
package com.QualaLor.BallWorlds;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
	final private GameActivity activity;

	SystemUiListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onSystemUiVisibilityChange(int visibility) {
        Timer timer = new Timer();
        TimerTask task = new SystemUiTimerTask(this); // set low-profile mode once again in 2.5 seconds

        timer.schedule(task, 2500L);
    }

}
