/*
 * An angled object whose gravity magnitude is half the base distance; for angle 90 the scene
 * gravity becomes (0, -gravityY/2).
 */
package com.QualaLor.BallWorlds.h.c.b.orbit;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

public class HalfDistanceAngledObject extends AngledObject {
	public static int typeId = 702;

	public HalfDistanceAngledObject(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		setType(typeId);
		this.distance /= 2.0f;
	}

}
