/*
 * A frozen, active ball body with a fuse: after arm() is called, update adds up elapsed time and
 * marks the object placed once it reaches Shockwave.fuseTime. registerSound runs the base
 * behaviour and then passes this object to Shockwave.blast.
 */
package com.QualaLor.BallWorlds.objects.bodies.timed;

import com.QualaLor.BallWorlds.ball.physics.Shockwave;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayedBall extends SpriteBallBody{
	public static int TYPE_ID = 402;
	
	private float elapsed;
	private boolean timerRunning;

	
	public DelayedBall(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		timerRunning = false;
		elapsed = 0;
		
		setType(TYPE_ID);
		setFrozen(true);
		setActive(true);
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		
		if (timerRunning) {
			elapsed += dt;
			
			// The isPlaced check means setPlaced(true) is called once, although the timer keeps
			// counting.
			if (elapsed >= Shockwave.fuseTime && !isPlaced()) {
				setPlaced(true);
			}
		}
		
	}

	@Override
	public void writeTo(JSONObject obj) throws JSONException {
		super.writeTo(obj);
		
	}

	@Override
	public void readFrom(JSONObject obj) throws JSONException {
		super.readFrom(obj);
		
	}	

	@Override
	public void registerSound() {
		super.registerSound();
		
		Shockwave.blast(this);
	}
	
	public void arm() {
		timerRunning = true;
	}
	
	
}
