// Stand-in for AndEngine's SoundManager: the list of live Sound objects.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager<Sound> {
}
