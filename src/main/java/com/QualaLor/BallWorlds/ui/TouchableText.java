/*
 * Text entity that can report its box, shrink itself to fit a width or a box, and call a click
 * handler when touched down. Both bounds getters fill the same Bounds instance, so each call
 * overwrites what the other returned.
 */
package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.ScaleUtil;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.engine.listeners.ClickHandler;
import com.QualaLor.BallWorlds.scene.LayeredScene;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

public class TouchableText extends Text  {

	private ClickHandler onClick = null;
	private Bounds bounds = new Bounds();

	public TouchableText(IFont pFont, CharSequence pText) {
		super(0, 0, pFont, pText, AppContext.activity.getVertexBufferObjectManager());
	}

	public TouchableText(IFont pFont, CharSequence pText, int pCapacity) {
		super(0, 0, pFont, pText, pCapacity, AppContext.activity.getVertexBufferObjectManager());
	}

	public TouchableText(IFont pFont, CharSequence pText, CharSequence pCapacity) {
		this(pFont, pText, pCapacity.length());
	}
	
	
	// Bounds of the scaled text around its position
	public Bounds getScaledBounds() {
		// Centered on the position: a width of 100 at scale 0.5 with x at 200 gives left 175 and
		// right 225.
		float halfWidth = this.getWidth() * this.getScaleX() * 0.5f;
		float halfHeight = this.getHeight() * this.getScaleY() * 0.5f;

		
		bounds.left = this.getX() - halfWidth;
		bounds.top = this.getY() + halfHeight;
		bounds.right = this.getX() + halfWidth;
		bounds.bottom = this.getY() - halfHeight;
	
		return bounds;
	}
	
	
	/** Scale down to a given width */
	public void fitToWidth(float width) {

		float rawScale = ScaleUtil.divide(width , this.getScaledBounds().getWidth());
		float currentScale = this.getScale();
				
		// Capped at 1 so the text never grows: text 200 wide with a target width of 150 gives
		// 0.75, and with 300 it stays unchanged. The ratio multiplies the current scale because
		// the measured width already includes it.
		float scale = Math.min(rawScale, 1) * currentScale;
		this.setScale(scale);
	}
	
	/** Scale down to fit a given bounding box */
	public void fitToBox(float width, float height) {

		float rawScale = ScaleUtil.fitScale(width, height , this.getScaledBounds().getWidth(), this.getScaledBounds().getHeight());
		float currentScale = this.getScale();
				
		float scale = Math.min(rawScale, 1) * currentScale;
		this.setScale(scale);
	}

	public void setRgb(float r, float g, float b) {
		super.setColor(r / 255, g / 255, b / 255);
	}

	public void attachTo(LayeredScene dest) {
		if (!hasParent()) {
			dest.registerTouchArea(this);
			dest.attachChild(this);
		}
	}

	public void setOnClick(ClickHandler onClick) {
		this.onClick = onClick;
	}
	
	public Bounds getBounds() {
		bounds.left = 0f;
		bounds.right = this.getWidth();
		bounds.bottom = 0f;
		bounds.top = this.getHeight();
		return bounds;
	}

	/**
	 * Returns only the X scale; the fit methods set both axes.
	 */
	public float getScale() {
		return this.getScaleX();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Hidden text, or text that ignores updates, takes no touches.
		if (!this.isVisible() || this.isIgnoreUpdate())
			return false;

		boolean consumed = false;
		switch (pSceneTouchEvent.getAction()) {
			// Only a down event calls the handler and returns its result; every other action
			// returns false.
			case TouchEvent.ACTION_DOWN:
				if (onClick != null)
					consumed |= onClick.onClick(this);
		}
		return consumed;
	}

}
