/*
 * Ends a fade overlay's alpha modifier. When the modifier finishes, it pins the overlay
 * rectangle's alpha to the end value and tells the optional FadeCompleteListener, passing the
 * owning overlay scene. SceneFactory builds one of these per overlay and registers it on the
 * rectangle's AlphaModifier.
 */
package com.QualaLor.BallWorlds.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.IModifier.IModifierListener;

final class FadeOverlayListener implements IModifierListener
{
    final boolean fadeIn;
    final Rectangle overlay;
    final FadeCompleteListener listener;
    final OverlayScene scene;

    FadeOverlayListener(final boolean fadeIn, final Rectangle overlay, final FadeCompleteListener listener, final OverlayScene scene) {
        this.fadeIn = fadeIn;
        this.overlay = overlay;
        this.listener = listener;
        this.scene = scene;
    }


    /**
     * Sets alpha to exactly 1 for a fade in or 0 for a fade out, then notifies. A null listener
     * just skips the notification.
     */
    public void onFinished(final IModifier iModifier, final IEntity iEntity) {
        if (this.fadeIn) {
            this.overlay.setAlpha(1.0f);
        }
        else {
            this.overlay.setAlpha(0.0f);
        }
        if (this.listener != null) {
            this.listener.onFadeComplete(this.scene);
        }
    }

    public void onStarted(final IModifier iModifier, final IEntity iEntity) {

    }

    @Override
    public void onModifierFinished(final IModifier iModifier, final Object item) {
        onFinished(iModifier, (IEntity) item);
    }

    @Override
    public void onModifierStarted(final IModifier iModifier, final Object item) {
        onStarted(iModifier, (IEntity) item);
    }
}
