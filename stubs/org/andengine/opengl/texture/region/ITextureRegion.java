// Stand-in for AndEngine's ITextureRegion (GLES2-AnchorCenter): plain Java, no GL.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	void setTextureWidth(float pTextureWidth);

	ITexture getTexture();

	/** The asset the region was made from, or null. */
	String getAssetPath();
}
