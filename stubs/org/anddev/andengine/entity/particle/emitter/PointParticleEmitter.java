/*
 * Stand-in for AndEngine's PointParticleEmitter: particles would start at this point.
 */
package org.anddev.andengine.entity.particle.emitter;

public class PointParticleEmitter {

	private final float mCenterX;
	private final float mCenterY;

	public PointParticleEmitter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}
}
