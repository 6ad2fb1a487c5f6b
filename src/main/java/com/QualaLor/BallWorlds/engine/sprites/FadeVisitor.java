/*
 * Visitor that starts a fade in or out on each entity it visits; EntityPlacer.setVisible applies
 * it down an entity tree.
 */
package com.QualaLor.BallWorlds.engine.sprites;

import com.QualaLor.BallWorlds.engine.listeners.EntityVisitor;

import org.andengine.entity.IEntity;

final class FadeVisitor implements EntityVisitor {

	final boolean visible;

	FadeVisitor (boolean visible) {
		this.visible = visible;
	}

	@Override
	public void visit (IEntity entity) {
		EntityPlacer.fade(entity, visible);
	}
}
