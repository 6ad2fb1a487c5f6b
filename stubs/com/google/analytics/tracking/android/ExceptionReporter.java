// Stand-in for Google Analytics v3's ExceptionReporter: sends an exception hit to the tracker, then
// hands the exception on to the handler it wraps.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
	private final Tracker tracker;
	private final Thread.UncaughtExceptionHandler original;

	/**
	 * The service manager and context go unused, so no hits are dispatched first, unlike the
	 * library.
	 */
	public ExceptionReporter(Tracker tracker, ServiceManager serviceManager,
			Thread.UncaughtExceptionHandler original, Context context) {
		this.tracker = tracker;
		this.original = original;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put(Fields.HIT_TYPE, "exception");
		hit.put("&exd", String.valueOf(throwable));
		tracker.send(hit);
		if (original != null)
			original.uncaughtException(thread, throwable);
	}
}
