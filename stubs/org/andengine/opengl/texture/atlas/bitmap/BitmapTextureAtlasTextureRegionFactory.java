// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads the asset's PNG bounds, no GL.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading texture asset: " + pAssetPath, e);
		}
		// If the bounds can't be decoded, the region spans the rest of the atlas from the corner:
		// 512 wide at x 100 gives 412.
		final int width = options.outWidth > 0 ? options.outWidth : pBitmapTextureAtlas.getWidth() - pTextureX;
		final int height = options.outHeight > 0 ? options.outHeight : pBitmapTextureAtlas.getHeight() - pTextureY;
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, width, height, pAssetPath);
	}
}
