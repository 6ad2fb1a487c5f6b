/*
 * Visitor that sets one fixed alpha on every entity it visits; EntityPlacer.setAlpha passes it
 * down an entity tree.
 */
package com.QualaLor.BallWorlds.engine.sprites;

import com.QualaLor.BallWorlds.engine.listeners.EntityVisitor;

import org.andengine.entity.IEntity;

final class AlphaVisitor implements EntityVisitor {

	final float alpha;

	AlphaVisitor (float alpha) {
		this.alpha = alpha;
	}

	@Override
	public void visit (IEntity entity) {
		entity.setAlpha(alpha);
	}
}
