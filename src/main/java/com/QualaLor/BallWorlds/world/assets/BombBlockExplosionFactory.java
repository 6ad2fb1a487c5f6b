/*
 * Explosion effect factory for bomb blocks, tied to the ExplosionEffects owner it receives. It
 * stores no texture itself: each effect reads owner.textures.boxBombParticle, so a change to the
 * owner's textures reaches effects made afterwards.
 */
package com.QualaLor.BallWorlds.world.assets;

import com.QualaLor.BallWorlds.effects.spark.CallbackBurstEffect;
import com.QualaLor.BallWorlds.effects.spark.YellowSparkEffect;
import com.QualaLor.BallWorlds.level.objects.ObjectViewFactory;
import com.QualaLor.BallWorlds.AppContext;

class BombBlockExplosionFactory implements ObjectViewFactory {

	final ExplosionEffects owner;
	
	BombBlockExplosionFactory(ExplosionEffects owner) {this.owner = owner;}
	
	/**
	 * Builds a new effect on every call from the box bomb particle, so textures and
	 * AppContext.activity must be set by then.
	 */
	@Override
	public CallbackBurstEffect createView() {
		return new YellowSparkEffect(owner.textures.boxBombParticle.getTextureRegion(), AppContext.activity.getVertexBufferObjectManager());
	}

}
