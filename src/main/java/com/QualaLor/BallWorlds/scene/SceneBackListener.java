/*
 * Receives the scene each time LayeredScene.back runs.
 */
package com.QualaLor.BallWorlds.scene;

public interface SceneBackListener
{
    void onSceneBack(LayeredScene scene);
}
