/*
 * Button that grows on scale-in and shrinks on scale-out, delivering the release callback only
 * when the shrink ends. Its package-private scales and pressed flag are shared with its listener
 * classes.
 */
package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.scene.LayeredScene;

public class ScalingButton extends Button {

	float restScale = 1.0f;
	float pressScale = 1.1f;

	boolean pressed = false;
	
	public ScalingButton(TextureHandle tex) {
		super(tex);
	}

	public ScalingButton(String key) {
		super(key);
	}

	private float getPressScale() {
		return EntityPlacer.fitScale(this);
	}

	@Override
	public void attachTo(LayeredScene dest) {
		super.attachTo(dest);
		restScale = this.getScaleX();
		pressScale = getPressScale();
	}

	/** Init con los listeners especificos de boton + escalado */
	@Override
	public void initListeners() {
		// Called from Button's constructor before restScale, pressScale and pressed are
		// initialized; the listeners read those fields only when events arrive.
		super.initListeners();
		scaleInHandler = new ScaleUpListener(this);
		scaleOutHandler = new ScaleDownListener(this, this);
		moveHandler = new ConsumeUpTouchListener(this);
		releaseHandler = new SelectTouchListener(this);
	}

}
