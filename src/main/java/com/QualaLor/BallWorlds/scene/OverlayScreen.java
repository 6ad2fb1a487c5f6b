/*
 * Base for screens shown over a previous scene. refresh adds a black rectangle that covers the
 * scene at zero alpha. animateIn fades it to half opacity, which darkens the scene underneath.
 * animateIn uses the rectangle that refresh creates, so refresh has to run first.
 */
package com.QualaLor.BallWorlds.scene;

import com.QualaLor.BallWorlds.engine.listeners.SceneCallback;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;

public class OverlayScreen extends LayeredScene {

	private Rectangle overlay;

	public OverlayScreen(LayeredScene prev) {

		super(prev);
	}

	@Override
	public void refresh() {
		super.refresh();
		this.setBackgroundEnabled(false);

		Entity body = new Entity();

		this.overlay = new Rectangle(0, 0, sceneData.getWidth(), sceneData.getHeight(), game
				.getVertexBufferObjectManager());
		this.overlay.setColor(0, 0, 0, 0);
		EntityPlacer.applyBounds(this.overlay, sceneData);
		body.attachChild(this.overlay);

		this.attachChild(body);
	};

	@Override
	public void animateIn(SceneCallback callback) {

		super.animateIn(callback);

		// Resetting the color and removing old modifiers lets a repeated animateIn start again
		// from transparent, not from wherever an earlier fade stopped.
		this.overlay.setColor(0, 0, 0, 0);
		this.overlay.clearEntityModifiers();
		// Over 0.3 seconds the alpha goes from 0 to 0.5.
		AlphaModifier m = new AlphaModifier(0.3f, 0, 0.5f);
		m.setAutoUnregisterWhenFinished(true);
		this.overlay.registerEntityModifier(m);
	}
}
