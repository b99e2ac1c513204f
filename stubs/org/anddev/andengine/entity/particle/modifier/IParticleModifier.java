/*
 * Stand-in for AndEngine's IParticleModifier: a change over a particle's life.
 */
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
