/*
 * Sprite button that joins a layered scene as a touch area and routes touches to per-phase
 * handlers set up by initListeners. Press and release callbacks run through those handlers, and
 * the optional feedback sound plays before each callback.
 */
package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.resources.SoundHandle;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.scene.LayeredScene;

public class Button extends Sprite2 {

	public SoundHandle feedback;
	protected ButtonCallback pressListener = null;

	protected ButtonCallback releaseListener = null;

	private boolean selected;
	private LayeredScene parentLayer;

	public Button(TextureHandle tex) {
		super(0, 0, tex.getTextureRegion(), AppContext.activity.getVertexBufferObjectManager());
		// Overridable and called from the constructor, so a subclass override runs before that
		// subclass's field initializers.
		initListeners(); 
	}

	public Button(String key) {
		this(TextureAssets.getTexture(key));
	}

	public void attachTo(LayeredScene dest) {
		// A button that already has a parent stays where it is, so a second attach does nothing.
		if (!hasParent()) {
			parentLayer = dest;
			dest.registerTouchArea(this);
			dest.attachChild(this);
		}
	}

	public void setReleaseListener(ButtonCallback listener) {
		this.releaseListener = listener;
	}

	public void setSelected(boolean bSelected) {
		this.selected = bSelected;
	}

	protected void initListeners() {
		pressHandler = new PressTouchListener(this, this);
		releaseHandler = new ReleaseTouchListener(this, this);
		moveHandler = new ConsumeTouchListener(this);
	}

	/**
	 * Fires both callbacks directly, press first, without playing feedback.
	 */
	public void notifyListeners() {
		if (pressListener != null)
			pressListener.onClick(this);

		if (releaseListener != null)
			releaseListener.onClick(this);

	}

	public boolean isSelected() {
		return selected;
	}

}
