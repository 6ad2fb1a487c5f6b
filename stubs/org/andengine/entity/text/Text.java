// Stand-in for AndEngine's Text (GLES2-AnchorCenter): lays its text out with the font's letters (wrap, leading, alignment); no GL.
package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Shape {
	protected final IFont mFont;
	protected final int mCharactersMaximum;
	protected CharSequence mText = "";
	protected AutoWrap mAutoWrap = AutoWrap.NONE;
	protected float mAutoWrapWidth;
	protected float mLeading;
	protected HorizontalAlign mHorizontalAlign = HorizontalAlign.LEFT;
	protected final ArrayList<CharSequence> mLines = new ArrayList<CharSequence>();
	protected final ArrayList<Float> mLineWidths = new ArrayList<Float>();

	public Text(float pX, float pY, IFont pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public IFont getFont() { return mFont; }
	public CharSequence getText() { return mText; }
	public int getCharactersMaximum() { return mCharactersMaximum; }
	public AutoWrap getAutoWrap() { return mAutoWrap; }
	public float getAutoWrapWidth() { return mAutoWrapWidth; }
	public float getLeading() { return mLeading; }
	public HorizontalAlign getHorizontalAlign() { return mHorizontalAlign; }
	public ArrayList<CharSequence> getLines() { return mLines; }

	/** Sets the text and measures it: lines break at '\n' and, when wrapping, between words. */
	public void setText(CharSequence pText) {
		// Unlike AndEngine's Text, which throws an OutOfCharactersException when the text has more
		// characters than the maximum, this stub accepts text of any length.
		mText = pText;
		mLines.clear();
		mLineWidths.clear();
		float widest = 0;
		for (String paragraph : pText.toString().split("\n", -1)) {
			String line = "";
			for (String word : (mAutoWrap == AutoWrap.WORDS && mAutoWrapWidth > 0 ? paragraph.split(" ", -1) : new String[] { paragraph })) {
				String longer = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && measure(longer) > mAutoWrapWidth) {
					widest = addLine(line, widest);
					line = word;
				} else {
					line = longer;
				}
			}
			widest = addLine(line, widest);
		}
		int lines = mLines.size();
		mWidth = widest;
		mHeight = lines * mFont.getLineHeight() + (lines - 1) * mLeading;
	}

	private float addLine(String pLine, float pWidest) {
		float width = measure(pLine);
		mLines.add(pLine);
		mLineWidths.add(width);
		return Math.max(pWidest, width);
	}

	private float measure(String pLine) {
		float width = 0;
		for (int i = 0; i < pLine.length(); i++) {
			width += mFont.getLetter(pLine.charAt(i)).mAdvance;
		}
		return width;
	}

	/** Left edge of line pIndex in the text's own frame, after horizontal alignment. */
	public float getLineX(int pIndex) {
		float free = mWidth - mLineWidths.get(pIndex);
		return mHorizontalAlign == HorizontalAlign.LEFT ? 0 : mHorizontalAlign == HorizontalAlign.CENTER ? free / 2 : free;
	}

	/** Lays the current text out again. */
	public void invalidateText() {
		setText(mText);
	}

	public void setAutoWrap(AutoWrap pAutoWrap) {
		mAutoWrap = pAutoWrap;
		invalidateText();
	}

	public void setAutoWrapWidth(float pAutoWrapWidth) {
		mAutoWrapWidth = pAutoWrapWidth;
		invalidateText();
	}

	public void setLeading(float pLeading) {
		mLeading = pLeading;
		invalidateText();
	}

	public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) {
		mHorizontalAlign = pHorizontalAlign;
		invalidateText();
	}
}
