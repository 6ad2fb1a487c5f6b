/*
 * Configures a sparse particle layer for WaterBackground. The emitter is a strip as wide as the
 * camera, placed beyond the camera height. Each particle starts with a random size and angle and a
 * negative y velocity, so it travels back across the view, while RotationParticleModifier and
 * ParticleBoundsModifier act on it. The four overrides read background.camera and textureRegion,
 * and the initializer and modifier methods call into the particleSystem field, which must be set
 * before they run.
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
 * Rotating particles emitted from a full-width strip past the camera height,
 * moving with negative y velocity.
 */
class BottomDebrisLayer extends BackgroundItem {

    BottomDebrisLayer(WaterBackground background, ITextureRegion texture, VertexBufferObjectManager vbo) {
        super(background, texture, vbo);
    }

    @Override
    protected BaseParticleEmitter createEmitter() {
        // The strip is centred at x = w/2 with width w, so it spans x 0 to w. Its centre sits two
        // region heights past h, so with h = 480 and a 32 px region it covers y 528 to 560, fully
        // outside the view.
        return new RectangleParticleEmitter(
                background.camera.getWidth() / 2f,
                background.camera.getHeight() + textureRegion.getHeight() * 2f,
                background.camera.getWidth(),
                textureRegion.getHeight());
    }

    @Override
    protected ParticleSystem createParticleSystem() {
        // Emits between 0.1 and 0.2 particles per second, roughly one every five to ten seconds,
        // with at most 8 alive at once.
        return new BatchedSpriteParticleSystem(emitter, 0.1f, 0.2f, 8,
                textureRegion, bufferManager);
    }

    @Override
    protected void addInitializers() {
        float scale = ScreenConfig.scale;
        particleSystem.addParticleInitializer(new ScaleParticleInitializer(0.6f, 0.8f));
        // Only y gets speed, from -20 to -30 times ScreenConfig.scale. At scale 1, a particle
        // starting at y 544 reaches y 480 after about 2 to 3 seconds.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer(
                0, 0, -20 * scale, -30 * scale));
        particleSystem.addParticleInitializer(new RotationParticleInitializer(0, 360));
        // Sixty seconds at the slowest 20 px/s is 1200 px of travel, enough to cross a 480 px tall
        // view.
        particleSystem.addParticleInitializer(new ExpireParticleInitializer(60));
    }

    @Override
    protected void addModifiers() {
        particleSystem.addParticleModifier(new ParticleBoundsModifier(background.camera, true));
        particleSystem.addParticleModifier(new RotationParticleModifier(50));
    }
}
