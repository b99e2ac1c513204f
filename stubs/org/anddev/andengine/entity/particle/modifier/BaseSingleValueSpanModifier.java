/*
 * Stand-in for AndEngine's particle span modifier: a value going from one to another between two
 * moments of a particle's life (seconds).
 */
package org.anddev.andengine.entity.particle.modifier;

public abstract class BaseSingleValueSpanModifier implements IParticleModifier {

	private final float mFromValue;
	private final float mToValue;
	private final float mFromTime;
	private final float mToTime;

	protected BaseSingleValueSpanModifier(float pFromValue, float pToValue, float pFromTime, float pToTime) {
		mFromValue = pFromValue;
		mToValue = pToValue;
		mFromTime = pFromTime;
		mToTime = pToTime;
	}
}
