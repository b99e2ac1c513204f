/*
 * Stand-in for AndEngine's TextureManager: keeps the atlases loaded into the engine (no GPU here).
 */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	private final HashSet<BitmapTextureAtlas> mTexturesLoaded = new HashSet<BitmapTextureAtlas>();

	public boolean loadTexture(BitmapTextureAtlas pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
