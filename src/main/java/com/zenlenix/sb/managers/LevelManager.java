/*
 * Hands out the current GameLevel, advancing it on every request and resetting enemy positions
 * each time.
 */
package com.zenlenix.sb.managers;

import com.zenlenix.sb.SnowGame;
import com.zenlenix.sb.bo.GameLevel;

/*
 Manage level for the game
 */
public class LevelManager {

	private SnowGame mSnowBrawlin;
	
	private GameLevel mGameLevel=null;
	
	public LevelManager(SnowGame pSnowBrawlin) {
		
		mSnowBrawlin=pSnowBrawlin;
	}
	
	public void setGameLevel(GameLevel pGameLevel)
	{
		this.mGameLevel=pGameLevel;
	}
	
	/**
	 * Not a plain getter: each call advances the level, e.g. 5 enemies at 10 become 6 at 11; the
	 * first call creates a fresh GameLevel.
	 */
	public GameLevel getGameLevel()
	{
		return getNextLevel();
	}
	
	private GameLevel getNextLevel()
	{
		if(mGameLevel!=null)
		{
		   mGameLevel.setEnemies(mGameLevel.getTotalEnemy()+1,mGameLevel.getBigEnemyCurrentPercentage()+1);
		}
		else
		{
			mGameLevel=new GameLevel();
		}
		
		mSnowBrawlin.getEnemiesController().resetEnemyPositions();
		
		return mGameLevel;
	}	
}
