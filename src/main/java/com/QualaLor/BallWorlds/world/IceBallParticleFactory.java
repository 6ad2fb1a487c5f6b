/*
 * Supplies the ice world's ball-destroy effect: every createView call yields a new spark effect
 * built on the ball particle texture.
 */
package com.QualaLor.BallWorlds.world;

import static com.QualaLor.BallWorlds.AppContext.activity;

import com.QualaLor.BallWorlds.level.objects.ObjectViewFactory;
import com.QualaLor.BallWorlds.effects.spark.CallbackBurstEffect;
import com.QualaLor.BallWorlds.effects.spark.SparkEffectBase;

class IceBallParticleFactory implements ObjectViewFactory {

	final IceWorld world;

	IceBallParticleFactory(IceWorld world) {
		this.world = world;
	}

	@Override
	public CallbackBurstEffect createView() {
		// The texture is looked up through the world here, so it must already be set by
		// initTextures.
		return new SparkEffectBase(world.textures.ballParticleDestroyTexture.getTextureRegion(), activity.getVertexBufferObjectManager());
	}

}
