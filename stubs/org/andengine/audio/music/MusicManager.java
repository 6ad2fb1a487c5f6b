// Stand-in for AndEngine's MusicManager: the list of live Music objects.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager<Music> {
}
