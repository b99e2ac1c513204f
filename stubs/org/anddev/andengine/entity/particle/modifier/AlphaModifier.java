/*
 * Stand-in for AndEngine's particle AlphaModifier.
 */
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier extends BaseSingleValueSpanModifier {

	/**
	 * Keeps its values but changes nothing, unlike AndEngine, which fades the particle's alpha
	 * across the time span.
	 */
	public AlphaModifier(float pFromAlpha, float pToAlpha, float pFromTime, float pToTime) {
		super(pFromAlpha, pToAlpha, pFromTime, pToTime);
	}
}
