// Stand-in for AndEngine's RotationModifier (GLES2-AnchorCenter): eases the entity's rotation from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends DurationEntityModifier {
	protected final float mFromValue, mToValue;

	public RotationModifier(float pDuration, float pFromValue, float pToValue) {
		this(pDuration, pFromValue, pToValue, null);
	}

	public RotationModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
		float v = mFromValue + (mToValue - mFromValue) * pPercentage;
		pEntity.setRotation(v);
	}

	@Override
	public RotationModifier deepCopy() {
		return copySettingsTo(new RotationModifier(mDuration, mFromValue, mToValue, mEaseFunction));
	}
}
