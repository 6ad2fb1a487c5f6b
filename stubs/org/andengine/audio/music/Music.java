// Stand-in for AndEngine's Music: keeps its state (BaseAudioEntity), no sound comes out.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.audio.music.exception.MusicReleasedException;

public class Music extends BaseAudioEntity {
	private int mPosition;

	Music(MusicManager pMusicManager, String pAssetPath) {
		super(pMusicManager, pAssetPath);
	}

	/**
	 * Only stores the position; AndEngine seeks the media player.
	 */
	public void seekTo(int pMilliseconds) {
		assertNotReleased();
		mPosition = pMilliseconds;
	}

	public int getPosition() {
		assertNotReleased();
		return mPosition;
	}

	@Override
	public void stop() {
		super.stop();
		mPosition = 0;
	}

	@Override
	protected RuntimeException newReleasedException() {
		return new MusicReleasedException();
	}
}
