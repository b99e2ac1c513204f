/*
 * Stand-in for AndEngine's IEntity: what modifiers and listeners need of an entity.
 */
package org.anddev.andengine.entity;

public interface IEntity {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);
}
