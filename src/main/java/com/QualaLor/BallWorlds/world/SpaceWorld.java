/*
 * Sets up the space world through the same World hooks as the sky and water worlds. Each hook
 * calls super first and then sets space strings, paths, textures, sounds, music, particle
 * factories and background from "worlds/space/". It also keeps its own state: initEntityFields
 * builds planetMaterial, and initTextures loads two modifier sprites. buildEntities puts these
 * together into a Planet after the balls, boxes and triangles. So both hooks must have run before
 * buildEntities.
 */
package com.QualaLor.BallWorlds.world;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.background.BaseBackground;
import com.QualaLor.BallWorlds.background.SpaceBackground;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.h.c.b.orbit.Planet;
import com.QualaLor.BallWorlds.loader.MusicAssets;
import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.loader.TextureAssets;

/**
 * Space world. Besides the shared balls, boxes and triangles, it adds one gravity planet modifier,
 * built from planetMaterial and two space-only sprites.
 */
public class SpaceWorld extends World {
    /**
     * Built in initEntityFields from entities.planet and null until then. buildEntities passes it
     * to the Planet constructor.
     */
    public PhysicsParams planetMaterial;
    /**
     * Loaded in initTextures and passed to the Planet constructor as its sprite.
     */
    public TextureHandle gravityPlanetSprite;
    /**
     * Loaded in initTextures and set on the Planet through setAtmosphereTemplate.
     */
    public TextureHandle gravityAtmosphereSprite;
    /**
     * Null until buildEntities runs. Each run puts a new Planet here.
     */
    public Planet gravityPlanetModifier;

    public SpaceWorld() {
        // Passes true to the World constructor, as the sky and water worlds also do.
        super(true);
    }

    @Override
    protected void initStrings() {
        // Super runs first, so these space values replace anything the base sets for these fields.
        super.initStrings();
        // Needs AppContext.activity to be set, because the strings come from its resources.
        this.name = AppContext.activity.getResources().getString(R.string.worlds_space);
        this.hint = AppContext.activity.getResources().getString(R.string.worlds_hint_space);
        this.folder = "worlds/space/";
        // An opaque identifier stored as it is; each world has its own.
        this.achievementId = "CgkImKaes40cEAIQBQ";
    }

    @Override
    protected void initPaths() {
        // Both paths are set before super.initPaths() runs, so the base code can already use them.
        this.levelsFolder = "worlds/space/levels/";
        this.levelOrderFile = "worlds/space/levels/order.list";
        super.initPaths();
    }

    /**
     * planetMaterial is built from entities.planet, so it needs super.initEntityFields() first. It
     * must also exist before buildEntities constructs the Planet.
     */
    @Override
    protected void initEntityFields() {
        super.initEntityFields();
        this.planetMaterial = new PhysicsParams(this.entities.planet);
    }

    @Override
    protected void initTextures() {
        // Super runs first, so the shared textures below replace the base ones.
        super.initTextures();
        this.textures.logo = TextureAssets.getTexture("worlds/space/logo_menu.png");
        this.textures.levelButton = TextureAssets.getTexture("worlds/space/button_level.png");
        this.textures.ballOverlayTexture = TextureAssets.getTexture("worlds/space/balls/overlay.png");
        this.textures.ballParticleDestroyTexture = TextureAssets.getTexture("worlds/space/balls/particle_destroy.png");
        this.textures.boxParticleDestroyTexture = TextureAssets.getTexture("worlds/space/boxes/particle_destroy.png");
        // The two modifier sprites go into this class's own fields, not into the shared textures
        // holder, and are used only when the Planet is built.
        this.gravityPlanetSprite = TextureAssets.getTexture("worlds/space/modifiers/gravity_planet.png");
        this.gravityAtmosphereSprite = TextureAssets.getTexture("worlds/space/modifiers/gravity_planet_atmosphere.png");
    }

