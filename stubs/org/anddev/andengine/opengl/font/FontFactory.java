/*
 * Stand-in for AndEngine's FontFactory: makes a Font from a TrueType file in the assets.
 */
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {

	public static Font createFromAsset(BitmapTextureAtlas pTexture, Context pContext, String pAssetPath,
			float pSize, boolean pAntiAlias, int pColor) {
		return new Font(Typeface.createFromAsset(pContext.getAssets(), pAssetPath), pSize, pAntiAlias, pColor);
	}
}
