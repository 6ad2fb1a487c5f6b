/*
 * Action applied to one entity at a time, as EntityPlacer.visitChildren does.
 */
package com.QualaLor.BallWorlds.engine.listeners;

import org.andengine.entity.IEntity;

public interface EntityVisitor {
	
	void visit (IEntity entity);

}
