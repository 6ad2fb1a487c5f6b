// Stand-in for AndEngine's TextureOptions: only the constants the game names, no GL.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	public final boolean mPreMultiplyAlpha;

	/**
	 * Keeps only the premultiply flag, while AndEngine's options also carry GL filter and wrap
	 * modes.
	 */
	public TextureOptions(boolean pPreMultiplyAlpha) {
		mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
