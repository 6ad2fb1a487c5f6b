/*
 * Loads a saved LevelProgress into the scene: clears the world state, resets physics, lets the
 * level apply itself, then resets physics and gravity again.
 */
package com.QualaLor.BallWorlds.level.objects;

import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.progress.LevelProgress;

public class LevelApplier {
    public PhysicsScene scene;
    
    public LevelApplier(PhysicsScene aScene) {
        scene = aScene;
    }
    
    public void apply(LevelProgress aLevel) {
        // A null level leaves the scene untouched.
        if (aLevel != null) {
            scene.worldState.clear();
            scene.physicsWorld.clearForces();
            scene.physicsWorld.reset();
            aLevel.applyTo(scene);
            scene.physicsWorld.clearForces();
            scene.physicsWorld.reset();
            scene.resetGravity();
        }
    }
}
