/*
 * Alpha modifier used by EntityPlacer.fade to show an entity: when it starts it sets alpha 0 and
 * makes the target visible, and when it finishes it sets alpha to exactly 1 whatever toAlpha was.
 */
package com.QualaLor.BallWorlds.engine.sprites;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

final class FadeInModifier extends AlphaModifier {

	final IEntity target;

	FadeInModifier (float duration, float fromAlpha, float toAlpha,
			IEntity target)
	{
		super(duration, fromAlpha, toAlpha);
		this.target = target;
	}

	@Override
	protected void onModifierFinished (final IEntity entity) 
	{
		entity.setAlpha(1);

		super.onModifierFinished(entity);
	}

	@Override
	protected void onModifierStarted (final IEntity entity) 
	{
		entity.setAlpha(0);
		target.setVisible(true);

		super.onModifierStarted(entity);
	}

}
