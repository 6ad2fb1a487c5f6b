package com.QualaLor.BallWorlds.world.assets;

import com.QualaLor.BallWorlds.world.effects.CallbackBurstEffect;
import com.QualaLor.BallWorlds.world.effects.YellowSparkEffect;
import com.QualaLor.BallWorlds.world.assets.objects.ObjectViewFactory;
import com.QualaLor.BallWorlds.GameActivityHost;

class BombBallExplosionFactory implements ObjectViewFactory {

	final ExplosionEffects owner;
	
	BombBallExplosionFactory(ExplosionEffects owner) {this.owner = owner;}
	
	/**
	 * Builds a new effect on every call from the ball bomb particle, so textures and
	 * GameActivityHost.activity must be set by then.
	 */
	@Override
	public CallbackBurstEffect createView() {
		return new YellowSparkEffect(owner.textures.ballBombParticle.getTextureRegion(), GameActivityHost.activity.getVertexBufferObjectManager());
	}

}
