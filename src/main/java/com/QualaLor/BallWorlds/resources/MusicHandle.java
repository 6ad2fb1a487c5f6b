/*
 * Reference-counted wrapper around one looping AndEngine Music loaded from an asset path. Each
 * load adds a reference, and only the first load creates the Music. Release removes one reference
 * and frees the Music at zero or when forced. Playback calls do nothing while unloaded and follow
 * the music setting in SettingsStorage.
 */
package com.QualaLor.BallWorlds.resources;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.SettingsStorage;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.exception.MusicReleasedException;
import org.andengine.util.exception.AndEngineRuntimeException;

public class MusicHandle {

	private Music music = null;
	private String assetPath = "";
	private int refferenceCount = 0;

	public MusicHandle(String soundFileName) {
		this.assetPath = soundFileName;
	}

	private boolean isLoaded() {
		return music != null;
	}

	/**
	 * Загрузить музыку
	 */
	public void load() {
		boolean created = false;
		// Only a call that finds the count at zero reads the asset, so retries matter only there.
		// Up to 20 IOExceptions are swallowed; after that the count stays unchanged and music
		// stays null.
		for (int i = 0; !created && i < 20; i++) {
			try {
				if (refferenceCount == 0) {
					music = MusicFactory.createMusicFromAsset(AppContext.activity.getMusicManager(), AppContext.activity, assetPath);
					music.setLooping(true);
				}
				refferenceCount++;
				created=true;
			} catch (IOException e) {
			}
		}
	}

	public void release(boolean force) {
		// Nothing happens when not loaded, so extra releases cannot push the count below zero. A
		// forced release frees the Music even while other references remain, and resets the count.
		if (music != null) {
			refferenceCount--;
			if (force || refferenceCount == 0) {
				try {
					if (getMusic().isPlaying()) {
						music.stop();
					}
					music.release();
				} catch (MusicReleasedException e) {
				}
				this.music = null;
				refferenceCount = 0;
			}
		}
	}

	public void unload() {
		release(false);
	}

	/**
	 * Получить объект музыки
	 */
	public Music getMusic() {
		if (music == null) {
			throw new AndEngineRuntimeException("Music '" + assetPath + "' not loaded");
		}
		return music;
	}

	/**
	 * Запустить музыку с начала, если она включена и ещё не играет
	 */
	public void play() {
		if (isLoaded()) {
			if (SettingsStorage.isPlayMusic()) {
				if (!getMusic().isPlaying()) {
					try {
						getMusic().seekTo(0);
						getMusic().play();
					} catch (MusicReleasedException e) {}
				}

			}
		}
	}

	/**
	 * Пауза
	 */
	public void suspend() {
		pause();
	}

	public void pause() {
		if (isLoaded()) {
			if (getMusic().isPlaying()) {
				getMusic().pause();
			}
		}
	}

	public void resume() {
		// Unlike pause, resume checks the music setting, so switching music off while paused keeps
		// the track paused.
		if (isLoaded() && SettingsStorage.isPlayMusic()) {
			getMusic().resume();
		}
	}

}
