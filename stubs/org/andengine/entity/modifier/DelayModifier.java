// Stand-in for AndEngine's DelayModifier (GLES2-AnchorCenter): waits, changes nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
	}

	@Override
	public DelayModifier deepCopy() {
		return copySettingsTo(new DelayModifier(mDuration));
	}
}
