/*
 * Receives the LayeredScene through finish, once it has been drawn and updated.
 */
package com.QualaLor.BallWorlds.scene;

public interface SceneFinishedListener
{
    void onSceneFinished(final LayeredScene scene);
}
