// Stand-in for AndEngine's Background (GLES2-AnchorCenter): a plain colour fill (drawing does nothing here).
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class Background implements IBackground {
	private final Color mColor = new Color(0, 0, 0, 1);
	private boolean mColorEnabled = true;

	public Background() {
	}

	public Background(float pRed, float pGreen, float pBlue) {
		mColor.set(pRed, pGreen, pBlue, 1);
	}

	public Color getColor() { return mColor; }
	public void setColor(float pRed, float pGreen, float pBlue) { mColor.set(pRed, pGreen, pBlue, 1); }
	public boolean isColorEnabled() { return mColorEnabled; }
	public void setColorEnabled(boolean pColorEnabled) { mColorEnabled = pColorEnabled; }

	@Override
	public void onUpdate(float pSecondsElapsed) {
	}

	/**
	 * Empty here; AndEngine's Background clears the screen to its colour while colour is enabled.
	 */
	@Override
	public void onDraw(GLState pGLState, Camera pCamera) {
	}
}
