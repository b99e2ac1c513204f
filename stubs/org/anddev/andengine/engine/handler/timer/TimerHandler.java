/*
 * Stand-in for AndEngine's TimerHandler: calls back each time its seconds have passed (only once
 * unless it auto-resets); the interval may change at any time.
 */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	private float mTimerSeconds;
	private float mSecondsPassed;
	private final boolean mAutoReset;
	private boolean mFired;
	private final ITimerCallback mTimerCallback;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	public void setTimerSeconds(float pTimerSeconds) {
		mTimerSeconds = pTimerSeconds;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mFired && !mAutoReset) {
			return;
		}
		mSecondsPassed += pSecondsElapsed;
		while (mSecondsPassed >= mTimerSeconds && !(mFired && !mAutoReset)) {
			mSecondsPassed -= mTimerSeconds;
			mFired = true;
			mTimerCallback.onTimePassed(this);
		}
	}
}
