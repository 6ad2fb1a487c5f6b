/*
 * Builds full-screen fade overlays as standalone scenes: a black rectangle whose alpha changes
 * over 1.2 seconds, optionally with a centered loading text that fades with it. The overlay starts
 * with updates ignored, so its modifiers stay frozen until enableUpdate is called.
 * FadeOverlayListener reports the end of the fade to the caller.
 */
package com.QualaLor.BallWorlds.scene;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.ui.TouchableText;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class SceneFactory {
    public static LayeredScene createFadeOverlay(final boolean fadeIn, final FadeCompleteListener fadeCompleteListener, final boolean showLoadingText) {
        final OverlayScene overlayScene = new OverlayScene(null);
        overlayScene.setBackgroundEnabled(false);
        // Because updates are off, the rectangle holds its start alpha until enableUpdate.
        overlayScene.setIgnoreUpdate(true);
        final Rectangle rectangle = new Rectangle(0.0f, 0.0f, 1.0f, 1.0f, AppContext.activity.getVertexBufferObjectManager());
        EntityPlacer.applyBounds(rectangle, ScreenConfig.getViewport());
        rectangle.setColor(Color.BLACK);
        final AlphaModifier alphaModifier;
        // A fade in goes from transparent to opaque black, covering the screen; a fade out goes
        // from opaque to transparent.
        if (fadeIn) {
            rectangle.setAlpha(0.0f);
            alphaModifier = new AlphaModifier(1.2f, 0.0f, 1.0f);
        } else {
            rectangle.setAlpha(1.0f);
            alphaModifier = new AlphaModifier(1.2f, 1.0f, 0.0f);
        }
        alphaModifier.setAutoUnregisterWhenFinished(true);
        alphaModifier.addModifierListener(new FadeOverlayListener(fadeIn, rectangle, fadeCompleteListener, overlayScene));
        rectangle.registerEntityModifier(alphaModifier);
        overlayScene.attachChild(rectangle);
        if (showLoadingText) {
            final TouchableText touchableText = new TouchableText(FontRegistry.fontItalic80, AppContext.getString(R.string.app_loading));
            touchableText.setHorizontalAlign(HorizontalAlign.CENTER);
            EntityPlacer.centerOn(touchableText, ScreenConfig.getViewport());
            // The text gets a separate copy with the same duration and alpha range, so it fades in
            // step with the rectangle without sharing modifier state.
            touchableText.registerEntityModifier(alphaModifier.deepCopy());
            overlayScene.attachChild(touchableText);
        }
        return overlayScene;
    }

    /**
     * Starts the frozen fade of an overlay from createFadeOverlay; any LayeredScene may be passed.
     */
    public static void enableUpdate(final LayeredScene layeredScene) {
        layeredScene.setIgnoreUpdate(false);
    }
}
