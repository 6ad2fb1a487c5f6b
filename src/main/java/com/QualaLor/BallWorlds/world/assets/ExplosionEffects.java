/*
 * Holds the four explosion-view factories that world objects take as their factory. The
 * constructor fills only the two bomb entries, giving each this object so it can reach the
 * textures, and ballEffect and blockEffect stay null until assigned.
 */
package com.QualaLor.BallWorlds.world.assets;

import com.QualaLor.BallWorlds.level.objects.ObjectViewFactory;

import org.andengine.util.exception.AndEngineRuntimeException;

public class ExplosionEffects {

	WorldTextureHolder textures;
	
	public ObjectViewFactory bombBallEffect, bombBlockEffect, ballEffect, blockEffect;
	
	
	public ExplosionEffects(WorldTextureHolder textures) {
		this.textures = textures;
		bombBallEffect = new BombBallExplosionFactory(this);
		bombBlockEffect = new BombBlockExplosionFactory(this);
	}
		
	/**
	 * Throws AndEngineRuntimeException for the first null field, checked in field order; straight
	 * after construction it throws unless ballEffect and blockEffect have been set.
	 */
	public void verifyEffects() {
		if (bombBallEffect == null) {throw new AndEngineRuntimeException("Не присвоен эффект взрыва бомбы-шара");}
		if (bombBlockEffect == null) {throw new AndEngineRuntimeException("Не присвоен эффект взрыва бомбы-блока");}
		if (ballEffect == null) {throw new AndEngineRuntimeException("Не присвоен эффект взрыва шара");}
		if (blockEffect == null) {throw new AndEngineRuntimeException("Не присвоен эффект взрыва блока");}

	}
	
}
