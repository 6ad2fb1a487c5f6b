/*
 * LayeredScene subclass that passes its scene argument straight to the parent constructor.
 */
package com.QualaLor.BallWorlds.engine.sprites;

import com.QualaLor.BallWorlds.scene.LayeredScene;

public class LevelPage extends LayeredScene {

	public LevelPage (LayeredScene scene) {
		super(scene);
	}
	
}
