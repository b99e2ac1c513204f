/*
 * Stand-in for AndEngine's HUD: a scene fixed to the camera, drawn over the game scene and touched
 * before it, in camera coordinates.
 */
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {

	private Camera mCamera;

	public Camera getCamera() {
		return mCamera;
	}

	public void setCamera(Camera pCamera) {
		mCamera = pCamera;
	}
}
