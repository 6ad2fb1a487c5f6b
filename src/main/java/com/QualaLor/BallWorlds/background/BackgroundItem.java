package com.QualaLor.BallWorlds.background;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.QualaLor.BallWorlds.engine.entity.particle.ParticleEffect;

/**
 * Particle effect created for one background. Subclasses read their owner's camera to size
 * emitters and bounds.
 */
public class BackgroundItem extends ParticleEffect
{
	/**
	 * The background that built this item. Subclasses also keep a typed copy of it.
	 */
	final BaseBackground owner;

	public BackgroundItem(BaseBackground owner, ITextureRegion textureHandle, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(textureHandle,pVertexBufferObjectManager);
		this.owner = owner;
	}
}
