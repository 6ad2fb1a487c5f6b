// Stand-in for Google Analytics v3's GAServiceManager: there is nothing to dispatch to.
package com.google.analytics.tracking.android;

public class GAServiceManager implements ServiceManager {
	private static final GAServiceManager instance = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return instance;
	}

	/**
	 * Empty here; the library sends queued hits.
	 */
	@Override
	public void dispatchLocalHits() {
	}
}
