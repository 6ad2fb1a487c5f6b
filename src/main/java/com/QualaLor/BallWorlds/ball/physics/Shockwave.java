/*
 * Applies an explosion from one game object. Balls in range get a velocity away from the source,
 * and the active ones are triggered. Active boxes in range are then triggered too. Timed kinds are
 * armed so they go off after their fuse, while the others are placed and activated at once.
 */
package com.QualaLor.BallWorlds.ball.physics;

import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObject;
import com.QualaLor.BallWorlds.g.GeometryUtil;
import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class Shockwave {
	/**
	 * The delay TimedBall waits after arm() before marking itself placed.
	 */
	public static float fuseTime = .5f;
	private static float blastRadius = 2.5f;

	/**
	 * Pushes every unplaced ball within 2.5 ball sizes away from source and triggers the
	 * active ones. It then triggers boxes in range.
	 */
	public static void blast(GameObject source) {
		// Example: ballSize 64 gives a radius of 160 and a base speed of 64.
		float radius = blastRadius * PhysicsScene.ballSize;
		float force = 1f * PhysicsScene.ballSize;

		// object movement
		Vector2 start = Vector2Pool.obtain(source.sprite.getX(), source.sprite.getY());
		Vector2 end = Vector2Pool.obtain();
		Vector2 fv = Vector2Pool.obtain();

		for (int n = 0; n < source.scene.worldState.balls.size(); n++) {
			// Every entry of balls must be a Ball; any other type throws ClassCastException.
			Ball dynamicObject = (Ball) source.scene.worldState.balls.get(n);
			if (!dynamicObject.isPlaced()) {
				float dist = source.distanceTo(dynamicObject);
				if (dist < radius) {
					// Falloff example with those numbers: dist 64 gives r 1 (speed 64) and dist
					// 144 gives r 0.5 (speed 32). A ball closer than one ball size gets r above 1.
					float r = 1 - (dist - PhysicsScene.ballSize) / radius;
					end.set(dynamicObject.sprite.getX(), dynamicObject.sprite.getY());
					float angle = GeometryUtil.angle(start, end).floatValue();
					GeometryUtil.setPolar(r * force, angle, fv);
					// Replaces the ball's velocity rather than adding to it.
					dynamicObject.body.setLinearVelocity(fv.x, fv.y);

					if (dynamicObject.isActive() && !dynamicObject.isPlaced()) {
						if (dynamicObject.getType() == TimedBall.kindId || dynamicObject.getType() == CountdownBall.countdownKindId) {
							((TimedBall) dynamicObject).arm();
						} else {
							dynamicObject.setPlaced(true);
							dynamicObject.activate();
						}
					}
				}
			}
		}
		// The pooled vectors are released here because the box pass needs none.
		Vector2Pool.recycle(fv);
		Vector2Pool.recycle(start);
		Vector2Pool.recycle(end);

		// sprite body activation
		for (int n = 0; n < source.scene.worldState.boxes.size(); n++) {
			// Every entry of boxes must be a SpriteBody, and both timed box types must be
			// DelayedBall instances for the cast below.
			com.QualaLor.BallWorlds.objects.bodies.timed.SpriteBody box = (com.QualaLor.BallWorlds.objects.bodies.timed.SpriteBody) source.scene.worldState.boxes.get(n);
			if (box.isActive() && !box.isPlaced()) {
				float dst = source.distanceTo(box);
				if (dst < radius) {
					if (box.isPlaced())
						continue;
					if (box.getType() == com.QualaLor.BallWorlds.objects.bodies.timed.DelayedBall.TYPE_ID || box.getType() == com.QualaLor.BallWorlds.objects.bodies.timed.CountdownBox.COUNTDOWN_TYPE_ID) {
						((com.QualaLor.BallWorlds.objects.bodies.timed.DelayedBall) box).arm();
					} else {
						box.setPlaced(true);
						box.activate();
					}
				}
			}
		}
	}
}
