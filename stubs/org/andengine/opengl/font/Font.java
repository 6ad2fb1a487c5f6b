// Stand-in for AndEngine's Font: letters measured by a plain rule from the font size, no glyphs, no GL.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
	/** Advance of a printable letter, in font sizes. */
	public static final float ADVANCE_FACTOR = 0.6f;
	/** Ascent and line height, in font sizes. */
	public static final float ASCENT_FACTOR = 0.9f, LINE_HEIGHT_FACTOR = 1.2f;

	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final float mSize;
	private final Map<Character, Letter> mLetters = new HashMap<Character, Letter>();

	/**
	 * The typeface, anti-alias flag and colour are ignored here, whereas AndEngine's Font draws
	 * its glyphs with them.
	 */
	public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mFontManager = pFontManager;
		mTexture = pTexture;
		mSize = pSize;
	}

	public float getSize() {
		return mSize;
	}

	@Override
	public float getAscent() {
		return ASCENT_FACTOR * mSize;
	}

	@Override
	public float getLineHeight() {
		return LINE_HEIGHT_FACTOR * mSize;
	}

	@Override
	public Letter getLetter(char pCharacter) {
		Letter letter = mLetters.get(pCharacter);
		if (letter == null) {
			final float advance = Character.isISOControl(pCharacter) ? 0 : ADVANCE_FACTOR * mSize;
			letter = new Letter(pCharacter, advance, advance, getLineHeight());
			mLetters.put(pCharacter, letter);
		}
		return letter;
	}

	@Override
	public ITexture getTexture() {
		return mTexture;
	}

	@Override
	public void load() {
		mTexture.load();
		mFontManager.loadFont(this);
	}

	@Override
	public void unload() {
		mTexture.unload();
		mFontManager.unloadFont(this);
	}
}
