// Stand-in for AndEngine's ITexture (GLES2-AnchorCenter): plain Java, no GL.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();

	boolean isLoadedToHardware();
}
