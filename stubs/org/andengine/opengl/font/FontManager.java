// Stand-in for AndEngine's FontManager: the list of loaded fonts, no GL.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<IFont> mFontsManaged = new ArrayList<IFont>();

	public void loadFont(IFont pFont) {
		if (!mFontsManaged.contains(pFont)) {
			mFontsManaged.add(pFont);
		}
	}

	public void unloadFont(IFont pFont) {
		mFontsManaged.remove(pFont);
	}

	public List<IFont> getFontsManaged() {
		return mFontsManaged;
	}
}
