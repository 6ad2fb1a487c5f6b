// Stand-in for AndEngine's BaseAudioEntity: keeps the playback state, no sound comes out.
package org.andengine.audio;

public abstract class BaseAudioEntity {
	private final BaseAudioManager<? extends BaseAudioEntity> mAudioManager;
	private final String mAssetPath;
	private boolean mPlaying, mPaused, mLooping, mReleased;
	private float mVolume = 1;
	private int mPlayCount;

	protected BaseAudioEntity(BaseAudioManager<? extends BaseAudioEntity> pAudioManager, String pAssetPath) {
		mAudioManager = pAudioManager;
		mAssetPath = pAssetPath;
	}

	protected abstract RuntimeException newReleasedException();

	protected void assertNotReleased() {
		if (mReleased) {
			throw newReleasedException();
		}
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	public boolean isReleased() {
		return mReleased;
	}

	public boolean isPlaying() {
		assertNotReleased();
		return mPlaying;
	}

	public boolean isPaused() {
		assertNotReleased();
		return mPaused;
	}

	/** How often play() was called. */
	public int getPlayCount() {
		return mPlayCount;
	}

	public boolean isLooping() {
		assertNotReleased();
		return mLooping;
	}

	public void setLooping(boolean pLooping) {
		assertNotReleased();
		mLooping = pLooping;
	}

	public float getVolume() {
		assertNotReleased();
		return mVolume;
	}

	/**
	 * Only stored; AndEngine also applies the volume to the playing audio.
	 */
	public void setVolume(float pVolume) {
		assertNotReleased();
		mVolume = pVolume;
	}

	/**
	 * Only sets flags and counts; AndEngine starts the audio.
	 */
	public void play() {
		assertNotReleased();
		mPlaying = true;
		mPaused = false;
		mPlayCount++;
	}

	public void pause() {
		assertNotReleased();
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void resume() {
		assertNotReleased();
		if (mPaused) {
			mPlaying = true;
			mPaused = false;
		}
	}

	public void stop() {
		assertNotReleased();
		mPlaying = false;
		mPaused = false;
	}

	public void release() {
		assertNotReleased();
		stop();
		mReleased = true;
		mAudioManager.remove(this);
	}
}
