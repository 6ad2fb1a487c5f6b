// Stand-in for AndEngine's ScaleModifier (GLES2-AnchorCenter): eases the entity's scale from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends DurationEntityModifier {
	protected final float mFromValue, mToValue;

	public ScaleModifier(float pDuration, float pFromValue, float pToValue) {
		this(pDuration, pFromValue, pToValue, null);
	}

	public ScaleModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
		float v = mFromValue + (mToValue - mFromValue) * pPercentage;
		pEntity.setScale(v);
	}

	@Override
	public ScaleModifier deepCopy() {
		return copySettingsTo(new ScaleModifier(mDuration, mFromValue, mToValue, mEaseFunction));
	}
}
