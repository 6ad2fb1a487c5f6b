// Stand-in for Google Analytics v3's ServiceManager: the dispatcher type ExceptionReporter takes.
package com.google.analytics.tracking.android;

public interface ServiceManager {
	void dispatchLocalHits();
}
