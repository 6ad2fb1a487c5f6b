/*
 * One-shot action that SplashScene runs on its next update.
 */
package com.QualaLor.BallWorlds;

interface ReadyCallback {
	public void onReady();
}
