/*
 * Keeps one static Google Analytics tracker shared by all callers. initialize must run before
 * trackPage or trackEvent, because the tracker is null until then. initialize also routes uncaught
 * exceptions through an ExceptionReporter that wraps the previous default handler.
 */
package com.QualaLor.BallWorlds.g;

import android.app.Activity;

import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class GoogleAnalyticsTracker {
	private static Tracker tracker;
	private static GoogleAnalytics analytics;
	private static GAServiceManager serviceManager;
	
	public static void initialize(Activity activity) {
		serviceManager = GAServiceManager.getInstance();
		analytics = GoogleAnalytics.getInstance(activity);
		tracker = analytics.getTracker("YOUR_GA_TRACKING_ID");
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(tracker, serviceManager,
				Thread.getDefaultUncaughtExceptionHandler(), activity));
	}

	public static void endSession(Activity activity) {
	}

	public static void trackPage(String page) {
		// The screen name stays set on the tracker, so the app-view hit sent next carries it.
		tracker.set(Fields.SCREEN_NAME, page);
		tracker.send(MapBuilder.createAppView().build());
	}

	public static void trackEvent(String category, String action, String label) {
		// The event value is left null, so only category, action and label are sent.
		tracker.send(MapBuilder.
			createEvent(category, action, label, null).
			build()
		);
	}

}
