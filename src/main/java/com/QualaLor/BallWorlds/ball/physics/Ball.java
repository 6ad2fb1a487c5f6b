/*
 * Represents a draggable physics ball. attachTo builds a Box2D circle body from the scaled sprite
 * and links the sprite to it with a PhysicsConnector. update then keeps the optional main and aura
 * sprites on that sprite each frame. Touch callbacks only set flags on a BallDragger, and update
 * turns those flags into creating, steering or removing a mouse joint. attachTo must therefore run
 * before any touch, neighbor or update call. destroy removes this ball from every neighbor's list,
 * and notChecked is the only field this class saves to JSON.
 */
package com.QualaLor.BallWorlds.ball.physics;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObject;
import com.QualaLor.BallWorlds.g.JsonHelper;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.input.touch.TouchEvent;
import org.json.JSONException;
import org.json.JSONObject;

public class Ball extends GameObject {
	/**
	 * Saved as "not_check". It is false for plain balls, while the fixed, timed and countdown
	 * subclasses set it true.
	 */
	public boolean notChecked = false;

	private TextureHandle mainSpriteData = null;
	private Sprite2 mainSprite = null;

	private TextureHandle auraSpriteData = null;
	private Sprite2 auraSprite = null;

	private BallDragger dragger = null;
	/**
	 * Reused by scratchPosition, so each call overwrites the vector the previous call returned.
	 */
	private Vector2 scratchVector = new Vector2();

	/**
	 * Other balls linked to this one. addNeighbor skips duplicates and this ball itself. A
	 * non-empty list makes the dragger scale its joint force with stretch.
	 */
	public ArrayList<Ball> neighbors = new ArrayList<Ball>();

	public Ball(PhysicsParams context, TextureHandle bodyData) {
		super(context, bodyData);
		super.setType(100);
		setFrozen(false);
		setActive(false);
	}

	/**
	 * Gives the sprite position in meters: pixels divided by AndEngine's default ratio of 32, so a
	 * sprite at x 64 gives 2.
	 */
	private Vector2 scratchPosition() {
		scratchVector.set(sprite.getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, sprite.getY() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		return scratchVector;
	}

	@Override
	public void update(float dt) {
		super.update(dt);

		// Order matters here. A released joint is removed, flinging the body, before a pressed
		// flag builds a new one, and only then is the joint steered toward the stored target.
		dragger.destroyJoint(physicsWorld, true);
		dragger.createJoint(physicsWorld);
		dragger.step(dt, scratchPosition());

		if (mainSprite != null)
			mainSprite.setPosition(sprite.getX(), sprite.getY());
		if (auraSprite != null)
			auraSprite.setPosition(sprite.getX() + (sprite.getSceneBounds().getWidth() / 24), sprite.getY() - (sprite.getSceneBounds().getHeight() / 12));
	}

	@Override
	public void attachTo(PhysicsScene ppScene) {
		super.attachTo(ppScene);

		fixtureDef = context.toFixtureDef();
		sprite = resources.obtainSprite();

		// Fits the body sprite to the shared ball size. For example, ballSize 64 over a 128 px
		// texture gives 0.5, and the aura reuses this scale plus 10 percent.
		scale = (PhysicsScene.ballSize / sprite.getWidth());
		sprite.scaleSize(scale);

		EntityPlacer.alignCenter(sprite, x, y, ppScene.gameScene.sceneData);

		if (mainSpriteData != null) {
			mainSprite = mainSpriteData.obtainSprite();
			mainSprite.scaleSize(PhysicsScene.ballSize / mainSprite.getWidth());
			ppScene.overlayLayer.attachChild(mainSprite);
		}

		if (auraSpriteData != null) {
			auraSprite = auraSpriteData.obtainSprite();
			auraSprite.scaleSize(scale * 1.1f);
			ppScene.effectLayer.attachChild(auraSprite);
		}
		// The circle body is sized and placed from the already scaled and centered sprite, so
		// scaling and alignment must come first.
		body = PhysicsFactory.createCircleBody(ppScene.physicsWorld, sprite, BodyDef.BodyType.DynamicBody, fixtureDef);
		body.setAngularDamping(ppScene.world.entities.angularDamping);

		// entity connector
		connector = new PhysicsConnector(sprite, body, true, true);
		physicsWorld.registerPhysicsConnector(connector);

		// Random starting angle in [0, 2π). onUpdate(0) then copies the angle and position onto
		// the sprite before the first frame.
		float randomRotation = (float) (2 * Math.PI * Math.random());
		body.setTransform(body.getPosition(), randomRotation);
		body.setUserData(this);
		connector.onUpdate(0);

		// Created only after the body exists, because BallDragger copies owner.body in its
		// constructor.
		dragger = new BallDragger(this);

		sprite.setUserData(body);
		ppScene.contentLayer.attachChild(sprite);
		attachView();
		// update(0) also drives the dragger once, which is why dragger must already be set above.
		update(0);
	}

	public void setMainSpriteData(TextureHandle bd) {
		mainSpriteData = bd;
	}

	public void addNeighbor(Ball b) {
		if (neighbors.contains(b) || b == this)
			return;
		neighbors.add(b);
		// A change of neighbors pushes the dragger's sampler one step, so stretch and force are
		// recomputed for the new neighbor count. The dragger must already exist from attachTo.
		dragger.advance(scratchPosition());
	}

	@Override
	public void copyFrom(GameObject other) {
		super.copyFrom(other);
		// Throws ClassCastException unless other is a Ball. Only the texture handles are shared,
		// not the sprites built from them.
		Ball dynamicBall = (Ball) other;
		mainSpriteData = dynamicBall.mainSpriteData;
		auraSpriteData = dynamicBall.auraSpriteData;
	}

	@Override
	public void writeTo(JSONObject data) throws JSONException {
		super.writeTo(data);
		JsonHelper.putBoolean(data, "not_check", notChecked);

	}

	@Override
	public boolean onTouch(TouchEvent event, Sprite2 sprite) {
		super.onTouch(event, sprite);
		// update(0) builds the joint at once, so onTouchMove below can steer it within the same
		// event.
		dragger.pressed = true;
		update(0);
		onTouchMove(event, sprite);
		return true;
	}

	public void setAuraSpriteData(TextureHandle bd) {
		auraSpriteData = bd;
	}

	public void removeNeighbor(Ball b) {
		if (!neighbors.contains(b) || b == this)
			return;
		neighbors.remove(b);
		dragger.advance(scratchPosition());
	}

	@Override
	public void readFrom(JSONObject data) throws JSONException {
		super.readFrom(data);
		notChecked = JsonHelper.getBoolean(data, "not_check", false);

	}

	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		if (mainSprite != null)
			mainSprite.setVisible(b);
		if (auraSprite != null)
			auraSprite.setVisible(b);
	}

