/*
 * Modifier listener for the splash screen's fade-out. When the fade finishes it calls
 * initStartAction on the game, and its start callback does nothing. The generic callbacks cast the
 * item to IEntity and forward it to the typed ones.
 */
package com.QualaLor.BallWorlds.scene;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.IModifier.IModifierListener;

class FadeOutListener implements IModifierListener {

	final SplashScreen splash;

	FadeOutListener(SplashScreen splash) {
		this .splash = splash;
	}

	@Override
	public void onModifierStarted(IModifier pModifier, Object pItem) {
		onStarted(pModifier, (IEntity) pItem);
	}

	@Override
	public void onModifierFinished(IModifier pModifier, Object pItem) {
		onFinished(pModifier, (IEntity) pItem);
	}

	public void onStarted(IModifier pModifier, IEntity pItem) {
	}

	public void onFinished(IModifier pModifier, IEntity pItem) {
		splash.game.initStartAction();
	}
}
