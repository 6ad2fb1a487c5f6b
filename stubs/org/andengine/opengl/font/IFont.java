// Stand-in for AndEngine's IFont (GLES2-AnchorCenter): plain Java, no GL.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public interface IFont {
	float getAscent();

	Letter getLetter(char pCharacter);

	float getLineHeight();

	ITexture getTexture();

	void load();

	void unload();
}
