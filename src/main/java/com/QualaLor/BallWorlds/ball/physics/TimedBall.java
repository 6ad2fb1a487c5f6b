/*
 * A fixed ball with a fuse. Once armed, update counts time and marks it placed after
 * Shockwave.fuseTime. Its blast can in turn arm other timed balls in range, letting explosions
 * chain.
 */
package com.QualaLor.BallWorlds.ball.physics;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Frozen, active ball that calls Shockwave.blast from registerSound. After arm() is called,
 * it marks itself placed once Shockwave.fuseTime has passed.
 */
public class TimedBall extends FixedBall {
	public static int kindId = 201;
	private boolean armed = false;
	private float elapsed = 0;

	public TimedBall(PhysicsParams context, TextureHandle bodyData) {
		super(context, bodyData);
		super.setType(kindId);
		notChecked = true;
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		// arm() only sets the flag, so repeated calls don't restart the fuse. Time counts from the
		// first update after arming.
		if (armed) {
			elapsed += dt;
			if (elapsed >= Shockwave.fuseTime && !isPlaced())
				setPlaced(true);
		}
	}

	@Override
	public void writeTo(JSONObject data) throws JSONException {
		// Persists nothing beyond the parent's fields.
		super.writeTo(data);
	}

	@Override
	public void readFrom(JSONObject data) throws JSONException {
		super.readFrom(data);
	}

	@Override
	public void registerSound() {
		super.registerSound();
		Shockwave.blast(this);
	}

	public void arm() {
		armed = true;
	}
}
