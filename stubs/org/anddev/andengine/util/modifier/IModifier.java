/*
 * Stand-in for AndEngine's IModifier (the engine is not served by any registry here).
 * A timed change applied to an item on each update.
 */
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {

	/** Applies up to pSecondsElapsed to pItem and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void setRemoveWhenFinished(boolean pRemoveWhenFinished);

	boolean isRemoveWhenFinished();
}
