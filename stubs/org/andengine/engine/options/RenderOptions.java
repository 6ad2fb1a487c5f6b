// Stand-in for AndEngine's RenderOptions: keeps the settings, no GL.
package org.andengine.engine.options;

public class RenderOptions {
	private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();
	private boolean mDithering;

	public ConfigChooserOptions getConfigChooserOptions() {
		return mConfigChooserOptions;
	}

	public boolean isDithering() {
		return mDithering;
	}

	public RenderOptions setDithering(boolean pDithering) {
		mDithering = pDithering;
		return this;
	}
}
