/*
 * Spawns copies of template balls into the scene at a timed rate. attachTo places the spawner's
 * sprite and gives the timer a random start. update accumulates time and, while the scene holds
 * fewer balls than maxBallsCount, calls spawnBall once per elapsed interval until generateCount
 * intervals are used. spawnBall picks a template from one of the builder's lists by generateType,
 * duplicates it at the sprite's center and launches it with a random velocity. Settings round-trip
 * through writeTo and readFrom.
 */
package com.QualaLor.BallWorlds.h.c.b.spawners;

import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObject;
import com.QualaLor.BallWorlds.level.objects.GameObjectList;
import com.QualaLor.BallWorlds.ball.physics.Ball;
import com.QualaLor.BallWorlds.pool.RandomPool;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.input.touch.TouchEvent;
import org.json.JSONException;
import org.json.JSONObject;

public class BallSpawner extends GameObject {
	public float interval = 1.0f;
	public int maxBallsCount = Integer.MAX_VALUE;
	/**
	 * Only the first maxTypesCount entries of the chosen template list are drawn from.
	 */
	public int maxTypesCount = Integer.MAX_VALUE;

	public int generateType = 0;
	public int generateCount = Integer.MAX_VALUE;

	private float timer = 0;
	private int spawnedCount = 0;

	public BallSpawner(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		setType(601);
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		timer += dt;
		// While the ball cap is reached the timer keeps growing. Once below the cap, one ball
		// spawns per update until the backlog of intervals is used up. A placed generator (the
		// level is won) spawns no more.
		if (scene.worldState.balls.size() < maxBallsCount && !isPlaced()) {
			if (timer >= interval) {
				if (spawnedCount < generateCount) {
					// The sound plays only when a spawn is attempted, and before the ball exists.
					if (sound != null) {
						sound.play();
					}
					spawnBall(scene);
				}
				// Counted even after generateCount is reached, so each later interval is used up
				// without a spawn.
				spawnedCount++;
				// Subtracting rather than resetting keeps the remainder: a timer of 1.3 with an
				// interval of 1 leaves 0.3 toward the next interval.
				timer -= interval;
			}
		}
	}

	@Override
	public void attachTo(PhysicsScene scene) {
		super.attachTo(scene);

		// Start at a random point of the interval so spawners don't fire in sync.
		Random r = RandomPool.obtain();
		// interval must be at least 0.01, since nextInt(0) throws; an interval of 1.0 gives a
		// start between 0.00 and 0.99.
		timer = r.nextInt((int)(interval * 100)) / 100.0f;
		RandomPool.recycle(r);
		
		sprite = resources.obtainSprite();
		sprite.scaleSize(PhysicsScene.ballSize * 1.5f / sprite.getWidth());
		EntityPlacer.alignCenter(sprite, x, y, scene.gameScene.sceneData);
		scene.mainLayer.attachChild(sprite);
		attachView();
	}

	@Override
	public void writeTo(JSONObject destObj) throws JSONException {
		super.writeTo(destObj);
		JsonHelper.putFloat(destObj, "interval", interval);
		JsonHelper.putInt(destObj, "maxBallsCount", maxBallsCount);
		JsonHelper.putInt(destObj, "maxTypesCount", maxTypesCount);
		JsonHelper.putInt(destObj, "generateType", generateType);
		JsonHelper.putInt(destObj, "generateCount", generateCount);
	}

	public void spawnBall(PhysicsScene scene) {
		Random r = RandomPool.obtain();
		GameObjectList source = null;
		// Any other generateType leaves source null, so nothing spawns.
		switch (generateType) {
		case 0:
			source = scene.world.builder.allBalls;
			break;
		case 1:
			source = scene.world.builder.ballBodies;
			break;
		case 2:
			source = scene.world.builder.ballSprites;
			break;
		default:
			break;
		}
		
		if (source != null) {
			if (source.size() != 0) {
				// Example: with 5 templates and maxTypesCount 3, the pick is index 0, 1 or 2.
				Ball b = (Ball) source.get(r.nextInt(Math.min(maxTypesCount, source.size())));
				b = (Ball) b.duplicate();
				b.x = sprite.getSceneBounds().getCenterX();
				b.y = sprite.getSceneBounds().getCenterY();
				// The ball's body exists only after attachTo, so the velocity is set afterwards.
				b.attachTo(scene);
				scene.worldState.balls.add(b);
				
				// Launch the new ball with a random velocity.
				float v = PhysicsScene.ballSize / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT * 15;
				Vector2 lv = Vector2Pool.obtain();
				// Each component lies in [-v/2, v/2) in steps of 0.01; v = 10 gives -5 + k/100 for
				// k from 0 to 999.
				lv.x = (-v / 2.0f) + r.nextInt((int)(v * 100)) / 100f;
				lv.y = (r.nextInt((int)(v * 100)) / 100f) + (-v / 2.0f);
				b.body.setLinearVelocity(lv);
				Vector2Pool.recycle(lv);
			}
		}
		RandomPool.recycle(r);
	}

	@Override
	public void readFrom(JSONObject jsonObj) throws JSONException {
		super.readFrom(jsonObj);
		interval = JsonHelper.getFloat(jsonObj, "interval", 1.0f);
		maxBallsCount = JsonHelper.getInt(jsonObj, "maxBallsCount", Integer.MAX_VALUE);
		maxTypesCount = JsonHelper.getInt(jsonObj, "maxTypesCount", Integer.MAX_VALUE);
		// Unlike the other reads, this one passes no default value.
		generateType = JsonHelper.getInt(jsonObj, "generateType");
		generateCount = JsonHelper.getInt(jsonObj, "generateCount", Integer.MAX_VALUE);
	}

	@Override
	public boolean onTouchMove(TouchEvent event, Sprite2 touchArea) {
		super.onTouchMove(event, touchArea);
		return false;
	}

}
