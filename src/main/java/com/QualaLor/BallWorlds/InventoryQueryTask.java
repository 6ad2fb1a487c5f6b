package com.QualaLor.BallWorlds;

import android.os.AsyncTask;
import android.os.Build;

/**
 * Starts the loading task. It needs splashScreen to still be set, since it passes the splash's
 * progress listener.
 */
class InventoryQueryTask implements Runnable {
	final private GameActivity activity;

	InventoryQueryTask(GameActivity activity) {
		this.activity = activity;
	}

	@Override
    public void run() {
        LoadingTask loadTask = new LoadingTask((MainActivity) activity);

        // executeOnExecutor exists only from API 11. The thread pool lets the task run alongside
        // other AsyncTasks.
        if (Build.VERSION.SDK_INT <= 10) {
            loadTask.execute(activity.splashScreen.progressListener);
        } else {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity.splashScreen.progressListener);
        }
    }
}
