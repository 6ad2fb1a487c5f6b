// Stand-in for the Flurry Analytics SDK's FlurryAgent: keeps the session state and the events it is
// sent in `events` instead of sending them anywhere.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlurryAgent {
	public static final List<Map<String, String>> events = new ArrayList<Map<String, String>>();
	public static String apiKey;
	public static int sessions;
	public static boolean captureUncaughtExceptions;
	public static long continueSessionMillis;

	public static synchronized void onStartSession(Context context, String key) {
		apiKey = key;
		sessions++;
	}

	public static synchronized void onEndSession(Context context) {
		sessions--;
	}

	public static void setCaptureUncaughtExceptions(boolean capture) {
		captureUncaughtExceptions = capture;
	}

	public static void setContinueSessionMillis(long millis) {
		continueSessionMillis = millis;
	}

	public static synchronized void logEvent(String eventId, Map<String, String> parameters) {
		Map<String, String> event = new HashMap<String, String>(parameters);
		event.put("event", eventId);
		events.add(event);
	}
}
