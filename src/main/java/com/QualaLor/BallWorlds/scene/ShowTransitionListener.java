/*
 * Closes the animateIn transition of a LayeredScene. The modifier on the scene's first child fires
 * this listener when it completes, which turns keys and touches back on for the owner and then
 * runs the optional SceneCallback.
 */
package com.QualaLor.BallWorlds.scene;

import com.QualaLor.BallWorlds.engine.listeners.SceneCallback;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.IModifier.IModifierListener;

class ShowTransitionListener implements IModifierListener {
    final LayeredScene owner;
    final SceneCallback callback;

    ShowTransitionListener(LayeredScene owner, SceneCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onStarted(IModifier iModifier, IEntity iEntity) {

    }

    /**
     * Input is restored before the callback, so code run from onComplete already sees an enabled,
     * interactive scene.
     */
    public void onFinished(IModifier iModifier, IEntity iEntity) {
        owner.setEnabled(true);
        owner.setInteractive(true);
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
