// Stand-in for AndEngine's SoundOptions: keeps the settings.
package org.andengine.engine.options;

public class SoundOptions {
	private int mMaxSimultaneousStreams = 5;

	public int getMaxSimultaneousStreams() {
		return mMaxSimultaneousStreams;
	}

	public SoundOptions setMaxSimultaneousStreams(int pMaxSimultaneousStreams) {
		mMaxSimultaneousStreams = pMaxSimultaneousStreams;
		return this;
	}
}
