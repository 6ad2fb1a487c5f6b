/*
 * A SpriteBallBody that only sets its type id and starts frozen and inactive, unlike CountdownBox,
 * which starts active.
 */
package com.QualaLor.BallWorlds.objects.bodies.timed;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

public class PlainBox extends SpriteBallBody{

	
	public PlainBox(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		
		setType(401);
		setFrozen(true);
		setActive(false);
	}

}
