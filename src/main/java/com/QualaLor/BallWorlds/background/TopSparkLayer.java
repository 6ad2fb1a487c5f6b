/*
 * Configures a sparse layer for SkyBackground. Its particles spawn in a full-width strip at
 * negative y and move toward increasing y, all at the single size SkyBackground.nearScale and at
 * speeds based on SkyBackground.nearSpeed, with ParticleBoundsModifier built from the camera.
 * LeftStreakLayer draws on the far constants instead.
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
 * Particles emitted from a full-width strip at y = -2 * region height,
 * moving with positive y velocity.
 */
class TopSparkLayer extends BackgroundItem {

    public TopSparkLayer(SkyBackground background, ITextureRegion texture, VertexBufferObjectManager vbo) {
        super(background, texture, vbo);
    }

    @Override
    protected BaseParticleEmitter createEmitter() {
        // A centre y of -2 region heights with a height of one region height puts the strip at
        // -2.5 to -1.5 heights, for example -80 to -48 for a 32 px region. Its x spans 0 to w.
        return new RectangleParticleEmitter(
                background.camera.getWidth() / 2f,
                -textureRegion.getHeight() * 2f,
                background.camera.getWidth(),
                textureRegion.getHeight());
    }

    @Override
    protected ParticleSystem createParticleSystem() {
        // Equal minimum and maximum rates of 1/24 give a steady average of one particle every 24
        // seconds. With a 120 second life, that averages about 5 alive, below the cap of 8.
        return new BatchedSpriteParticleSystem(emitter, 1 / 24f, 1 / 24f, 8,
                textureRegion, bufferManager);
    }

    @Override
    protected void addInitializers() {
        float scale = ScreenConfig.scale;
        // With a single argument, every particle gets the same scale, nearScale.
        particleSystem.addParticleInitializer(new ScaleParticleInitializer(SkyBackground.nearScale));
        // Vertical speed runs from nearSpeed * scale up to 1.4 times that, with no horizontal
        // motion.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer(
                0, 0, SkyBackground.nearSpeed * scale,
                SkyBackground.nearSpeed * scale * 1.4f));
        // A particle covers 120 times its speed before it expires.
        particleSystem.addParticleInitializer(new ExpireParticleInitializer(120));
    }

    @Override
    protected void addModifiers() {
        particleSystem.addParticleModifier(new ParticleBoundsModifier(background.camera, true));
    }
}
