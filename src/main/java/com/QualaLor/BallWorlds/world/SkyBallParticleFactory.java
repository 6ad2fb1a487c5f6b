/*
 * Creates the fountain burst shown when a ball is destroyed in SkyWorld. It keeps the world it was
 * built with and reads world.textures only inside createView. If those textures are replaced after
 * construction, every later effect picks up the current ones.
 */
package com.QualaLor.BallWorlds.world;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.effects.spark.CallbackBurstEffect;
import com.QualaLor.BallWorlds.effects.spark.FountainSparkEffect;
import com.QualaLor.BallWorlds.level.objects.ObjectViewFactory;

class SkyBallParticleFactory implements ObjectViewFactory {
	final SkyWorld world;

	SkyBallParticleFactory(SkyWorld world) {
		this.world = world;
	}

	/**
	 * Builds a new FountainSparkEffect on every call, using the ball destroy texture as read from
	 * the world at that moment.
	 */
	@Override
	public CallbackBurstEffect createView() {
		return new FountainSparkEffect(world.textures.ballParticleDestroyTexture.getTextureRegion(), AppContext.activity.getVertexBufferObjectManager());
	}
}
