/*
 * Passes loading progress to the splash screen's progress bar and status to its loading text.
 */
package com.QualaLor.BallWorlds.scene;

import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;

class SplashProgressListener implements ProgressListener {

	final SplashScreen splash;

	SplashProgressListener(SplashScreen splash) {
		this .splash = splash;
	}

	@Override
	public void onProgress(float progress, String status) {
		// Negative progress leaves the bar alone, and values above 100 are clamped to 100.
		if (progress >= 0) {
			progress = Math.min(progress, 100);

			// The bar is redrawn only when progress moves more than progressStep past the last
			// drawn value, or when it is 0. With last 10 and step 1, 10.8 is skipped and 11.5 is
			// drawn. Because 0 always passes, it also resets the shared lastProgress.
			if (progress - SplashScreen.lastProgress > SplashScreen.progressStep
					|| progress == 0) {
				SplashScreen.lastProgress = progress;
				splash.progressBar.setFillPercent(progress);
			}
		}

		if (splash.loadingText != null) {
			// An empty status keeps the text that is already shown.
			if (status.length() > 0) {
				splash.loadingText.setText(status);
			}
		}
	}

}
