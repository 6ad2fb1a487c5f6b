/*
 * Scale-out handler for ScalingButton that cancels any running scale animation and shrinks the
 * button back to restScale over 0.085 seconds, returning true every time.
 */
package com.QualaLor.BallWorlds.ui;

import com.QualaLor.BallWorlds.engine.listeners.ScaleOutHandler;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.input.touch.TouchEvent;

class ScaleDownListener implements ScaleOutHandler {
	
	final ScalingButton owner;
	final ScalingButton target;
	
	ScaleDownListener(ScalingButton owner, ScalingButton target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public boolean onScaleOut(TouchEvent pSceneTouchEvent,	Sprite2 sprite) {
		// Starting from the current X scale keeps a half-finished grow from jumping.
		final ScaleModifier mod = new ScaleEndModifier(this, 0.085f, sprite.getScaleX(), owner.restScale);
		sprite.clearEntityModifiers();
		sprite.registerEntityModifier(mod);
		mod.setAutoUnregisterWhenFinished(true); 
		return true;
	}

}
