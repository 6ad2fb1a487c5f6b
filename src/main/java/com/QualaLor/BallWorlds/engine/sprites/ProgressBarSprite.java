/*
 * Sprite whose visible part shrinks from the right to show a fill level: setFillPercent crops the
 * texture region and the sprite width by the same percentage. The full texture size is read once
 * at construction, and the full sprite size after each scaleSize call. Every fill is measured
 * against those stored sizes, not against the current cropped ones, so repeated calls do not
 * compound.
 */
package com.QualaLor.BallWorlds.engine.sprites;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ProgressBarSprite extends Sprite2 {

	private float baseWidth;
	private float baseHeight;
	private float textureWidth;
	private float textureHeight;


	public ProgressBarSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);		
		
		// Read here, before any crop, because setFillPercent later changes the region's own width.
		textureWidth = pTextureRegion.getWidth();
		textureHeight = pTextureRegion.getHeight();
	}


	/**
	 * The base size is recorded only here. Until scaleSize is called, setFillPercent sets the
	 * width to 0.
	 */
	@Override
	public void scaleSize(float factor) {
		super.scaleSize(factor);
		baseWidth = getWidth();
		baseHeight = getHeight();
	}

	public void setFillPercent (float percent) {
		// Percent runs from 0 to 100, and anything over 100 is capped at full width. Example:
		// texture width 200 and percent 25 give 50.
		float regionWidth = Math.min(textureWidth, textureWidth / 100 * percent);
		
		ITextureRegion region = this.getTextureRegion();
		region.setTextureWidth(regionWidth);		
		
		// Vertices and texture coordinates must be rebuilt after the region changes, or the old
		// image stays on screen.
		this.onUpdateVertices();
		this.onUpdateTextureCoordinates();
		
		this.setSize(Math.min(baseWidth, baseWidth / 100 * percent), getHeight());
		
	}
	
}
