package com.QualaLor.BallWorlds.objects.bodies.timed;

import com.QualaLor.BallWorlds.model.PhysicsParams;
import com.QualaLor.BallWorlds.model.TextureHandle;

public class StaticBall extends SpriteBody{

	
	public StaticBall(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		
		setType(300);
		setFrozen(false);
		setActive(true);
	}
	
	

}
