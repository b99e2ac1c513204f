/*
 * Creates and loads the game's image textures and keeps them for the rest of the game to read.
 * loadTextures builds one BitmapTextureAtlas per asset image and cuts a TextureRegion, or a
 * TiledTextureRegion for animated sheets, from it at position (0, 0). It stores the region in a
 * field or list and passes the atlas to the engine's texture manager to be loaded. The enemy and
 * menu helpers run last in the same pass. Each getter returns null, or a null list, until
 * loadTextures has run, so it must be called before any scene reads a region.
 */
package com.zenlenix.sb.managers;

import com.zenlenix.sb.SnowGame;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {
	
	/**
	 * Game instance passed to every factory call as the source the asset files under gfx/ are read
	 * from; it is set once in the constructor and never changed.
	 */
	private SnowGame mSnowBrawlin;

	public TextureManager(SnowGame pSnowBrawlin) {
		
		mSnowBrawlin = pSnowBrawlin;
	}
	

	/**
	 * Player sheet cut into 10 columns by 4 rows, giving 40 tiles, on a 1024×1024 atlas.
	 */
	private TiledTextureRegion mPlayerTextureRegion;
	/**
	 * Snowball sheet cut into 4 columns by 1 row, giving 4 tiles.
	 */
	private TiledTextureRegion mSnowBallTextureRegion;
	private TextureRegion mBackgrondTextureRegion;
	private TextureRegion mPauseTextureRegion;
	private TextureRegion mParticleTextureRegion;
	private TextureRegion mVerticalBarTextureRegion;
	/**
	 * Single image drawn for each remaining player chance, read from gfx/life.png on a 16×32
	 * atlas.
	 */
	private TextureRegion mPlayerChanceRegion;
	private TextureRegion mGameTitleTextureRegion;
	private TextureRegion mTargetTextureRegion;
	private TextureRegion mWrittenInstructionTextureRegion;
	private TextureRegion mCancelButtonTextureRegion;
	/**
	 * Menu tab images in creation order: index 0 is play.png, 1 is instruction_quit.png, 2 is
	 * option.png; callers that index this list depend on that order.
	 */
	private ArrayList<TextureRegion> mTabsTextureRegions;
	
	
	/**
	 * Small enemy sheets, index 0 to 7 holding character-1 to character-8, each with 11 tiles in
	 * one row.
	 */
	private ArrayList<TiledTextureRegion> mEnemyTileTexturedRegions;
	/**
	 * Big enemy sheets, index 0 to 2 holding character-9 to character-11, each with 15 tiles in
	 * one row.
	 */
	private ArrayList<TiledTextureRegion> mBigEnemyTileTexturedRegions;

	/**
	 * Builds every region and loads every atlas, in three stages: shared gameplay textures, then
	 * enemies, then menus. Calling it again builds new atlases and new lists and replaces the
	 * stored ones; nothing here unloads the earlier atlases.
	 */
	public void loadTextures(Engine pEngine) {
		
		/* Target Texture */
		final BitmapTextureAtlas mTargetTexture = new BitmapTextureAtlas(64, 64, TextureOptions.DEFAULT);
		// Each atlas gets exactly one image at offset (0, 0), so its width and height must be at
		// least the image's size. All sizes used here are powers of two, such as 64×64.
		setTargetTextureRegion(BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTargetTexture, mSnowBrawlin, 
				"gfx/target.png" , 0, 0));
		
		/* Player Texture */
		final BitmapTextureAtlas mPlayerTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// createTiledFromAsset divides the image into a 10×4 grid, so each tile is one tenth of
		// the image width and one quarter of its height.
		setPlayerTextureRegion(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPlayerTexture, mSnowBrawlin, 
				"gfx/player.png" , 0, 0, 10, 4));
		
		/* SnowBall Texture*/
		final BitmapTextureAtlas mSnowBallTexture = new BitmapTextureAtlas(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		setSnowBallTextureRegion(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSnowBallTexture, mSnowBrawlin, 
				"gfx/ice-ball.png" , 0, 0, 4, 1));
		
		/* Background Texture */
		final BitmapTextureAtlas mBackgrondTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		setBackgrondTextureRegion(BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgrondTexture, mSnowBrawlin, "gfx/bg.png", 0, 0));
		
		/* Player Chance Indicator Texture */
		final BitmapTextureAtlas mChanceTexture = new BitmapTextureAtlas(16, 32, TextureOptions.DEFAULT);
		setPlayerChanceRegion(BitmapTextureAtlasTextureRegionFactory.createFromAsset(mChanceTexture, mSnowBrawlin, "gfx/life.png", 0, 0));
		
		
		// The regions above are bound to these atlases, but an atlas is only loaded once it is
		// passed to the engine's texture manager, so each atlas built here has a matching call.
		pEngine.getTextureManager().loadTexture(mPlayerTexture);
		pEngine.getTextureManager().loadTexture(mSnowBallTexture);
		pEngine.getTextureManager().loadTexture(mBackgrondTexture);
		pEngine.getTextureManager().loadTexture(mChanceTexture);
		pEngine.getTextureManager().loadTexture(mTargetTexture);
		
		
		// Runs after the gameplay atlases are queued; the enemy and menu helpers load their own
		// atlases as they go.
		loadEnimiesTextures(pEngine);
		loadMenusTextures(pEngine);
	
	}
	
	
	/**
	 * Recreates both enemy lists from scratch, so index order always follows the add calls below:
	 * small enemies first, then big ones.
	 */
	private void loadEnimiesTextures(Engine pEngine) {
		
		// A new list is made on each call, so a list obtained earlier from the getter keeps the
		// old regions.
		mEnemyTileTexturedRegions = new ArrayList<TiledTextureRegion>();
		/* a */
		final BitmapTextureAtlas mCharacter1Texture = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// 11 columns by 1 row on a 1024×128 atlas, so each frame is one eleventh of the sheet's
		// width.
		mEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCharacter1Texture, mSnowBrawlin, 
				"gfx/character-1.png" , 0, 0, 11, 1));
		
		/* b */
		final BitmapTextureAtlas mCharacter2Texture = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCharacter2Texture, mSnowBrawlin, 
				"gfx/character-2.png" , 0, 0, 11, 1));
		
		/* c */
		final BitmapTextureAtlas mCharacter3Texture = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCharacter3Texture, mSnowBrawlin, 
				"gfx/character-3.png" , 0, 0, 11, 1));
		
		/* d */
		final BitmapTextureAtlas mCharacter4Texture = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCharacter4Texture, mSnowBrawlin, 
				"gfx/character-4.png" , 0, 0, 11, 1));
		
		/* e */
		final BitmapTextureAtlas mCharacter5Texture = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCharacter5Texture, mSnowBrawlin, 
				"gfx/character-5.png" , 0, 0, 11, 1));
		
		/* f */
		final BitmapTextureAtlas mCharacter6Texture = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCharacter6Texture, mSnowBrawlin, 
				"gfx/character-6.png" , 0, 0, 11, 1));
		
		/* g */
		final BitmapTextureAtlas mCharacter7Texture = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCharacter7Texture, mSnowBrawlin, 
				"gfx/character-7.png" , 0, 0, 11, 1));
		
		/* h */
		final BitmapTextureAtlas mCharacter8Texture = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCharacter8Texture, mSnowBrawlin, 
				"gfx/character-8.png" , 0, 0, 11, 1));
		

		
		/* Loading Small Textures */
		pEngine.getTextureManager().loadTexture(mCharacter1Texture);
		// The eight small atlases are loaded one by one, in the same order they were created.
		pEngine.getTextureManager().loadTexture(mCharacter2Texture);
		pEngine.getTextureManager().loadTexture(mCharacter3Texture);
		pEngine.getTextureManager().loadTexture(mCharacter4Texture);
		pEngine.getTextureManager().loadTexture(mCharacter5Texture);
		pEngine.getTextureManager().loadTexture(mCharacter6Texture);
		pEngine.getTextureManager().loadTexture(mCharacter7Texture);
		pEngine.getTextureManager().loadTexture(mCharacter8Texture);

		
		/* Initializing Big Textures */
		mBigEnemyTileTexturedRegions = new ArrayList<TiledTextureRegion>();
		
		
		/* a */
		final BitmapTextureAtlas mBigCharacter1Texture = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Big enemies use a taller 1024×256 atlas and 15 frames in one row, so each frame is one
		// fifteenth of the sheet's width.
		mBigEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBigCharacter1Texture, mSnowBrawlin, 
				"gfx/character-9.png" , 0, 0, 15, 1));
		
		
		/* b */
		final BitmapTextureAtlas mBigCharacter2Texture = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBigEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBigCharacter2Texture, mSnowBrawlin, 
				"gfx/character-10.png" , 0, 0, 15, 1));
		
		
		
		/* c */
		final BitmapTextureAtlas mBigCharacter3Texture = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBigEnemyTileTexturedRegions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBigCharacter3Texture, mSnowBrawlin, 
				"gfx/character-11.png" , 0, 0, 15, 1));
		
		/* Loading Big Textures */
		pEngine.getTextureManager().loadTexture(mBigCharacter1Texture);
		// Big atlases are loaded only after all three regions have been added to the list.
		pEngine.getTextureManager().loadTexture(mBigCharacter2Texture);
		pEngine.getTextureManager().loadTexture(mBigCharacter3Texture);
	
	}
	
	
	/*
	 * LOAD MENU TEXTURES
	 */
	
	private void loadMenusTextures(Engine pEngine) {
		
		// Title atlas of 512×256, created and loaded straight away, unlike the vertical bar, whose
		// load waits for the tab atlases below.
		final BitmapTextureAtlas mGameTitleBitmapTextureAtlas = new BitmapTextureAtlas( 512, 256, TextureOptions.DEFAULT);
		setGameTitleTextureRegion(BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTitleBitmapTextureAtlas, mSnowBrawlin, "gfx/title.png", 0, 0));      
		pEngine.getTextureManager().loadTexture(mGameTitleBitmapTextureAtlas);
    	
		final BitmapTextureAtlas mVerticalBarTexture = new BitmapTextureAtlas(256, 512, TextureOptions.DEFAULT);
		// Written straight to the field rather than through its setter; the result is the same.
		mVerticalBarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mVerticalBarTexture, mSnowBrawlin, "gfx/verticalbar.png", 0, 0);
		
		// Fresh tab list on each call; the index order is fixed by the three add calls that
		// follow.
		mTabsTextureRegions = new ArrayList<TextureRegion>();
		/* One */
		final BitmapTextureAtlas mTop1TabTexture = new BitmapTextureAtlas(256, 128, TextureOptions.DEFAULT);
		// Tab one uses a 256×128 atlas, while tabs two and three use 256×64, so the play image may
		// be taller than the other tab images.
		mTabsTextureRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTop1TabTexture, mSnowBrawlin, "gfx/play.png", 0, 0));
		
		/* two */
		final BitmapTextureAtlas mTop2TabTexture = new BitmapTextureAtlas(256, 64, TextureOptions.DEFAULT);
		mTabsTextureRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTop2TabTexture, mSnowBrawlin, "gfx/instruction_quit.png", 0, 0));
		
		/* three */
		final BitmapTextureAtlas mTop3TabTexture = new BitmapTextureAtlas(256, 64, TextureOptions.DEFAULT);
		mTabsTextureRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTop3TabTexture, mSnowBrawlin, "gfx/option.png", 0, 0));
		
		
		// loading
		pEngine.getTextureManager().loadTexture(mVerticalBarTexture);
		
		pEngine.getTextureManager().loadTexture(mTop1TabTexture);
		pEngine.getTextureManager().loadTexture(mTop2TabTexture);
		pEngine.getTextureManager().loadTexture(mTop3TabTexture);
		
		// Pause button created and loaded as one 64×64 atlas.
		final BitmapTextureAtlas mPauseButtonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.DEFAULT);
		mPauseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mPauseButtonTexture, mSnowBrawlin, "gfx/pause.png", 0, 0);
		pEngine.getTextureManager().loadTexture(mPauseButtonTexture);
		
		
		// The particle atlas uses bilinear premultiplied alpha, like the sprite sheets, while the
		// other menu images use DEFAULT options.
		final BitmapTextureAtlas mParticle = new BitmapTextureAtlas(16, 16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mParticleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mParticle, mSnowBrawlin, "gfx/snow.png", 0, 0);
		pEngine.getTextureManager().loadTexture(mParticle);
		
		
		// 1024×512 atlas for the instruction screen image; its load waits until the cancel button
		// region exists.
		final BitmapTextureAtlas mWrittenInstructionTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		mWrittenInstructionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mWrittenInstructionTexture, mSnowBrawlin, "gfx/written_instruction.png", 0, 0);
		
		
		final BitmapTextureAtlas mCancelButtonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.DEFAULT);
		mCancelButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCancelButtonTexture, mSnowBrawlin, "gfx/btn_cancel.png", 0, 0);
		
		// Loads the instruction and cancel atlases together, after both regions have been created.
		pEngine.getTextureManager().loadTexture(mWrittenInstructionTexture);
		pEngine.getTextureManager().loadTexture(mCancelButtonTexture);
		
		
	}

	
	/**
	 * Returns null until loadTextures has run.
	 */
	public TextureRegion getCancelButtonTextureRegion() {
		return mCancelButtonTextureRegion;
	}


	/**
	 * Only replaces the stored region; no atlas is loaded here, so the caller must make sure the
	 * new region's atlas is loaded.
	 */
	public void setCancelButtonTextureRegion(TextureRegion mCancelButtonTextureRegion) {
		this.mCancelButtonTextureRegion = mCancelButtonTextureRegion;
	}


	public TextureRegion getWrittenInstructionTextureRegion() {
		return mWrittenInstructionTextureRegion;
	}

	public void setWrittenInstructionTextureRegion(TextureRegion mWrittenInstructionTextureRegion) {
		this.mWrittenInstructionTextureRegion = mWrittenInstructionTextureRegion;
	}

	
	public TextureRegion getVerticalBarTextureRegion() {
		return mVerticalBarTextureRegion;
	}


	public void setVerticalBarTextureRegion(TextureRegion mVerticalBarTextureRegion) {
		this.mVerticalBarTextureRegion = mVerticalBarTextureRegion;
	}


	public TextureRegion getParticleTextureRegion() {
		return mParticleTextureRegion;
	}

	public void setParticleTextureRegion(TextureRegion mParticleTextureRegion) {
		this.mParticleTextureRegion = mParticleTextureRegion;
	}

	/**
	 * Tiled region with 40 tiles from the 10×4 player sheet; null before loadTextures.
	 */
	public TiledTextureRegion getPlayerTextureRegion() {
		return mPlayerTextureRegion;
	}

	/**
	 * Replacing this region does not load the atlas behind it.
	 */
	public void setPlayerTextureRegion(TiledTextureRegion mPlayerTextureRegion) {
		this.mPlayerTextureRegion = mPlayerTextureRegion;
	}



	
	/**
	 * Tiled region with 4 tiles from the snowball sheet.
	 */
	public TiledTextureRegion getSnowBallTextureRegion() {
		return mSnowBallTextureRegion;
	}
	
	public void setSnowBallTextureRegion(TiledTextureRegion mSnowBallTextureRegion) {
		this.mSnowBallTextureRegion = mSnowBallTextureRegion;
	}


	
	public TextureRegion getBackgrondTextureRegion() {
		return mBackgrondTextureRegion;
	}

	public void setBackgrondTextureRegion(TextureRegion mBackgrondTextureRegion) {
		this.mBackgrondTextureRegion = mBackgrondTextureRegion;
	}



	public TextureRegion getPauseTextureRegion() {
		return mPauseTextureRegion;
	}

	public void setPauseTextureRegion(TextureRegion mPauseTextureRegion) {
		this.mPauseTextureRegion = mPauseTextureRegion;
	}

	/**
	 * Stores the region only; loading its atlas is the caller's job, as loadTextures does for the
	 * life image.
	 */
	public void setPlayerChanceRegion(TextureRegion mPlayerChanceRegion) {
		this.mPlayerChanceRegion = mPlayerChanceRegion;
	}


	public TextureRegion getPlayerChanceRegion() {
		return mPlayerChanceRegion;
	}

	/**
	 * Replaces the whole list; the next loadTextures call would replace it again with a freshly
	 * built one.
	 */
	public void setEnemyTileTexturedRegions(ArrayList<TiledTextureRegion> mEnemyTileTexturedRegions) {
		this.mEnemyTileTexturedRegions = mEnemyTileTexturedRegions;
	}


	/**
	 * Returns the stored list itself, not a copy, so changes made by a caller are seen by every
	 * other reader.
	 */
	public ArrayList<TiledTextureRegion> getEnemyTileTexturedRegions() {
		return mEnemyTileTexturedRegions;
	}


	public void setTargetTextureRegion(TextureRegion mTargetTextureRegion) {
		this.mTargetTextureRegion = mTargetTextureRegion;
	}


	public TextureRegion getTargetTextureRegion() {
		return mTargetTextureRegion;
	}

	/**
	 * Replaces the tab list; callers that index it expect play, instruction_quit and option in
	 * that order.
	 */
	public void setTabsTextureRegions(ArrayList<TextureRegion> mTabsTextureRegions) {
		this.mTabsTextureRegions = mTabsTextureRegions;
	}


	/**
	 * Returns the live list of three tab regions, not a copy.
	 */
	public ArrayList<TextureRegion> getTabsTextureRegions() {
		return mTabsTextureRegions;
	}


	public void setGameTitleTextureRegion(TextureRegion mGameTitleTextureRegion) {
		this.mGameTitleTextureRegion = mGameTitleTextureRegion;
	}


	public TextureRegion getGameTitleTextureRegion() {
		return mGameTitleTextureRegion;
	}
	
	/**
	 * Replaces the big enemy list; nothing is loaded here.
	 */
	public void setBigEnemyTileTexturedRegions(ArrayList<TiledTextureRegion> mBigEnemyTileTexturedRegions) {
		this.mBigEnemyTileTexturedRegions = mBigEnemyTileTexturedRegions;
	}


	/**
	 * Returns the live list of three big enemy sheets, each 15 tiles wide; null before
	 * loadTextures.
	 */
	public ArrayList<TiledTextureRegion> getBigEnemyTileTexturedRegions() {
		return mBigEnemyTileTexturedRegions;
	}
}
