// Stand-in for AndEngine's Sound: keeps its state (BaseAudioEntity), no sound comes out.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.audio.sound.exception.SoundReleasedException;

public class Sound extends BaseAudioEntity {
	Sound(SoundManager pSoundManager, String pAssetPath) {
		super(pSoundManager, pAssetPath);
	}

	@Override
	protected RuntimeException newReleasedException() {
		return new SoundReleasedException();
	}
}
