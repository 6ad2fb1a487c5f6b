/*
 * Modifier listener for the splash screen's fade-in. On start it sets the item's alpha to 0. When
 * the fade ends it makes the progress group visible, fades in the status text if there is one, and
 * asks the game to query purchases. The generic callbacks cast the item to IEntity and forward it
 * to the typed methods.
 */
package com.QualaLor.BallWorlds.scene;

import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.IModifier.IModifierListener;

class FadeInListener implements IModifierListener {

	final SplashScreen splash;

	FadeInListener(SplashScreen splash) {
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
		pItem.setAlpha(0);
	}

	public void onFinished(IModifier pModifier, IEntity pItem) {

		EntityPlacer.setVisible(splash.progressGroup, true);

		if (splash.statusText != null) {
			EntityPlacer.fade(splash.statusText, true);
		}
		splash.game.queryPurchases();
	}
}
