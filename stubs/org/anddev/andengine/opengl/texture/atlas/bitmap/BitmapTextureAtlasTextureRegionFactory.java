/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places an image in an atlas and
 * returns its region, whole or split evenly into tiles.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	public static TextureRegion createFromSource(BitmapTextureAtlas pAtlas, IBitmapTextureAtlasSource pSource,
			int pTexturePositionX, int pTexturePositionY) {
		pAtlas.addTextureAtlasSource(pSource, pTexturePositionX, pTexturePositionY);
		return new TextureRegion(pTexturePositionX, pTexturePositionY, pSource.getWidth(), pSource.getHeight());
	}

	/**
	 * Here and in createTiledFromAsset the asset path is used as given, whereas AndEngine prepends
	 * the base path set with setAssetBasePath.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
			int pTexturePositionX, int pTexturePositionY) {
		return createFromSource(pAtlas, new AssetBitmapTextureAtlasSource(pContext, pAssetPath),
				pTexturePositionX, pTexturePositionY);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
			String pAssetPath, int pTexturePositionX, int pTexturePositionY, int pTileColumns, int pTileRows) {
		final IBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext, pAssetPath);
		pAtlas.addTextureAtlasSource(source, pTexturePositionX, pTexturePositionY);
		return new TiledTextureRegion(pTexturePositionX, pTexturePositionY, source.getWidth(), source.getHeight(),
				pTileColumns, pTileRows);
	}
}
