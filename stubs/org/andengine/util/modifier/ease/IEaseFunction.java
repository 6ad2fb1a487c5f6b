// Stand-in for AndEngine's IEaseFunction (GLES2-AnchorCenter).
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** Eased progress (0 at the start, 1 at the end) after pSecondsElapsed of pDuration. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
