/*
 * Stand-in for AndEngine's particle ScaleModifier.
 */
package org.anddev.andengine.entity.particle.modifier;

public class ScaleModifier extends BaseSingleValueSpanModifier {

	/**
	 * Keeps its values but changes nothing, unlike AndEngine, which scales the particle across the
	 * time span.
	 */
	public ScaleModifier(float pFromScale, float pToScale, float pFromTime, float pToTime) {
		super(pFromScale, pToScale, pFromTime, pToTime);
	}
}
