/*
 * Global static screen settings, recomputed by updateFromMetrics from the device's pixel size.
 */
package com.QualaLor.BallWorlds.g;

import android.util.DisplayMetrics;

import com.QualaLor.BallWorlds.resources.Bounds;

public class ScreenConfig {
	public static boolean largeScreen = false;
	public static int designWidth = 800, designHeight = 480;
	public static int screenWidth = designWidth, screenHeight = designHeight;
	public static float scale = 1f;
	public static float density = 1f;
	private static Bounds viewport = new Bounds();
	
	public static float scaleValue(float value) {
		return value * scale;
	}

	/**
	 * Refills and returns one shared Bounds, so callers must not keep it across calls. Its y axis
	 * runs up from 0 to designHeight.
	 */
	public static Bounds getViewport() {
		viewport.left = 0;
		viewport.top = designHeight;
		viewport.right = designWidth;
		viewport.bottom = 0;
		return viewport;
	}

	public static void updateFromMetrics(DisplayMetrics metrics) {
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		density = metrics.density;
		
		// Below 550 px tall, the design height is 480 at scale 1; otherwise it is 720 at scale
		// 1.5. The width keeps the screen's aspect ratio, e.g. 1920×1080 gives 720/1080×1920 =
		// 1280.
		if (metrics.heightPixels < 550) {
			largeScreen = false;
			scale = 1f;
			designHeight = 480;
		}
		else {
			largeScreen = true;
			scale = 1.5f;
			designHeight = 720;
		}
		
		designWidth = (int) ( (float)designHeight / metrics.heightPixels * metrics.widthPixels );
	}

}
