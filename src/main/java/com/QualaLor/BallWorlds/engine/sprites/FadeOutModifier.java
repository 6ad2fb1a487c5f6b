/*
 * Alpha modifier used by EntityPlacer.fade to hide an entity: once the alpha ramp completes it
 * makes the target invisible, and Sprite2 then ignores touches on it.
 */
package com.QualaLor.BallWorlds.engine.sprites;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

final class FadeOutModifier extends AlphaModifier {

	final IEntity target;

	FadeOutModifier (float duration, float fromAlpha, float toAlpha,
			IEntity target)
	{
		super(duration, fromAlpha, toAlpha);
		this.target = target;
	}

	@Override
	protected void onModifierFinished (final IEntity entity) 
	{
		target.setVisible(false);

		super.onModifierFinished(entity);
	}
}
