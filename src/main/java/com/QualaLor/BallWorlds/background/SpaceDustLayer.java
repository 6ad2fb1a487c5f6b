/*
 * Configures SpaceBackground's dust. Particles appear at random points anywhere in the camera
 * rectangle, then fade in, hold and fade out over a fixed 14 second life. Only the two alpha
 * modifiers animate them; with no velocity initializer and no bounds modifier, each particle stays
 * where it spawned until it expires.
 */
package com.QualaLor.BallWorlds.background;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Particles that fade in and out again.
 * Uses rectangle emitter covering full viewport.
 */
class SpaceDustLayer extends BackgroundItem {

    SpaceDustLayer(SpaceBackground background, ITextureRegion texture, VertexBufferObjectManager vbo) {
        super(background, texture, vbo);
    }

    @Override
    protected BaseParticleEmitter createEmitter() {
        return new RectangleParticleEmitter(
                background.camera.getWidth() / 2f,
                background.camera.getHeight() / 2f,
                background.camera.getWidth(),
                background.camera.getHeight());
    }

    @Override
    protected ParticleSystem createParticleSystem() {
        // Emits between 0.5 and 2.5 particles per second, with at most 30 alive. Because each
        // lives 14 seconds, the cap is reached at about 2.1 per second or more (30 / 14).
        return new BatchedSpriteParticleSystem(emitter, 0.5f, 2.5f, 30,
                textureRegion, bufferManager);
    }

    @Override
    protected void addInitializers() {
        particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.1f, 0.7f));
        // Starting alpha at 0 keeps a particle invisible until the first alpha modifier begins
        // raising it.
        particleSystem.addParticleInitializer(new AlphaParticleInitializer(0));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer(14));
    }

    @Override
    protected void addModifiers() {
        // Alpha rises from 0 to 0.8 over seconds 0 to 6 of a particle's life. Between seconds 6
        // and 8 neither modifier applies, so alpha stays at its last value.
        particleSystem.addParticleModifier(new AlphaParticleModifier(0, 6, 0, 0.8f));
        // From second 8 to 14, alpha falls to 0. This ends exactly at the 14 second expiry, so a
        // particle fades out instead of vanishing at full brightness.
        particleSystem.addParticleModifier(new AlphaParticleModifier(8, 14, 0.8f, 0));
    }
}
