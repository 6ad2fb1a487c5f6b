/*
 * Reference-counted wrapper around one AndEngine Sound from an asset path, working like
 * MusicHandle but with no looping and no resume. The first load creates the Sound, and later loads
 * only add references. Release drops one reference and frees the Sound at zero or when forced.
 * play checks the sound setting in SettingsStorage, and each playback call is a no-op while
 * unloaded.
 */
package com.QualaLor.BallWorlds.resources;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.SettingsStorage;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.util.exception.AndEngineRuntimeException;

public class SoundHandle {

	private Sound sound = null;
	private String assetPath = "";
	private int refferenceCount = 0;

	public SoundHandle(String soundFileName) {
		this.assetPath = soundFileName;
	}

	private boolean isLoaded() {
		return sound != null;
	}

	/**
	 * Загрузить
	 */
	public void load() {
		boolean created = false;
		// Retries up to 20 times on IOException. After that the sound stays null and play does
		// nothing.
		for (int i = 0; !created && i < 20; i++) {
			try {
				// Only a load that finds the count at zero reads the asset; later loads just add a
				// reference.
				if (refferenceCount == 0) {
					sound = SoundFactory.createSoundFromAsset(AppContext.activity.getSoundManager(), AppContext.activity, assetPath);
				}
				refferenceCount++;
				created = true;
			} catch (IOException e) {
			}
		}
	}

	public void release(boolean force) {
		// A release with no loaded sound is ignored, so the count never goes below zero. force
		// frees the sound regardless of other references.
		if (sound != null) {
			refferenceCount--;
			if (force || refferenceCount == 0) {
				try {
					sound.release();
				} catch (SoundReleasedException e) {
				}
				this.sound = null;
				refferenceCount = 0;
			}
		}
	}

	public void unload() {
		release(false);
	}

	/**
	 * Получить объект звука
	 */
	public Sound getSound() {
		if (sound == null) {
			throw new AndEngineRuntimeException("Sound '" + assetPath + "' not loaded");
		}
		return sound;
	}

	/**
	 * Проиграть звук, если звуки включены
	 */
	public void play() {
		if (isLoaded()) {
			if (SettingsStorage.isPlaySound()) {

				try {
					getSound().play();
				} catch (SoundReleasedException e) {}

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
			// Unlike MusicHandle.pause there is no isPlaying check; the call goes straight to the
			// Sound.
			getSound().pause();
		}
	}

}
