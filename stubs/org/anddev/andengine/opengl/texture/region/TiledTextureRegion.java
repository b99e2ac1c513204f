/*
 * Stand-in for AndEngine's TiledTextureRegion: a region split evenly into columns and rows of tiles.
 */
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {

	private final int mTileColumns;
	private final int mTileRows;

	/**
	 * Has no current tile, unlike AndEngine, where setCurrentTileIndex on the region picks the
	 * tile drawn.
	 */
	public TiledTextureRegion(int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight,
			int pTileColumns, int pTileRows) {
		super(pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return mWidth / mTileColumns;
	}

	public int getTileHeight() {
		return mHeight / mTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public TiledTextureRegion clone() {
		return new TiledTextureRegion(mTexturePositionX, mTexturePositionY, mWidth, mHeight, mTileColumns, mTileRows);
	}
}
