/*
 * Scale-in handler for ScalingButton that cancels running animations and grows the button from
 * restScale to pressScale over 0.17 seconds, returning true every time.
 */
package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.engine.listeners.ScaleInHandler;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.input.touch.TouchEvent;

class ScaleUpListener implements ScaleInHandler {

	final ScalingButton owner;

	ScaleUpListener(ScalingButton owner) {
		this.owner = owner;
	}

	@Override
	public boolean onScaleIn(TouchEvent pSceneTouchEvent, Sprite2 sprite) {

		// Skipped while a release waits for its shrink to finish.
		if (!owner.pressed) {
			final ScaleModifier mod = new ScaleModifier(0.17f, owner.restScale, owner.pressScale);
			sprite.clearEntityModifiers();
			sprite.registerEntityModifier(mod);
			mod.setAutoUnregisterWhenFinished(true);
		}
		return true;
	}

}
