/*
 * Stand-in for AndEngine's ZoomCamera; the game never zooms, so it adds nothing to Camera.
 */
package org.anddev.andengine.engine.camera;

public class ZoomCamera extends Camera {

	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
