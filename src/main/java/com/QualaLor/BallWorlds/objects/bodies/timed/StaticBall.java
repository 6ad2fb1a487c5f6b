/*
 * A SpriteBody subclass that repeats SpriteBody's own settings (type 300, unfrozen, active), so it
 * behaves the same way.
 */
package com.QualaLor.BallWorlds.objects.bodies.timed;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

public class StaticBall extends SpriteBody{

	
	public StaticBall(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		
		setType(300);
		setFrozen(false);
		setActive(true);
	}
	
	

}
