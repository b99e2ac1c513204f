/*
 * Stand-in for AndEngine's IUpdateHandler: called on every engine update with the seconds passed.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
