/*
 * Stand-in for AndEngine's single-value span modifier: moves one value from a start to an end
 * over a duration, optionally eased.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends BaseEntityModifier {

	private final float mDuration;
	private final float mFrom;
	private final float mTo;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected SingleValueSpanEntityModifier(float pDuration, float pFrom, float pTo,
			IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pListener);
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		float percentage = 1;
		if (mSecondsElapsed < mDuration) {
			percentage = mEaseFunction == null ? mSecondsElapsed / mDuration
					: mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		}
		onSetValue(pItem, mFrom + (mTo - mFrom) * percentage);
		return used;
	}

	@Override
	protected boolean isDone() {
		return mSecondsElapsed >= mDuration;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
