/*
 * Sends every analytics call to both GoogleAnalyticsTracker and FlurryTracker with the same
 * category, action and label. startSession must run first, because it initializes the Google
 * tracker that the other calls use.
 */
package com.QualaLor.BallWorlds.g;

import android.app.Activity;

public class Analytics {
	
	public static void startSession(Activity activity) {
		GoogleAnalyticsTracker.initialize(activity);
		FlurryTracker.startSession(activity);
	}
	
	public static void trackPage(String page) {
		GoogleAnalyticsTracker.trackPage(page);
		FlurryTracker.trackPage(page);
	}

	public static void trackLevelCompleted(String name, int level) {
		// Level indices start at zero but are shown from one and padded to two digits. For
		// example, level 0 becomes "01", 9 becomes "10" and 99 becomes "100".
		String levelString = String.valueOf(level + 1);
		if (levelString.length() == 1) levelString = "0" + levelString;
		
		trackEvent("Levels completed", name, levelString);
	}
	
	public static void trackLevelTime(String name, int level, long millis) {
		String levelString = String.valueOf(level + 1);
		if (levelString.length() == 1) levelString = "0" + levelString;
		// The padded level is appended to the name to form the action, e.g. "Forest: 03", and the
		// time in milliseconds becomes the label.
		name += ": " + levelString;
		
		trackEvent("Levels time", name, String.valueOf(millis));
	}
	
	private static void trackEvent(String category, String action, String label) {
		GoogleAnalyticsTracker.trackEvent(category, action, label);
		FlurryTracker.trackEvent(category, action, label);
	}

	public static void endSession(Activity activity) {
		GoogleAnalyticsTracker.endSession(activity);
		FlurryTracker.endSession(activity);
	}
}
