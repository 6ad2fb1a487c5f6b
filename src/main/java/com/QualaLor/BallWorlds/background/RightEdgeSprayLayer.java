/*
 * Sets up the water scene's right spray, the mirror of LeftEdgeSprayLayer. A column of emission
 * sits just past the right edge of the camera, and particles with a random transparency and size
 * move left at a random speed, with ParticleBoundsModifier built from the camera. WaterBackground
 * pairs it with the left spray using a separately loaded mirror texture, so spray comes in from
 * both sides.
 */
package com.QualaLor.BallWorlds.background;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.particle.ParticleBoundsModifier;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Spray particles entering from the right edge, moving leftward.
 * Uses rectangle emitter centred at (w + 2 * region width, h * 0.4).
 */
class RightEdgeSprayLayer extends BackgroundItem {

    RightEdgeSprayLayer(WaterBackground background, ITextureRegion texture, VertexBufferObjectManager vbo) {
        super(background, texture, vbo);
    }

    @Override
    protected BaseParticleEmitter createEmitter() {
        // The centre x of w + 2 region widths and a width of one region width span w + 1.5 to w +
        // 2.5 widths, beyond the right edge. For example, w = 800 and a 64 px region give 896 to
        // 960. Vertically it spans -0.1h to 0.9h.
        return new RectangleParticleEmitter(
                background.camera.getWidth() + textureRegion.getWidth() * 2f,
                background.camera.getHeight() * 0.8f / 2f,
                textureRegion.getWidth(),
                background.camera.getHeight());
    }

    @Override
    protected ParticleSystem createParticleSystem() {
        // The same trickle as the left spray: 0 to 0.3 particles per second, with at most 20
        // alive.
        return new BatchedSpriteParticleSystem(emitter, 0.0f, 0.3f, 20,
                textureRegion, bufferManager);
    }

    @Override
    protected void addInitializers() {
        float scale = ScreenConfig.scale;
        particleSystem.addParticleInitializer(new AlphaParticleInitializer(0.2f, 0.7f));
        particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.2f, 0.5f));
        // Both x bounds are negative, so each particle moves left at 40 to 100 times
        // ScreenConfig.scale. At scale 1, a particle from x 896 reaches x 800 in about 1 to 2.4
        // seconds.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer(
                -40 * scale, -100 * scale, 0, 0));
        // Sixty seconds at the slowest 40 px/s is 2400 px, enough to cross an 800 px wide view.
        particleSystem.addParticleInitializer(new ExpireParticleInitializer(60));
    }

    @Override
    protected void addModifiers() {
        particleSystem.addParticleModifier(new ParticleBoundsModifier(background.camera, true));
    }
}
