/*
 * Collects every ball in the world, deals the balls out among all shuffle balls, and releases them
 * one at a time from each shuffle ball's position. On the first update that reaches the dealing
 * pass, this shuffle ball finds every object of its type in scene.worldState.others. It clears
 * their queues, hides their sprites, and deals the balls round-robin into those queues. It then
 * shuffles each queue and marks every shuffle ball as shuffled, so no other shuffle ball deals
 * again. Each shuffle ball then pops one ball per interval and launches it from its own sprite,
 * and stops shuffling once its queue is empty.
 */
package com.QualaLor.BallWorlds.level.objects.bodies.shuffle;

import com.QualaLor.BallWorlds.ball.physics.Ball;
import com.QualaLor.BallWorlds.ball.physics.CountdownBall;
import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObject;
import com.QualaLor.BallWorlds.level.objects.GameObjectList;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.badlogic.gdx.math.Vector2;

import java.util.Collections;

import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.json.JSONException;
import org.json.JSONObject;

public class ShuffleBall extends GameObject{
	public static int TYPE_ID = 602;
	/**
	 * When true, balls whose type is CountdownBall.countdownKindId are skipped during dealing and
	 * stay where they are; it is saved and loaded under "not_check".
	 */
	public boolean notCheck = false;
	
	private GameObjectList queue;
	/**
	 * One ball per sixth of a second per shuffle ball, so about six releases each second.
	 */
	private static float shuffleInterval = 1f / 6f;
	private float shuffleTimer = 0f;
	/**
	 * shuffling starts true and turns false once the queue empties; shuffled is set on every
	 * shuffle ball by whichever one runs the dealing pass.
	 */
	private boolean shuffled, shuffling;
	
	
	public ShuffleBall(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		
		queue = new GameObjectList();
		shuffled = false;
		shuffling = true;
		
		setType(TYPE_ID);
	}
	
	
	/**
	 * Moves the ball's body to this shuffle ball's sprite position with a random rotation; with
	 * showing true it also makes the ball visible and active and gives it a speed of 250 *
	 * ScreenConfig.scale in a random direction, with showing false it only repositions the hidden
	 * ball.
	 */
	private void launchBall(Ball ball, boolean showing) {
		if (ball.body == null)
			return;
		
		if (showing) ball.setVisible(true);
		float angle = (float) (Math.random() * Math.PI * 2);
		float rotation = (float) (Math.random() * Math.PI * 2);
		float velocity = 250 * ScreenConfig.scale;
		
		Vector2 pos = Vector2Pool.obtain();
		pos.x = sprite.getPosX();
		pos.y = sprite.getPosY();
		Sprite2.convertPosition(pos);
		// The sprite position is turned into Box2D meters, because body transforms are set in
		// meters, not pixels.
		pos.x /= PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		pos.y /= PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		
		if (showing) ball.body.setActive(true);
		ball.body.setTransform(pos, rotation);
		Vector2Pool.recycle(pos);
		// The connector is updated at once so the ball's sprite matches the new transform before
		// the next physics step.
		ball.connector.setUpdatePosition(true);
		ball.connector.onUpdate(0f);
		ball.update(0f);
		if (showing) ball.body.setLinearVelocity((float) (velocity * Math.cos(angle)), (float) (velocity * Math.sin(angle)));
	}
	
	
	private void addToQueue(GameObject go) {
		queue.add(go);
	}
	
	
	@Override
	public void update(float dt) {
		super.update(dt);
		
		if (removed)
			return;
		
		if (!shuffling)
			return;
		
		if (shuffled) {
			shuffleTimer += dt;
			if (shuffleTimer > shuffleInterval) {
				// Subtracting keeps the leftover time: with dt 0.2 the timer reaches 0.2, one ball
				// is released, and 0.0333 carries over; at most one ball is released per update,
				// however large dt is.
				shuffleTimer -= shuffleInterval;
				
				if (queue.size() > 0) {
					// Balls are taken from the end of the shuffled queue so removal is from the
					// end as well.
					launchBall((Ball)queue.get(queue.size() - 1), true);
					queue.remove(queue.size() - 1);
				}
				// This also stops a shuffle ball that was dealt no balls, on its first tick after
				// an interval.
				if (queue.size() == 0) shuffling = false;
			}
			return;
		}
		
		// Dealing pass, run once by whichever shuffle ball updates first after creation.
		GameObjectList shuffleBalls = new GameObjectList();
		
		for (int i=0; i<scene.worldState.others.size(); i++) {
			if (((GameObject)scene.worldState.others.get(i)).getType() == TYPE_ID) {
				shuffleBalls.add(scene.worldState.others.get(i));
				((ShuffleBall)scene.worldState.others.get(i)).queue.clear();
				((ShuffleBall)scene.worldState.others.get(i)).sprite.setVisible(false);
			}
		}
		
		if (shuffleBalls.size() > 0) {
			GameObjectList ballList = new GameObjectList();
			// The balls are copied so the loop works on a fixed list.
			ballList.addAll(scene.worldState.balls);
			
			// hide every ball and deal them round-robin to the shuffle balls
			int j = 0;
			// Dealing starts from the last ball and j cycles over the shuffle balls: 5 balls and 2
			// shuffle balls give queues of 3 and 2.
			for (int i=ballList.size()-1; i>=0; i--) {
				if(notCheck && ((GameObject)ballList.get(i)).getType() == CountdownBall.countdownKindId) continue;
				((ShuffleBall)shuffleBalls.get(j)).addToQueue((GameObject) ballList.get(i));
				// Bodies are deactivated so the hidden, waiting balls take no part in the
				// simulation until launched.
				if (((GameObject)ballList.get(i)).body != null) ((GameObject)ballList.get(i)).body.setActive(false);
				((GameObject)ballList.get(i)).setVisible(false);
				launchBall((Ball)ballList.get(i), false);
				
				j++;
				if (j >= shuffleBalls.size()) j = 0;
			}
			
			for (int i=0; i<shuffleBalls.size(); i++) {
				// Each queue is randomized so the release order differs from the dealing order.
				Collections.shuffle(((ShuffleBall)shuffleBalls.get(i)).queue);
				((ShuffleBall)shuffleBalls.get(i)).shuffled = true;
			}
		}
	}
	
	
	@Override
	public void attachTo(PhysicsScene gamescene) {
		super.attachTo(gamescene);
		
		sprite = resources.obtainSprite();
		
		// The sprite is scaled to one and a half times the ball size.
		sprite.scaleSize(PhysicsScene.ballSize * 1.5f / sprite.getWidth());
		
		EntityPlacer.alignCenter(sprite, x, y, gamescene.gameScene.sceneData);
		
		gamescene.debugLayer.attachChild(sprite);
		
		attachView();
	}
	
	
	@Override
	public void writeTo(JSONObject obj) throws JSONException {
		super.writeTo(obj);
		
		JsonHelper.putBoolean(obj, "not_check", notCheck);
	}
	
	@Override
	public void readFrom(JSONObject obj) throws JSONException {
		super.readFrom(obj);
		
		notCheck = JsonHelper.getBoolean(obj, "not_check", false);
	}
	
	
	@Override
	public boolean onTouchMove(TouchEvent event, Sprite2 selectedSprite) {
		// Always returns false after the base handling.
		super.onTouchMove(event, selectedSprite);
		
		return false;
	}
	
	@Override
	protected void hide() {
		super.hide();
	}
	
	@Override
	public void destroy() {
		super.destroy();
	}
	

}
