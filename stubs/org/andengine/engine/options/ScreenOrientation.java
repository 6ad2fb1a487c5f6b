// Stand-in for AndEngine's ScreenOrientation: the value the game names.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * Only this value here; AndEngine also has other orientations.
	 */
	LANDSCAPE_SENSOR
}
