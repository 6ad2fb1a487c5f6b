package com.QualaLor.BallWorlds.game.scene;

import com.QualaLor.BallWorlds.gameplay.CompletionListener;

/**
 * Passes the end of the ball release to the owning GameScene, which shows the finish screen.
 */
class PhysicsSceneListener implements CompletionListener {

  final PhysicsScene scene;

  PhysicsSceneListener(PhysicsScene scene) {
    this.scene = scene;
  }

  @Override
  public void onFinished() {
    scene.gameScene.showFinish();
  }
}
