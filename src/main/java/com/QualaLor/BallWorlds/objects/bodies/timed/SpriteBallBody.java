package com.QualaLor.BallWorlds.objects.bodies.timed;

import com.QualaLor.BallWorlds.model.PhysicsParams;
import com.QualaLor.BallWorlds.model.TextureHandle;

public class SpriteBallBody extends SpriteBody{


	public SpriteBallBody(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		
		setType(400);
		setFrozen(true);
		setActive(true);
	}
	
}
