/*
 * Stand-in for AndEngine's EaseExponentialIn: starts slowly, then speeds up.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseExponentialIn implements IEaseFunction {

	private static final EaseExponentialIn INSTANCE = new EaseExponentialIn();

	public static EaseExponentialIn getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float pSecondsElapsed, float pDuration) {
		return pSecondsElapsed <= 0 ? 0 : (float) Math.pow(2, 10 * (pSecondsElapsed / pDuration - 1));
	}
}
