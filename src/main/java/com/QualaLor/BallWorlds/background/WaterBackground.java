/*
 * Assembles the water world's backdrop in its constructor. It adds a fixed base sprite, four
 * particle layers (left and right spray, debris, and TopSprayEffect), and an element placed with
 * alignLeftBottom at 0,0. It then adds two edge decorations and two more particle layers, each
 * handed one of those decorations. The decorations are placed before the layers that take them but
 * attached last, so they draw over all six particle systems. Each particle layer is constructed,
 * passed to setupItem, and then has its particleSystem attached.
 */
package com.QualaLor.BallWorlds.background;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.loader.TextureAssets;

public class WaterBackground extends BaseBackground {

    public WaterBackground() {
        super();

        // Base layer (fixed)
        Sprite2 bg = TextureAssets.getTexture("worlds/water/background/background.png").createSprite();
        bg.applyBounds(camera);
        // With updates ignored, no per-frame update work or modifier runs on the base sprite,
        // which has no animation.
        bg.setIgnoreUpdate(true);
        attachChild(bg);

        // Spray layers (item01, item01_mirror) — from left and right edges
        TextureHandle leftSprayTex = TextureAssets.getTexture("worlds/water/background/item01.png");
        BackgroundItem leftSpray = new LeftEdgeSprayLayer(this, leftSprayTex.getTextureRegion(),
                AppContext.activity.getVertexBufferObjectManager());
        // setupItem must run before leftSpray.particleSystem is read on the next line, the same
        // order every layer here keeps.
        setupItem(leftSpray);
        this.attachChild(leftSpray.particleSystem);

        TextureHandle rightSprayTex = TextureAssets.getTexture("worlds/water/background/item01_mirror.png");
        BackgroundItem rightSpray = new RightEdgeSprayLayer(this, rightSprayTex.getTextureRegion(),
                AppContext.activity.getVertexBufferObjectManager());
        setupItem(rightSpray);
        this.attachChild(rightSpray.particleSystem);

        // Rotating particles (item03)
        TextureHandle debrisTex = TextureAssets.getTexture("worlds/water/background/item03.png");
        BackgroundItem debris = new BottomDebrisLayer(this, debrisTex.getTextureRegion(),
                AppContext.activity.getVertexBufferObjectManager());
        setupItem(debris);
        this.attachChild(debris.particleSystem);

        // Particle layer (item04)
        TextureHandle splashTex = TextureAssets.getTexture("worlds/water/background/item04.png");
        BackgroundItem splash = new TopSprayEffect(this, splashTex.getTextureRegion(),
                AppContext.activity.getVertexBufferObjectManager());
        setupItem(splash);
        this.attachChild(splash.particleSystem);

        // Fixed element (item05) placed at the origin; the base layer is refitted after each placement
        Sprite2 rotElement = TextureAssets.getTexture("worlds/water/background/item05.png").createSprite();
        EntityPlacer.alignLeftBottom(rotElement, 0.0f, 0, camera);
        bg.applyBounds(camera);
        bg.setIgnoreUpdate(true);
        attachChild(rotElement);

        // Edge decoration (item07)
        Sprite2 edge1 = TextureAssets.getTexture("worlds/water/background/item07.png").createSprite();
        // edge1 goes to the same 0,0 corner as rotElement through alignLeftBottom. It is not
        // attached yet; it is first handed to SideSprayEffect below.
        EntityPlacer.alignLeftBottom(edge1, 0.0f, 0, camera);
        bg.applyBounds(camera);
        bg.setIgnoreUpdate(true);

        // Edge decoration (item08)
        Sprite2 edge2 = TextureAssets.getTexture("worlds/water/background/item08.png").createSprite();
        // edge2 is placed with alignRightBottom and, like edge1, is attached only at the end.
        EntityPlacer.alignRightBottom(edge2, 0.0f, 0, camera);
        bg.applyBounds(camera);
        bg.setIgnoreUpdate(true);

        // Particle layer (item06) tied to the item07 decoration
        TextureHandle sideSplashTex = TextureAssets.getTexture("worlds/water/background/item06.png");
        // The decoration sprite is passed in after it has been placed, alongside the usual
        // background, region and buffer manager.
        BackgroundItem sideSplash = new SideSprayEffect(this, sideSplashTex.getTextureRegion(),
                AppContext.activity.getVertexBufferObjectManager(), edge1);
        setupItem(sideSplash);
        this.attachChild(sideSplash.particleSystem);

        // Particle layer (item06) tied to the item08 decoration
        TextureHandle triSplashTex = TextureAssets.getTexture("worlds/water/background/item06.png");
        BackgroundItem triSplash = new AccelSprayEffect(this, triSplashTex.getTextureRegion(),
                AppContext.activity.getVertexBufferObjectManager(), edge2);
        setupItem(triSplash);
        this.attachChild(triSplash.particleSystem);

        // Attach edge decorations on top
        attachChild(edge1);
        attachChild(edge2);
    }
}
