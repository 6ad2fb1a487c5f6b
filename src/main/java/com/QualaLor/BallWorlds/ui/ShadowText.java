/*
 * Text with a drop shadow, where the instance itself is the shadow and a second text attached as
 * its child is the visible foreground. Setters that change layout or content are forwarded to both
 * so they stay alike, while color and alpha are split between them.
 */
package com.QualaLor.BallWorlds.ui;

import org.andengine.entity.text.AutoWrap;
import org.andengine.opengl.font.IFont;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * This text draws itself black at half alpha. The child named foreground carries the real color and
 * is drawn after its parent, on top.
 */
public class ShadowText extends TouchableText {
	
	private TouchableText foreground;
	
	public ShadowText(IFont pFont, CharSequence pText) {
		super(pFont, pText);
		// Overrides called before this assignment see foreground as null, hence their null checks.
		foreground = new TouchableText(pFont, pText);
		setupShadow();
	}
	
	private void setupShadow() {
		this.setColor(0, 0, 0, 0.5f);
		this.invalidateText(); 
		
		// As a child, the foreground moves and scales with the shadow, which is why fitToBox only
		// scales this instance.
		this.attachChild(foreground);
	}

	public ShadowText(IFont pFont, CharSequence pText, int pCapacity) {
		super(pFont, pText, pCapacity); 
		foreground = new TouchableText(pFont, pText, pCapacity);	
		setupShadow();
	}

	public ShadowText(IFont pFont, CharSequence pText, CharSequence pCapacity) {
		super(pFont, pText, pCapacity);
		foreground = new TouchableText(pFont, pText, pCapacity);	
		setupShadow();
	}
	

	@Override
	public void fitToBox(float width, float height) {
		super.fitToBox(width, height);

	}
 

	@Override
	public void setRgb(float r, float g, float b) {
		// Only the foreground takes the color, given as 0 to 255 components; the shadow stays
		// black.
		foreground.setColor(r / 255, g / 255, b / 255);
	}

	@Override
	public void setAlpha(float alpha) {
		if (foreground != null)
			foreground.setAlpha(alpha);
		// Alpha 0.8 gives the foreground 0.8 and the shadow 0.4.
		super.setAlpha(0.5f * alpha);
	}
	
	@Override
	public void setAutoWrap(AutoWrap pAutoWrap) {
		super.setAutoWrap(pAutoWrap); 
		
		if (foreground != null)
			foreground.setAutoWrap(pAutoWrap);
	}
 

	@Override
	public void setAutoWrapWidth(float autoWrapWidth) {
		super.setAutoWrapWidth(autoWrapWidth);
		if (foreground != null)
			foreground.setAutoWrapWidth(autoWrapWidth);
	}

	@Override
	public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) {
		super.setHorizontalAlign(pHorizontalAlign); 
		if (foreground != null)
			foreground.setHorizontalAlign(pHorizontalAlign);
	}

	@Override
	public void setLeading(float pLeading) {
		super.setLeading(pLeading);
		
		if (foreground != null)
			foreground.setLeading(pLeading);
	}

	@Override
	public void setText(CharSequence pText) {
		super.setText(pText);
		
		if (foreground != null) {
			foreground.setText(pText);
			
			// The foreground sits at the shadow's center, moved by -depth in x and +depth in y; a
			// line height of 30 gives a depth of 2. This is the only place the foreground is
			// positioned.
			float depth = this.getFont().getLineHeight() / 15f;
			foreground.setPosition(this.getWidth() * 0.5f - depth, this.getHeight() * 0.5f + depth);
		}
	}

}
