/*
 * Stand-in for AndEngine's BitmapTextureAtlas: a texture of a fixed size that image sources are
 * placed in; a source must fit inside it.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {

	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource, int pTexturePositionX, int pTexturePositionY) {
		if (pTexturePositionX < 0 || pTexturePositionY < 0
				|| pTexturePositionX + pSource.getWidth() > mWidth
				|| pTexturePositionY + pSource.getHeight() > mHeight) {
			throw new IllegalArgumentException("Supplied source (" + pSource.getWidth() + "x" + pSource.getHeight()
					+ ") does not fit the " + mWidth + "x" + mHeight + " texture.");
		}
	}
}
