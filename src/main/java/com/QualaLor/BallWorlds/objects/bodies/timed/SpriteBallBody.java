/*
 * A SpriteBody with type 400 that is set frozen and active; DelayedBall builds on it.
 */
package com.QualaLor.BallWorlds.objects.bodies.timed;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

public class SpriteBallBody extends SpriteBody{


	public SpriteBallBody(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		
		setType(400);
		setFrozen(true);
		setActive(true);
	}
	
}
