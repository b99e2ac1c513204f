/*
 * Stand-in for AndEngine's TextureRegion: a rectangle of an atlas.
 */
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {

	protected final int mTexturePositionX;
	protected final int mTexturePositionY;
	protected final int mWidth;
	protected final int mHeight;

	/**
	 * Holds no atlas, unlike AndEngine's region, which keeps the texture it lies in.
	 */
	public TextureRegion(int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight) {
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	@Override
	public TextureRegion clone() {
		return new TextureRegion(mTexturePositionX, mTexturePositionY, mWidth, mHeight);
	}
}
