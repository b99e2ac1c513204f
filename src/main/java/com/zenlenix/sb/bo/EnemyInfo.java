/*
 * Mutable record of one enemy's settings: maximum and current lives, screen position, textures for
 * body, snowball and target, scale, kill points and throw delay. EnemyPlayer reads it for drawing,
 * timing and scoring, and writes current lives back as hits land. setEnemyPostion derives scale
 * and position from a slot index, and toString writes the numeric fields to SBLog.
 */
package com.zenlenix.sb.bo;

import com.zenlenix.sb.utils.SBLog;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class EnemyInfo implements EnemyConstants {	
	
	/**
	 * Maximum lives; EnemyPlayer copies it into mCurrentLives on each reset and compares it with
	 * GameConstants.BIG_ENEMY_LIVES to pick big-enemy frames.
	 */
	private int mEnemyLives ;
	/**
	 * Lives left in the current appearance, lowered by one per hit from the player.
	 */
	private int mCurrentLives;
	private int mPositionX;
	private int mPositionY;
	private TiledTextureRegion mPlayerTiledTextureRegion;
	private TiledTextureRegion mSnowBallTiledTextureRegion;
	private TextureRegion mTargetTextureRegion;
	/**
	 * Applied by EnemyPlayer to the enemy, its snowball and its target sprite alike.
	 */
	private float mScallingFactor;
	/**
	 * Added to the player's score when this enemy's dying animation finishes.
	 */
	private int mKillingPoints;
	/**
	 * Compared in EnemyPlayer against seconds summed from onManagedUpdate, so it is the delay in
	 * seconds between throws.
	 */
	private int mBallThrowingDelayed;
	
	public EnemyInfo(int EnemyLives, 
					int CurrentLives, 
					int PositionX, 
					int PositionY, 
					TiledTextureRegion PlayerTiledTextureRegion, 
					TiledTextureRegion SnowBallTiledTextureRegion, 
					TextureRegion TargetTextureRegion,
					float pScallingFactor, 
					int KillingPoints, 
					int BallThrowingDelay){
		
		mEnemyLives = EnemyLives;
		mCurrentLives = CurrentLives;
		mPositionX = PositionX;
		mPositionY = PositionY;
		mPlayerTiledTextureRegion = PlayerTiledTextureRegion;
		mSnowBallTiledTextureRegion = SnowBallTiledTextureRegion;
		mTargetTextureRegion = TargetTextureRegion;
		mScallingFactor = pScallingFactor;		
		mKillingPoints = KillingPoints;
		mBallThrowingDelayed = BallThrowingDelay;
		// Called only for its logging side effect; the returned string is discarded.
		toString();
	}

	public int getEnemyLives() {
		return mEnemyLives;
	}

	public void setEnemyLives(int mEnemyLives) {
		this.mEnemyLives = mEnemyLives;
	}

	public int getCurrentLives() {
		return mCurrentLives;
	}

	public void setCurrentLives(int mCurrentLives) {
		this.mCurrentLives = mCurrentLives;
	}

	public int getPositionX() {
		return mPositionX;
	}

	public void setPositionX(int mPositionX) {
		this.mPositionX = mPositionX;
	}

	public int getPositionY() {
		return mPositionY;
	}

	public void setPositionY(int mPositionY) {
		this.mPositionY = mPositionY;
	}

	public TiledTextureRegion getPlayerTiledTextureRegion() {
		return mPlayerTiledTextureRegion;
	}

	public void setPlayerTiledTextureRegion(
			TiledTextureRegion mPlayerTiledTextureRegion) {
		this.mPlayerTiledTextureRegion = mPlayerTiledTextureRegion;
	}

	public TiledTextureRegion getSnowBallTiledTextureRegion() {
		return mSnowBallTiledTextureRegion;
	}

	public void setSnowBallTiledTextureRegion(
			TiledTextureRegion mSnowBallTiledTextureRegion) {
		this.mSnowBallTiledTextureRegion = mSnowBallTiledTextureRegion;
	}

	public float getScallingFactor() {
		return mScallingFactor;
	}

	public void setScallingFactor(float mScallingFactor) {
		this.mScallingFactor = mScallingFactor;
	}
	
	public void setKillingPoints(int KillingPoints) {
		this.mKillingPoints = KillingPoints;
	}
	
	public int getKillingPoints() {
		return mKillingPoints;
	}
	
	public void setBallThrowingDelayed(int BallThrowingDelay) {
		this.mBallThrowingDelayed = BallThrowingDelay;
	}
	
	public int getBallThrowingDelayed() {
		return mBallThrowingDelayed;
	}
	
	/**
	 * Index must lie inside both GameConstants.mXPositions and mYPositions or the lookup throws.
	 * Big enemies always get the large scale; others get small below ENEMY_ROW_1, medium below
	 * ENEMY_ROW_2 and large from ENEMY_ROW_2 up.
	 */
	public void setEnemyPostion(int Index, boolean IsBigEnemy) {
				
		if(!IsBigEnemy && Index < GameConstants.ENEMY_ROW_1) 
			setScallingFactor(GameConstants.ENEMY_SMALL_SCALE);
		else if(!IsBigEnemy && Index < GameConstants.ENEMY_ROW_2) 
			setScallingFactor(GameConstants.ENEMY_MEDIUM_SCALE);
		else
			setScallingFactor(GameConstants.ENEMY_LARGE_SCALE);
		
		setPositionX(GameConstants.mXPositions[Index]);
		setPositionY(GameConstants.mYPositions[Index]);
		toString();
	}
	
	/**
	 * Logs the numeric fields through SBLog but returns Object's default string, not the logged
	 * text.
	 */
	public String toString() {
		SBLog.i("ELives:"+mEnemyLives+", ECLives:"+mCurrentLives+", XPos:"+mPositionX+", YPos:"+mPositionY+
				", ScaleF:"+mScallingFactor+", KillP:"+mKillingPoints+", BallTDelay:"+mBallThrowingDelayed);
		return super.toString();
	}

	public void setTargetTextureRegion(TextureRegion pTextureRegion) {
		mTargetTextureRegion = pTextureRegion;
	}
	
	public TextureRegion getTargetTextureRegion() {
		return mTargetTextureRegion;
	}
}
