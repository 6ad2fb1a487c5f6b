/*
 * Builds a slow, long-lived streak layer for SkyBackground. Its particles enter from beyond the
 * left edge, travel right, and are confined vertically to a band starting at y 0. The band height
 * and the speed range come from SkyBackground.farScale and SkyBackground.farSpeed, so changing
 * those constants retunes this layer without touching it.
 */
package com.QualaLor.BallWorlds.background;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.particle.ParticleBoundsModifier;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Particles flowing from the left edge to the right.
 * Uses a rectangle emitter at x = -2 * region width.
 */
class LeftStreakLayer extends BackgroundItem {

    public LeftStreakLayer(SkyBackground background, ITextureRegion texture, VertexBufferObjectManager vbo) {
        super(background, texture, vbo);
    }

    @Override
    protected BaseParticleEmitter createEmitter() {
        // The column is centred at half of h * farScale and is h * farScale tall, so it spans y
        // from 0 to h * farScale. Its x runs from -2.5 to -1.5 region widths, left of the view.
        return new RectangleParticleEmitter(
                -textureRegion.getWidth() * 2f,
                background.camera.getHeight() * SkyBackground.farScale / 2f,
                textureRegion.getWidth(),
                background.camera.getHeight() * SkyBackground.farScale);
    }

    @Override
    protected ParticleSystem createParticleSystem() {
        // Between 0.4 and 0.8 particles per second, one every 1.25 to 2.5 seconds, with at most 20
        // alive.
        return new BatchedSpriteParticleSystem(emitter, 0.4f, 0.8f, 20,
                textureRegion, bufferManager);
    }

    @Override
    protected void addInitializers() {
        float scale = ScreenConfig.scale;
        particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.6f, 1f));
        // Horizontal speed runs from farSpeed * scale up to 1.5 times that, so the fastest streak
        // is half again as quick as the slowest. There is no vertical motion.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer(
                SkyBackground.farSpeed * scale,
                SkyBackground.farSpeed * scale * 1.5f,
                0, 0));
        // A 600 second lifetime means a particle travels 600 times its speed before expiring, so
        // even the slowest has a long reach across the view.
        particleSystem.addParticleInitializer(new ExpireParticleInitializer(600));
    }

    @Override
    protected void addModifiers() {
        particleSystem.addParticleModifier(new ParticleBoundsModifier(background.camera, true));
    }
}
