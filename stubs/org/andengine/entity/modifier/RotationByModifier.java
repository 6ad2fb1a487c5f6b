// Stand-in for AndEngine's RotationByModifier (GLES2-AnchorCenter): turns the entity by an angle over a time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationByModifier extends DurationEntityModifier {
	private final float mAngle;
	private float mAppliedPercentage;

	public RotationByModifier(float pDuration, float pAngle) {
		super(pDuration, null);
		mAngle = pAngle;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
		pEntity.setRotation(pEntity.getRotation() + mAngle * (pPercentage - mAppliedPercentage));
		mAppliedPercentage = pPercentage;
	}

	@Override
	public void reset() {
		super.reset();
		mAppliedPercentage = 0;
	}

	@Override
	public RotationByModifier deepCopy() {
		return copySettingsTo(new RotationByModifier(mDuration, mAngle));
	}
}
