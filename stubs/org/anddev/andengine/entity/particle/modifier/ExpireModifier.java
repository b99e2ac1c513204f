/*
 * Stand-in for AndEngine's ExpireModifier: a particle's life time (seconds).
 */
package org.anddev.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {

	private final float mLifeTime;

	public ExpireModifier(float pLifeTime) {
		mLifeTime = pLifeTime;
	}
}
