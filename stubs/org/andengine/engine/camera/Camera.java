// Stand-in for AndEngine's Camera (GLES2-AnchorCenter): the visible rectangle; matrix calls do nothing.
package org.andengine.engine.camera;

import org.andengine.opengl.util.GLState;

public class Camera {
	private float mXMin, mYMin, mXMax, mYMax;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mXMax = pX + pWidth;
		mYMax = pY + pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getXMax() { return mXMax; }
	public float getYMax() { return mYMax; }
	public float getWidth() { return mXMax - mXMin; }
	public float getHeight() { return mYMax - mYMin; }
	public float getCenterX() { return (mXMin + mXMax) / 2; }
	public float getCenterY() { return (mYMin + mYMax) / 2; }

	/**
	 * Does nothing here; AndEngine loads the camera's projection into the GL state.
	 */
	public void onApplySceneMatrix(GLState pGLState) {
	}

	public void onApplySceneBackgroundMatrix(GLState pGLState) {
	}
}
