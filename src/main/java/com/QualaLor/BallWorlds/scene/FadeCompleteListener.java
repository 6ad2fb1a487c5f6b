/*
 * Receives the scene whose fade overlay has finished its alpha transition.
 */
package com.QualaLor.BallWorlds.scene;

public interface FadeCompleteListener {
    void onFadeComplete(final LayeredScene scene);
}
