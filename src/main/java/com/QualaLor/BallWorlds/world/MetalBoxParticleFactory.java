/*
 * Supplies the metal world's box-destroy effect: each createView call creates a spark effect from
 * the box particle texture.
 */
package com.QualaLor.BallWorlds.world;

import static com.QualaLor.BallWorlds.AppContext.activity;

import com.QualaLor.BallWorlds.level.objects.ObjectViewFactory;
import com.QualaLor.BallWorlds.effects.spark.CallbackBurstEffect;
import com.QualaLor.BallWorlds.effects.spark.SparkEffectBase;

class MetalBoxParticleFactory implements ObjectViewFactory {

	final MetalWorld world;

	MetalBoxParticleFactory(MetalWorld world) {
		this.world = world;
	}

	@Override
	public CallbackBurstEffect createView() {
		// The world's box particle texture is read at call time, so it must already be loaded.
		return new SparkEffectBase(world.textures.boxParticleDestroyTexture.getTextureRegion(), activity.getVertexBufferObjectManager());
	}

}
