/*
 * A RotatingBlock with type 450 that is set frozen and inactive, and otherwise builds the same
 * triangular body.
 */
package com.QualaLor.BallWorlds.objects.bodies.timed;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

public class RotatingBlockFixed extends RotatingBlock{
	
	
	public RotatingBlockFixed(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		
		setType(450);
		setFrozen(true);
		setActive(false);
	}
	

}
