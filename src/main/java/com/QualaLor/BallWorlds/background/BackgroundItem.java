package com.QualaLor.BallWorlds.background;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.QualaLor.BallWorlds.particle.ParticleEffect;

/**
 * Particle effect created for one background. Subclasses read their owner's camera to size
 * emitters and bounds.
 */
public class BackgroundItem extends ParticleEffect
{
	/**
	 * The background that built this item. Subclasses also keep a typed copy of it.
	 */
	final BaseBackground background;

	public BackgroundItem(BaseBackground owner, ITextureRegion textureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		// Stores the arguments only: BaseBackground.setupItem builds the item once its fields are set.
		super(textureRegion,pVertexBufferObjectManager,1f, 800 * 3.75f, 800 * 3.75f, 20);
		this.background = owner;
	}
}
