/*
 * fitScale takes the smaller of the two design-to-screen ratios. For example, 800×480 on a
 * 1600×1200 screen gives min(0.5, 0.4) = 0.4.
 */
package com.QualaLor.BallWorlds.g;

public class ScaleUtil {
	
	public static float fitScale(float designWidth, float designHeight, float screenWidth, float screenHeight) {
		return Math.min(
				divide(designWidth, screenWidth),
				divide(designHeight, screenHeight)
		);
	}

	public static float divide(float a, float b) {
		return a / b;
	}
}
