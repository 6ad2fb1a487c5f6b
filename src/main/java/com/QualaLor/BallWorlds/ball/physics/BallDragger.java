/*
 * Drives a Box2D mouse joint that pulls the owner's body toward a target point. Ball sets pressed
 * and released from touches and calls destroyJoint, createJoint and step each frame. applyDrag
 * samples the body position every stepTime, so a release can fling the body with the last sampled
 * motion. It also scales joint force by how far the body trails the target.
 */
package com.QualaLor.BallWorlds.ball.physics;

import com.QualaLor.BallWorlds.g.GeometryUtil;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class BallDragger {
	private Ball owner;
	private Body body = null;
	private Body anchorBody = null;
	private MouseJoint joint = null;

	private Vector2 target = new Vector2();
	private Vector2 pos = new Vector2();
	private Vector2 prevPos = new Vector2();

	/**
	 * Sampling interval of 1/15 s for pos and prevPos.
	 */
	private float stepTime = 1f / 15f;
	private float accumulator = 0;

	private float stretchRatio;
	private float stretch;
	private float minStretch;
	private float maxStretch;

	public boolean pressed = false;
	public boolean released = false;

	public BallDragger(Ball owner) {
		this.owner = owner;
		this.body = owner.body;
		minStretch = 0;
		// Set to 0.4 of the design height in meters; for example, 800 px at 32 px per meter gives
		// 10.
		maxStretch = (ScreenConfig.designHeight / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT) * 0.4f;
	}

	/**
	 * Linear blend: lerp(0.5, 200, 10000) is 5100.
	 */
	private float lerp(float pos, float min, float max) {
		return (max - min) * pos + min;
	}

	private boolean hasNeighbors() {
		return owner.neighbors.size() > 0;
	}

	public void step(float dt, Vector2 draggingPoint) {
		applyDrag(dt, draggingPoint, target);
	}

	/**
	 * Does nothing without a joint. Example: stretch 5 against maxStretch 10 gives ratio 0.5 and a
	 * max force of 5100 when the ball has neighbors. Without neighbors the force stays at 10000.
	 */
	public void applyDrag(float dt, Vector2 draggingPoint, Vector2 target) {
		if (joint != null) {
			this.target.set(target);
			joint.setTarget(target);
			accumulator += dt;
			// The strict > means leftover time exactly equal to one step waits for the next call.
			while (accumulator > stepTime) {
				accumulator -= stepTime;
				prevPos.set(pos);
				pos.set(draggingPoint);
			}

			stretch = GeometryUtil.distance(draggingPoint, target);
			stretch = Math.max(minStretch, Math.min(maxStretch, stretch));
			stretchRatio = (stretch / (maxStretch - minStretch));
			if (hasNeighbors())
				joint.setMaxForce(lerp(stretchRatio, 200, 10000));
			else
				joint.setMaxForce(10000);
		}
	}

	/**
	 * Adds a full step, so the loop samples atPoint whenever any time was already accumulated. The
	 * stored target is kept.
	 */
	public void advance(Vector2 atPoint) {
		accumulator += stepTime;
		applyDrag(0, atPoint, this.target);
	}

	public void createJoint(PhysicsWorld physicsWorld) {
		// A fresh press first ends any current joint, with a fling.
		if (pressed) {
			released = true;
			destroyJoint(physicsWorld, true);
		}
		if (pressed && body != null && joint == null) {
			body.setBullet(true);
			Vector2 dp = body.getPosition();
			BodyDef bodyDef = new BodyDef();
			bodyDef.position.set(dp.x, dp.y);
			anchorBody = physicsWorld.createBody(bodyDef);
			MouseJointDef jointDef = new MouseJointDef();
			jointDef.bodyA = anchorBody;
			jointDef.bodyB = body;
			// Stiff, undamped spring. The 2000 max force is replaced by applyDrag below: 200 with
			// neighbors at zero stretch, otherwise 10000.
			jointDef.dampingRatio = 0;
			jointDef.frequencyHz = 60;
			jointDef.maxForce = 2000f;
			jointDef.collideConnected = false;
			jointDef.target.set(dp);
			joint = (MouseJoint) physicsWorld.createJoint(jointDef);
			// A new drag starts sampling from here, not from the last drag's samples.
			pos.set(dp);
			prevPos.set(dp);
			applyDrag(0, dp, dp);
			pressed = false;
		}
	}

	/**
	 * Fling example: pos 0.5 m right of prevPos gives an x velocity of 16.
	 */
	public void destroyJoint(PhysicsWorld physicsWorld, boolean moveObject) {
		if (released && joint != null) {
			body.setBullet(false);
			physicsWorld.destroyJoint(joint);
			physicsWorld.destroyBody(anchorBody);
			anchorBody = null;
			joint = null;
			if (moveObject) {
				float vx = (pos.x - prevPos.x);
				float vy = (pos.y - prevPos.y);
				body.setLinearVelocity(vx * 32, vy * 32);
			}
		}
		// Cleared even when no joint existed, so a release that arrives without a joint is
		// dropped.
		released = false;
	}

	public boolean isActive() {
		return anchorBody != null;
	}
}