    /**
     * Relies on textures.ballOverlayTexture and sounds.ballDestroySound having been set by
     * initTextures and initSounds.
     */
    @Override
    protected void buildEntities() {
        // Super runs first, so any boxes it adds are counted in builder.boxBodies.size() below.
        super.buildEntities();
        // There are seven balls, 1.png to 7.png. They share ballMaterial, the overlay and the
        // destroy sound, and only the sprite differs.
        this.builder.addBallWithSound(this.entities.ballMaterial, TextureAssets.getTexture("worlds/space/balls/1.png"),
                this.textures.ballOverlayTexture, this.sounds.ballDestroySound);
        this.builder.addBallWithSound(this.entities.ballMaterial, TextureAssets.getTexture("worlds/space/balls/2.png"),
                this.textures.ballOverlayTexture, this.sounds.ballDestroySound);
        this.builder.addBallWithSound(this.entities.ballMaterial, TextureAssets.getTexture("worlds/space/balls/3.png"),
                this.textures.ballOverlayTexture, this.sounds.ballDestroySound);
        this.builder.addBallWithSound(this.entities.ballMaterial, TextureAssets.getTexture("worlds/space/balls/4.png"),
                this.textures.ballOverlayTexture, this.sounds.ballDestroySound);
        this.builder.addBallWithSound(this.entities.ballMaterial, TextureAssets.getTexture("worlds/space/balls/5.png"),
                this.textures.ballOverlayTexture, this.sounds.ballDestroySound);
        this.builder.addBallWithSound(this.entities.ballMaterial, TextureAssets.getTexture("worlds/space/balls/6.png"),
                this.textures.ballOverlayTexture, this.sounds.ballDestroySound);
        this.builder.addBallWithSound(this.entities.ballMaterial, TextureAssets.getTexture("worlds/space/balls/7.png"),
                this.textures.ballOverlayTexture, this.sounds.ballDestroySound);
        // The five static boxes come before the index is read, so they raise it by five.
        this.builder.addStaticBox(this.entities.boxMaterial, TextureAssets.getTexture("worlds/space/boxes/box1.png"));
        this.builder.addStaticBox(this.entities.boxMaterial, TextureAssets.getTexture("worlds/space/boxes/box2.png"));
        this.builder.addStaticBox(this.entities.boxMaterial, TextureAssets.getTexture("worlds/space/boxes/box3.png"));
        this.builder.addStaticBox(this.entities.boxMaterial, TextureAssets.getTexture("worlds/space/boxes/box4.png"));
        this.builder.addStaticBox(this.entities.boxMaterial, TextureAssets.getTexture("worlds/space/boxes/box5.png"));

        // Read once, after the 5 boxes (5 if super added nothing), and shared by all five
        // triangles. Reading it later would raise the value for the later triangles.
        final int index = this.builder.boxBodies.size();
        // Each triangle gets the same index, not a value that grows with every call.
        this.builder.addBoxWithIndex(this.entities.boxMaterial, TextureAssets.getTexture("worlds/space/boxes/triangle1.png"),
                index);
        this.builder.addBoxWithIndex(this.entities.boxMaterial, TextureAssets.getTexture("worlds/space/boxes/triangle2.png"),
                index);
        this.builder.addBoxWithIndex(this.entities.boxMaterial, TextureAssets.getTexture("worlds/space/boxes/triangle3.png"),
                index);
        this.builder.addBoxWithIndex(this.entities.boxMaterial, TextureAssets.getTexture("worlds/space/boxes/triangle4.png"),
                index);
        this.builder.addBoxWithIndex(this.entities.boxMaterial, TextureAssets.getTexture("worlds/space/boxes/triangle5.png"),
                index);

        // The planet is kept in gravityPlanetModifier and registered twice: with builder.registry
        // and in builder.modifiers. Removing either call leaves it out of that one.
        final Planet planet = this.gravityPlanetModifier = new Planet(this.planetMaterial, this.gravityPlanetSprite);
        // Sets the atmosphere before the planet is handed to registry and modifiers, so both
        // receive it already set up.
        planet.setAtmosphereTemplate(this.gravityAtmosphereSprite);
        this.builder.registry.add(planet);
        this.builder.modifiers.add(planet);
    }

    @Override
    protected void initParticles() {
        super.initParticles();
        // Both particle effects are replaced after super with space factories that are handed this
        // world.
        this.particles.ballEffect = new SpaceBallParticleFactory(this);
        this.particles.blockEffect = new SpaceBoxParticleFactory(this);
    }

    @Override
    public BaseBackground getTheme() {
        // Builds a new SpaceBackground on every call.
        return new SpaceBackground();
    }

    @Override
    protected void initSounds() {
        super.initSounds();

        // buildEntities reads ballDestroySound, so this hook must run before the entities are
        // built.
        this.sounds.ballDestroySound = SoundAssets.getSound("worlds/space/balls/sound_destroy.ogg");
        this.sounds.boxDestroySound = SoundAssets.getSound("worlds/space/boxes/sound_destroy.ogg");
    }

    @Override
    protected void initMusic() {
        super.initMusic();
        // The music path also starts with the space folder prefix.
        this.music.worldMusic = MusicAssets.getMusic("worlds/space/music_dream_sonata.ogg");
    }
}
