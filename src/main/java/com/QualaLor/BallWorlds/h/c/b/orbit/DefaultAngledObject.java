/*
 * An angled object that keeps the base class's full gravity distance and is registered under type
 * 701 instead of 700.
 */
package com.QualaLor.BallWorlds.h.c.b.orbit;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;

public class DefaultAngledObject extends AngledObject {
	public static int typeId = 701;

	public DefaultAngledObject(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		setType(typeId);
	}

}
