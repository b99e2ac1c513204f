/*
 * Stand-in for AndEngine's base entity modifier: tells its listener when it starts (first update)
 * and when it finishes; a finished modifier is removed from its entity unless told otherwise.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {

	private final IEntityModifierListener mListener;
	private boolean mStarted;
	private boolean mFinished;
	private boolean mRemoveWhenFinished = true;

	protected BaseEntityModifier(IEntityModifierListener pListener) {
		mListener = pListener;
	}

	public final float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (isDone()) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	/** Applies up to pSecondsElapsed and returns the seconds used. */
	protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	protected abstract boolean isDone();

	public boolean isFinished() {
		return mFinished;
	}

	public void setRemoveWhenFinished(boolean pRemoveWhenFinished) {
		mRemoveWhenFinished = pRemoveWhenFinished;
	}

	public boolean isRemoveWhenFinished() {
		return mRemoveWhenFinished;
	}
}
