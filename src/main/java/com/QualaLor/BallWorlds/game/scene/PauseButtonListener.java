/*
 * Forwards a release of the game screen's pause button to GameScene.openPauseMenu and reports the
 * click as handled.
 */
package com.QualaLor.BallWorlds.game.scene;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class PauseButtonListener implements ButtonCallback {

  final GameScene scene;

  PauseButtonListener(GameScene scene) {
    this.scene = scene;
  }

  @Override
  public boolean onClick(Button sender) {
    scene.openPauseMenu();
    return true;
  }
}
