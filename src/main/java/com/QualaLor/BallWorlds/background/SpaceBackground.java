/*
 * Assembles the space world's backdrop in its constructor by attaching children in draw order. In
 * turn it adds a fixed base sprite, a fading dust particle layer, three spinning copies of one
 * sprite, two counter-rotating sprites at one point, a rising particle layer, a sprite looping
 * along a three-point path, and a swinging sprite. Every animated sprite runs a
 * LoopEntityModifier, so its motion repeats for as long as the entity is updated. The private
 * helper addSpinningItem is called only from the constructor.
 */
package com.QualaLor.BallWorlds.background;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.ease.EaseExponentialInOut;

public class SpaceBackground extends BaseBackground {

    /**
     * Children attached later draw over earlier ones, so the order of the attachChild calls below
     * sets the layering.
     */
    public SpaceBackground() {
        super();

        // Base layer (fixed)
        Sprite2 bgLayer = TextureAssets.getTexture("worlds/space/background/background.png").createSprite();
        bgLayer.applyBounds(camera);
        // With updates ignored, no per-frame update work or entity modifier would run on this
        // sprite, which never animates.
        bgLayer.setIgnoreUpdate(true);
        attachChild(bgLayer);

        // Particles fading in and out
        TextureHandle dustTex = TextureAssets.getTexture("worlds/space/background/item01.png");
        BackgroundItem dust = new SpaceDustLayer(this, dustTex.getTextureRegion(),
                AppContext.activity.getVertexBufferObjectManager());
        // setupItem runs before the particleSystem field is read for attachment. Every particle
        // layer below follows the same construct, setup, attach sequence.
        setupItem(dust);
        this.attachChild(dust.particleSystem);

        // Three scaled copies of item02, each rotating at its own speed
        addSpinningItem(camera.getWidth() * 0.9f, camera.getHeight() * 0.3f, 0.8f, 30);
        addSpinningItem(camera.getWidth() * 0.7f, camera.getHeight() * 0.8f, 0.3f, 20);
        addSpinningItem(camera.getWidth() * 0.5f, camera.getHeight() * 0.2f, 0.2f, 15);

        // item03 rotating from 360 to 0 degrees
        Sprite2 core = TextureAssets.getTexture("worlds/space/background/item03.png").createSprite();
        // Counting down from 360 to 0 over 30 seconds turns core the opposite way to ring, which
        // counts up over 20 seconds. Both are placed with alignCenter at (0.2w, 0.3h).
        core.registerEntityModifier(new LoopEntityModifier(
                new RotationModifier(30, 360, 0)));
        EntityPlacer.alignCenter(
                core,camera.getWidth() * 0.2f,
                camera.getHeight() * 0.3f, camera);
        attachChild(core);

        // item04 at the same spot, rotating the opposite way
        Sprite2 ring = TextureAssets.getTexture("worlds/space/background/item04.png").createSprite();
        ring.registerEntityModifier(new LoopEntityModifier(
                new RotationModifier(20, 0, 360)));
        EntityPlacer.alignCenter(
                ring,camera.getWidth() * 0.2f,
                camera.getHeight() * 0.3f, camera);
        // Attached after core, so ring draws over it.
        attachChild(ring);

        // Rotating particles
        TextureHandle bubbleTex = TextureAssets.getTexture("worlds/space/background/item05.png");
        BackgroundItem bubbles = new RisingBubbleLayer(this, bubbleTex.getTextureRegion(),
                AppContext.activity.getVertexBufferObjectManager());
        setupItem(bubbles);
        this.attachChild(bubbles.particleSystem);

        // Sprite moving along a looping three-point path
        Sprite2 orb = TextureAssets.getTexture("worlds/space/background/item06.png").createSprite();
        // Each MoveModifier ends where the next one begins, and the third ends at the first one's
        // start, so the loop repeats without a jump. One cycle lasts 8 + 6 + 9 = 23 seconds, with
        // exponential easing on every leg. The orb is never placed directly, so the modifier alone
        // sets its position.
        orb.registerEntityModifier(new LoopEntityModifier(
                new SequenceEntityModifier(
                        new MoveModifier(8, widthOf(0.2f), heightOf(0.8f),
                                widthOf(0.7f), heightOf(0.6f), EaseExponentialInOut.getInstance()),
                        new MoveModifier(6, widthOf(0.7f), heightOf(0.6f),
                                widthOf(0.3f), heightOf(0.2f), EaseExponentialInOut.getInstance()),
                        new MoveModifier(9, widthOf(0.3f), heightOf(0.2f),
                                widthOf(0.2f), heightOf(0.8f), EaseExponentialInOut.getInstance()))));
        attachChild(orb);

        // Sprite swinging between 20 and 60 degrees
        Sprite2 wall = TextureAssets.getTexture("worlds/space/background/item07.png").createSprite();
        EntityPlacer.alignCenter(wall, camera.getWidth() * 0.7f, camera.getHeight() * 0.3f, camera);
        // Five seconds up from 20 to 60 degrees and five seconds back, so one swing cycle takes 10
        // seconds and the angle stays between 20 and 60.
        wall.registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new RotationModifier(5, 20, 60),
                                new RotationModifier(5, 60, 20))));
        attachChild(wall);
    }

    /**
     * Each call asks TextureAssets for item02 and builds a new sprite, so every copy keeps its own
     * scale, position and rotation loop. The rotation runs from 360 to 0, the same direction as
     * core.
     */
    private void addSpinningItem(float x, float y, float scale, float duration) {
        Sprite2 item = TextureAssets.getTexture("worlds/space/background/item02.png").createSprite();
        item.setScale(scale);
        item.registerEntityModifier(new LoopEntityModifier(
                new RotationModifier(duration, 360, 0)));
        EntityPlacer.alignCenter(item, x, y, camera);
        attachChild(item);
    }
}
