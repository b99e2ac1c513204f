/*
 * Stand-in for AndEngine's TouchOptions. Here the update thread is the main thread, which also
 * receives the touches, so they are always handled on the update thread.
 */
package org.anddev.andengine.engine.options;

public class TouchOptions {

	private boolean mRunOnUpdateThread;

	public TouchOptions setRunOnUpdateThread(boolean pRunOnUpdateThread) {
		mRunOnUpdateThread = pRunOnUpdateThread;
		return this;
	}
}
