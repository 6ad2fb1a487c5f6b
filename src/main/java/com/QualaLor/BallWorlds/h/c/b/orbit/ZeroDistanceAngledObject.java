package com.QualaLor.BallWorlds.h.c.b.orbit;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

public class ZeroDistanceAngledObject extends AngledObject {
	public static int typeId = 703;

	public ZeroDistanceAngledObject(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		setType(typeId);
		// With zero distance, the first update sets the scene gravity to zero whatever the angle.
		this.distance = 0;
	}

}
