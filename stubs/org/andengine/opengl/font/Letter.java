// Stand-in for AndEngine's Letter (GLES2-AnchorCenter): plain Java, no GL.
package org.andengine.opengl.font;

public class Letter {
	public final char mCharacter;
	public final float mAdvance;
	public final float mWidth;
	public final float mHeight;

	public Letter(char pCharacter, float pAdvance, float pWidth, float pHeight) {
		mCharacter = pCharacter;
		mAdvance = pAdvance;
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
