// Stand-in for AndEngine's TextureRegion: a rectangle of a texture that keeps its asset path, no GL.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private float mTextureWidth;
	private final float mTextureHeight;
	private final String mAssetPath;

	/**
	 * Drops x and y, which AndEngine keeps to place the region within the texture.
	 */
	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight, String pAssetPath) {
		mTexture = pTexture;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
		mAssetPath = pAssetPath;
	}

	@Override
	public String getAssetPath() {
		return mAssetPath;
	}

	@Override
	public ITexture getTexture() {
		return mTexture;
	}

	@Override
	public float getWidth() {
		return mTextureWidth;
	}

	@Override
	public float getHeight() {
		return mTextureHeight;
	}

	@Override
	public void setTextureWidth(float pTextureWidth) {
		mTextureWidth = pTextureWidth;
	}
}
