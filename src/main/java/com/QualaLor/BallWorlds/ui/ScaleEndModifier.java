/*
 * Shrink animation whose end delivers a ScalingButton's deferred release. If pressed is set and a
 * release listener exists, it plays feedback and calls the listener with the target.
 */
package com.QualaLor.BallWorlds.ui;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

class ScaleEndModifier extends ScaleModifier {
	final ScaleDownListener source;
	
	ScaleEndModifier(ScaleDownListener source, float pDuration, float fromScale, float toScale) {
		super(pDuration, fromScale, toScale);
		this.source = source;
	}

	@Override
	protected void onModifierFinished(IEntity item) {
		super.onModifierFinished(item);
		if (source.owner.pressed && source.owner.releaseListener != null) {
			
			source.owner.pressed = false;
			if (source.owner.feedback != null)
				source.owner.feedback.play();
			source.owner.releaseListener.onClick(source.target);
		}
		
		// Cleared on every finish, so a stale flag cannot block the next grow.
		source.owner.pressed = false;
	}
}