	@Override
	public boolean onTouchMove(TouchEvent event, Sprite2 sprite) {
		super.onTouchMove(event, sprite);
		// The touch point in meters comes from the pool and is recycled right after, which works
		// because applyDrag copies it into its own target field. dt 0 leaves position sampling
		// untouched.
		Vector2 pd = Vector2Pool.obtain(event.getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, event.getY() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		dragger.applyDrag(0, scratchPosition(), pd);
		Vector2Pool.recycle(pd);
		return true;
	}

	public boolean isDragging() {
		// True while the dragger holds an anchor body, from the update after a press until the
		// update after a release.
		return dragger.isActive();
	}

	@Override
	public boolean onTouchUp(TouchEvent event, Sprite2 sprite) {
		super.onTouchUp(event, sprite);
		// The joint is only flagged here; the next update removes it and flings the ball.
		dragger.released = true;
		return true;
	}

	@Override
	protected void hide() {
		// The joint and its anchor go before the body, which would free the joint with it.
		dragger.released = true;
		dragger.destroyJoint(physicsWorld, false);
		super.hide();
		if (mainSprite != null)
			mainSprite.setVisible(false);
		if (auraSprite != null)
			auraSprite.setVisible(false);
	}

	@Override
	public void destroy() {
		// As in hide, the joint and its anchor go before the body, without a fling velocity.
		dragger.released = true;
		dragger.destroyJoint(physicsWorld, false);
		super.destroy();
		if (mainSprite != null) {
			mainSprite.detachSelf();
			mainSprite.recycle();
			mainSprite = null;
		}
		if (auraSprite != null) {
			auraSprite.detachSelf();
			auraSprite.recycle();
			auraSprite = null;
		}
		// Each neighbor drops this ball from its own list. removeNeighbor changes only that
		// neighbor's list, so this loop's indices stay valid.
		for (int n = 0; n < neighbors.size(); n++)
			neighbors.get(n).removeNeighbor(this);
		neighbors.clear();
	}

	public TextureHandle getMainSpriteData() {
		return mainSpriteData;
	}
}
