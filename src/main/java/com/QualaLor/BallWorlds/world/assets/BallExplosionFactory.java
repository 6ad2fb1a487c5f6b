package com.QualaLor.BallWorlds.world.assets;

import com.QualaLor.BallWorlds.world.effects.CallbackBurstEffect;
import com.QualaLor.BallWorlds.world.effects.YellowSparkEffect;
import com.QualaLor.BallWorlds.world.assets.objects.ObjectViewFactory;
import com.QualaLor.BallWorlds.GameActivityHost;

class BallExplosionFactory implements ObjectViewFactory {

	final ExplosionEffects owner;
	
	BallExplosionFactory(ExplosionEffects owner) {this.owner = owner;}
	
	/**
	 * Builds a new effect on every call from the box bomb particle, so textures and
	 * GameActivityHost.activity must be set by then.
	 */
	@Override
	public CallbackBurstEffect createView() {
		return new YellowSparkEffect(owner.textures.boxBombParticle.getTextureRegion(), GameActivityHost.activity.getVertexBufferObjectManager());
	}

}
