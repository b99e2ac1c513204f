/*
 * ZoomCamera subclass that passes position and size straight to its parent constructor.
 */
package com.zenlenix.sb.bo;

import org.anddev.andengine.engine.camera.ZoomCamera;

public class GameCamera extends ZoomCamera {
	
	public GameCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
