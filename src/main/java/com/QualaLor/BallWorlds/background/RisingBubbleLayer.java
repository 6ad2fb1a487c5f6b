/*
 * Builds SpaceBackground's dense stream of rotating particles. They spawn in a strip wider than
 * the camera, placed past its height, then drift sideways at random while moving toward smaller y,
 * and they last eight seconds. BottomDebrisLayer uses the same emitter placement in the water
 * scene, but this layer is wider, faster, busier and shorter-lived.
 */
package com.QualaLor.BallWorlds.background;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.particle.ParticleBoundsModifier;
import com.QualaLor.BallWorlds.particle.RotationParticleModifier;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Rotating particles emitted from a wide strip past the camera height,
 * moving with negative y velocity.
 */
class RisingBubbleLayer extends BackgroundItem {

    RisingBubbleLayer(SpaceBackground background, ITextureRegion texture, VertexBufferObjectManager vbo) {
        super(background, texture, vbo);
    }

    @Override
    protected BaseParticleEmitter createEmitter() {
        // A width of 1.6w centred at w/2 runs from -0.3w to 1.3w, so sideways drift can carry
        // particles from outside either edge into view. For w = 800 that is -240 to 1040.
        return new RectangleParticleEmitter(
                background.camera.getWidth() / 2f,
                background.camera.getHeight() + textureRegion.getHeight() * 2f,
                background.camera.getWidth() * 1.6f,
                textureRegion.getHeight());
    }

    @Override
    protected ParticleSystem createParticleSystem() {
        // Emits 0.6 to 2.0 particles per second, with up to 80 alive at once.
        return new BatchedSpriteParticleSystem(emitter, 0.6f, 2.0f, 80,
                textureRegion, bufferManager);
    }

    @Override
    protected void addInitializers() {
        float scale = ScreenConfig.scale;
        particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.2f, 1f));
        // The x speed is -50 to 50 and the y speed -100 to -200, both times ScreenConfig.scale.
        // With h = 480 and a 32 px region, a particle starting at y 544 reaches y 0 after 2.7 to
        // 5.4 seconds at scale 1.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer(
                -50 * scale, 50 * scale, -100 * scale, -200 * scale));
        particleSystem.addParticleInitializer(new RotationParticleInitializer(0, 360));
        // The 8 second lifetime is longer than the 5.4 seconds the slowest particle needs in that
        // example, so particles reach the far edge before they expire.
        particleSystem.addParticleInitializer(new ExpireParticleInitializer(8));
    }

    @Override
    protected void addModifiers() {
        particleSystem.addParticleModifier(new RotationParticleModifier(4));
        particleSystem.addParticleModifier(new ParticleBoundsModifier(background.camera, true));
    }
}
