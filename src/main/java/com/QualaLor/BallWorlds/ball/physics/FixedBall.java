/*
 * A frozen, active ball of type 200 with notChecked set; it is the base for TimedBall.
 */
package com.QualaLor.BallWorlds.ball.physics;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

public class FixedBall extends Ball {

	public FixedBall(PhysicsParams context, TextureHandle bodyData) {
		super(context, bodyData);
		super.setType(200);
		super.setFrozen(true);
		setActive(true);
		notChecked = true;
	}
}
