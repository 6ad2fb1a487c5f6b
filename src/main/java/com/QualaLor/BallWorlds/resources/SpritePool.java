/*
 * Pool of Sprite2 objects for one TextureHandle. Each new item is built on the owner's
 * textureRegion as it stands at allocation time, so the handle makes a fresh pool whenever its
 * load count rises from zero.
 */
package com.QualaLor.BallWorlds.resources;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.util.adt.pool.GenericPool;

class SpritePool extends GenericPool {

	final TextureHandle owner;
	
	SpritePool(TextureHandle handle){
		owner=handle;
	}
	
	protected Sprite2 allocateSprite() {
		return new Sprite2(0,0,owner.textureRegion,AppContext.activity.getVertexBufferObjectManager());
	}

	@Override
	protected Object onAllocatePoolItem() {
		return allocateSprite();
	}
}
