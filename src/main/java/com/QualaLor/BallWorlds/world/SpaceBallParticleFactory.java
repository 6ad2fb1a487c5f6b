/*
 * Radial burst factory for balls in SpaceWorld, built with a reference to its world. Nothing is
 * cached: the texture region and the vertex buffer manager of AppContext.activity are both fetched
 * when createView runs, so AppContext.activity must be set at that point.
 */
package com.QualaLor.BallWorlds.world;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.effects.spark.CallbackBurstEffect;
import com.QualaLor.BallWorlds.effects.spark.RadialSparkEffect;
import com.QualaLor.BallWorlds.level.objects.ObjectViewFactory;

class  SpaceBallParticleFactory implements ObjectViewFactory {
    final SpaceWorld world;

    SpaceBallParticleFactory(SpaceWorld world) {
        this.world = world;
    }

    @Override
    public CallbackBurstEffect createView() {
        // Builds a new RadialSparkEffect on every call from the ball destroy texture, read from
        // the world at call time. initTextures must already have run.
        return new RadialSparkEffect(this.world.textures.ballParticleDestroyTexture.getTextureRegion(), AppContext.activity.getVertexBufferObjectManager());
    }
}
