/*
 * Closes the animateOut transition of a LayeredScene. The modifier on the scene's first child
 * fires this listener, which sets the owner enabled and interactive again and then runs the
 * optional Callback.
 */
package com.QualaLor.BallWorlds.scene;

import com.QualaLor.BallWorlds.engine.listeners.Callback;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.IModifier.IModifierListener;

class HideTransitionListener implements IModifierListener {
    final LayeredScene owner;
    final Callback callback;

    HideTransitionListener(LayeredScene owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onStarted(IModifier iModifier, IEntity iEntity) {

    }

    /**
     * Both flags are restored before the callback, so code run from onComplete sees a scene that
     * accepts keys and touches.
     */
    public void onFinished(IModifier iModifier, IEntity iEntity) {
        this.owner.setEnabled(true);
        this.owner.setInteractive(true);
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }

    @Override
    public void onModifierFinished(IModifier iModifier, Object item) {
        onFinished(iModifier, (IEntity) item);
    }

    @Override
    public void onModifierStarted(IModifier iModifier, Object item) {
        onStarted(iModifier, (IEntity) item);
    }
}
