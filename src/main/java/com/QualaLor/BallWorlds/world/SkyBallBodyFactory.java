package com.QualaLor.BallWorlds.world;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.world.effects.CallbackBurstEffect;
import com.QualaLor.BallWorlds.world.effects.FountainSparkEffect;
import com.QualaLor.BallWorlds.world.level.objects.ObjectViewFactory;

class SkyBallBodyFactory implements ObjectViewFactory {
	final SkyWorld world;

	SkyBallBodyFactory(SkyWorld world) {
		this.world = world;
	}

	/**
	 * Builds a new FountainSparkEffect on every call, using the ball destroy texture as read from
	 * the world at that moment.
	 */
	@Override
	public CallbackBurstEffect createView() {
		return new FountainSparkEffect(world.textures.ballParticleDestroy.getTextureRegion(), AppContext.activity.getVertexBufferObjectManager());
	}
}
