/*
 * Rising-spark burst factory for boxes in WaterWorld; it matches the ball factory except that it
 * reads boxParticleDestroyTexture. Because it keeps the world and not the texture, texture changes
 * reach later effects.
 */
package com.QualaLor.BallWorlds.world;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.effects.spark.CallbackBurstEffect;
import com.QualaLor.BallWorlds.effects.spark.RisingSparkEffect;
import com.QualaLor.BallWorlds.level.objects.ObjectViewFactory;

class WaterBoxParticleFactory implements ObjectViewFactory {
	final WaterWorld world;

	WaterBoxParticleFactory(WaterWorld world) {
		this.world = world;
	}

	@Override
	public CallbackBurstEffect createView() {
		// Builds a new RisingSparkEffect on every call from the box destroy texture, read from the
		// world at call time.
		return new RisingSparkEffect(world.textures.boxParticleDestroyTexture.getTextureRegion(), AppContext.activity.getVertexBufferObjectManager());
	}
}
