/*
 * Background that, after its own update, passes each frame's elapsed time on to the entity it
 * shows, so that entity's modifiers and children keep advancing.
 */
package com.QualaLor.BallWorlds.engine.sprites;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.EntityBackground;

public class EntityUpdateBackground extends EntityBackground {

	public EntityUpdateBackground(IEntity pEntity) {
		super(pEntity);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);

		this.mEntity.onUpdate(pSecondsElapsed);
	}
}
