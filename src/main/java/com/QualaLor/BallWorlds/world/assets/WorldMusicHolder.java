/*
 * Holds the world's music handle and checks that it was assigned.
 */
package com.QualaLor.BallWorlds.world.assets;

import com.QualaLor.BallWorlds.resources.MusicHandle;

import org.andengine.util.exception.AndEngineRuntimeException;

public class WorldMusicHolder {

	public MusicHandle worldMusic;
	
	/**
	 * Throws AndEngineRuntimeException while worldMusic is null.
	 */
	public void verifyMusic() {
		if (worldMusic == null) {throw new AndEngineRuntimeException("Не присвоена музыка мира");}
	}
}
