// Stand-in for AndEngine's AlphaModifier (GLES2-AnchorCenter): eases the entity's alpha from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends DurationEntityModifier {
	protected final float mFromValue, mToValue;

	public AlphaModifier(float pDuration, float pFromValue, float pToValue) {
		this(pDuration, pFromValue, pToValue, null);
	}

	public AlphaModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
		float v = mFromValue + (mToValue - mFromValue) * pPercentage;
		pEntity.setAlpha(v);
	}

	@Override
	public AlphaModifier deepCopy() {
		return copySettingsTo(new AlphaModifier(mDuration, mFromValue, mToValue, mEaseFunction));
	}
}
