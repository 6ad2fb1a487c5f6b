// Stand-in for AndEngine's ConfigChooserOptions: keeps the settings, no GL.
package org.andengine.engine.options;

public class ConfigChooserOptions {
	private boolean mRequestedMultiSampling;

	public boolean isRequestedMultiSampling() {
		return mRequestedMultiSampling;
	}

	public ConfigChooserOptions setRequestedMultiSampling(boolean pRequestedMultiSampling) {
		mRequestedMultiSampling = pRequestedMultiSampling;
		return this;
	}
}
