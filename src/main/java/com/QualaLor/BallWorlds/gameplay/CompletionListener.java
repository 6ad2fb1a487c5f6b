/*
 * Callback that BallReleaser invokes from finish after re-enabling the game scene.
 */
package com.QualaLor.BallWorlds.gameplay;

public interface CompletionListener {

    public void onFinished();

}
