package com.QualaLor.BallWorlds.world.assets;

import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.resources.SoundHandle;

import java.util.ArrayList;

public class WorldSoundHolder {

	@SuppressWarnings("rawtypes")
	private ArrayList loadedSounds;
	
	public SoundHandle ballDestroySound, boxDestroySound;
	
	//Level events sounds
	public SoundHandle levelStartSound,
					   levelEndSound;
	
	//Balls and boxes events sounds
	public SoundHandle ballBombSound, boxBombSound, generatorSound;
	
	@SuppressWarnings("unchecked")
	public WorldSoundHolder() {
		// Every loaded handle is kept here in load order. ballDestroySound and boxDestroySound are
		// not loaded by this constructor and stay null until assigned.
		loadedSounds = new ArrayList();

		//Different sounds
		levelStartSound = loadSound("worlds/world_def/sound_level_start.ogg");
		levelEndSound = loadSound("worlds/world_def/sound_level_end.ogg");
		
		//Ball and box sounds
		ballBombSound = loadSound("worlds/world_def/balls/sound_destroy_ball_bomb.ogg");
		boxBombSound = loadSound("worlds/world_def/boxes/sound_destroy_box_bomb.ogg");
		generatorSound = loadSound("worlds/world_def/static/sound_generator.ogg");
	}
	
	@SuppressWarnings("unchecked")
	private SoundHandle loadSound (String assetName) {
		SoundHandle sound = SoundAssets.getSound(assetName);
		loadedSounds.add(sound);
		return sound;
	}
}
