package com.QualaLor.BallWorlds.engine.sprites;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends EntityUpdateBackground {


	/**
	 * Construct a <code>SpriteBackground</code> with a given <code>pSprite</code>.
	 * @param pSprite the {@link Sprite} shown as the background.
	 */
	public SpriteBackground(final Sprite pSprite) {
		// The sprite is also updated every frame, so its modifiers run.
		super(pSprite);
	}
	

}
