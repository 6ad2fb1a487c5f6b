/*
 * A LayeredScene that SceneFactory uses for fade overlays; its update only calls the inherited
 * one.
 */
package com.QualaLor.BallWorlds.scene;

class OverlayScene extends LayeredScene
{
    public OverlayScene(final LayeredScene layeredScene) {
        super(layeredScene);
    }

    @Override
    protected void onManagedUpdate(final float secondsElapsed) {
        super.onManagedUpdate(secondsElapsed);
    }
}
