// Stand-in for AndEngine's LoopEntityModifier (GLES2-AnchorCenter): restarts its modifier, forever or a number of times.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;
	private float mSecondsElapsed;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) {
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pEntity);
		}
		float used = 0;
		while (used < pSecondsElapsed && !mFinished) {
			float step = mModifier.onUpdate(pSecondsElapsed - used, pEntity);
			used += step;
			if (mModifier.isFinished()) {
				if (mLoopCount != LOOP_CONTINUOUS && ++mLoop >= mLoopCount) {
					mFinished = true;
					onModifierFinished(pEntity);
				} else {
					mModifier.reset();
				}
			}
			if (step <= 0) {
				// A modifier that takes no time runs once a frame, not endlessly.
				break;
			}
		}
		mSecondsElapsed += used;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mSecondsElapsed = 0;
		mModifier.reset();
	}

	@Override
	public float getDuration() {
		return mLoopCount == LOOP_CONTINUOUS ? Float.POSITIVE_INFINITY : mModifier.getDuration() * mLoopCount;
	}

	@Override
	public float getSecondsElapsed() {
		return mSecondsElapsed;
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return copySettingsTo(new LoopEntityModifier(mModifier.deepCopy(), mLoopCount));
	}
}
