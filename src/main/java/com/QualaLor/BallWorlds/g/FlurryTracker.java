/*
 * Logs sessions and events to Flurry. Each event goes under its category with one parameter that
 * maps action to label. Page views are events named "PageViews" whose parameter key is also
 * "PageViews".
 */
package com.QualaLor.BallWorlds.g;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryTracker {
	private static String apiKey = "YOUR_FLURRY_API_KEY";

	public static void startSession(Context context) {
		FlurryAgent.onStartSession(context, apiKey);
		FlurryAgent.setCaptureUncaughtExceptions(true);
		// A session resumed within 5 seconds continues the previous one.
		FlurryAgent.setContinueSessionMillis(5 * 1000);
	}

	public static void trackPage(String page) {
		trackEvent("PageViews", "PageViews", page);
	}

	public static void trackEvent(String category, String action, String label) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(action, label);
		FlurryAgent.logEvent(category, params);
	}

	public static void endSession(Context context) {
		FlurryAgent.onEndSession(context);
	}

}
