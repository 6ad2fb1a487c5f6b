/*
 * Sets up the water scene's left spray. Particles spawn in a column just left of the camera and
 * move right with a random transparency and size, with ParticleBoundsModifier built from the
 * camera. RightEdgeSprayLayer mirrors it: its emitter sits past the right edge and its velocities
 * are negated, while rates, alpha, scale and lifetime are the same.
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
 * Spray particles entering from the left edge.
 * Uses rectangle emitter centred at (-2 * region width, h * 0.4).
 */
class LeftEdgeSprayLayer extends BackgroundItem {

    LeftEdgeSprayLayer(WaterBackground background, ITextureRegion texture, VertexBufferObjectManager vbo) {
        super(background, texture, vbo);
    }

    @Override
    protected BaseParticleEmitter createEmitter() {
        // The column is centred at x = -2 region widths with a width of one region width, so it
        // lies between -2.5 and -1.5 widths, entirely off screen. Its height h, centred at 0.4h,
        // spans -0.1h to 0.9h, for example -48 to 432 when h = 480.
        return new RectangleParticleEmitter(
                -textureRegion.getWidth() * 2f,
                background.camera.getHeight() * 0.8f / 2f,
                textureRegion.getWidth(),
                background.camera.getHeight());
    }

    @Override
    protected ParticleSystem createParticleSystem() {
        // A minimum rate of 0 and a maximum of 0.3 give a slow, irregular trickle, capped at 20
        // live particles.
        return new BatchedSpriteParticleSystem(emitter, 0.0f, 0.3f, 20,
                textureRegion, bufferManager);
    }

    @Override
    protected void addInitializers() {
        float scale = ScreenConfig.scale;
        particleSystem.addParticleInitializer(new AlphaParticleInitializer(0.2f, 0.7f));
        particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.2f, 0.5f));
        // Speed is horizontal only, 40 to 100 times ScreenConfig.scale. With a 64 px region, a
        // particle starting at x -128 crosses into view after 1.3 to 3.2 seconds.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer(
                40 * scale, 100 * scale, 0, 0));
        // At the slowest 40 px/s, a 60 second life covers 2400 px of travel.
        particleSystem.addParticleInitializer(new ExpireParticleInitializer(60));
    }

    @Override
    protected void addModifiers() {
        particleSystem.addParticleModifier(new ParticleBoundsModifier(background.camera, true));
    }
}
