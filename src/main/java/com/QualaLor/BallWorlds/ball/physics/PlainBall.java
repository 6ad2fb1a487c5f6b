/*
 * A Ball with type 100, not frozen and inactive, the same values the Ball constructor already
 * sets.
 */
package com.QualaLor.BallWorlds.ball.physics;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

public class PlainBall extends Ball {

	public PlainBall(PhysicsParams context, TextureHandle bodyData) {
		super(context, bodyData);
		setType(100);
		setFrozen(false);
		setActive(false);
	}

}
