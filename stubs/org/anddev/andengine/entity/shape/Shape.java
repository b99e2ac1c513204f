/*
 * Stand-in for AndEngine's rectangular shape and touch area. Its box, scaled about its centre, in
 * scene coordinates, is what touches and collisions test.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity {

	protected float mWidth;
	protected float mHeight;

	protected Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return mWidth * getScaleX();
	}

	public float getHeightScaled() {
		return mHeight * getScaleY();
	}

	public float getSceneLeft() {
		return getSceneX() + (mWidth - getWidthScaled()) / 2;
	}

	public float getSceneTop() {
		return getSceneY() + (mHeight - getHeightScaled()) / 2;
	}

	public boolean contains(float pSceneX, float pSceneY) {
		return pSceneX >= getSceneLeft() && pSceneX <= getSceneLeft() + getWidthScaled()
				&& pSceneY >= getSceneTop() && pSceneY <= getSceneTop() + getHeightScaled();
	}

	public boolean collidesWith(Shape pOtherShape) {
		return getSceneLeft() < pOtherShape.getSceneLeft() + pOtherShape.getWidthScaled()
				&& pOtherShape.getSceneLeft() < getSceneLeft() + getWidthScaled()
				&& getSceneTop() < pOtherShape.getSceneTop() + pOtherShape.getHeightScaled()
				&& pOtherShape.getSceneTop() < getSceneTop() + getHeightScaled();
	}

	/** Returns true when this area takes the touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
