package com.zenlenix.sb.bo;

/**
 * This class used to handle the enemies values for level.
 */
public class GameLevel implements LevelConstants {

	/**
	 * This variable represent level.
	 */
	private int mLevel;
	
	/**
	 * This variable represent total number of small enemy.
	 */
	private int mSmallEnemy;
	
	/**
	 * This variable represent total number of big enemy.
	 */
	private int mBigEnemy;
	
	/**
	 * This variable represent total number of enemies.
	 */
	private int mTotalEnemy;
	
	/**
	 * This variable represent percentage of big enemy.
	 */
	private int mBigEnemyCurrentPercentage;

	/**
	 * Constructor of {@link GameLevel}.
	 */
	public GameLevel() {
		// Goes through setEnemies, which adds INCREMENT_COUNTER to the level, so a new GameLevel
		// starts at level 1 with 5 enemies.
		setEnemies(START_ENEMY_COUNT,START_BIG_ENEMY_PERCENTAGE);
	}

	/**
	 * 	This function set number of small enemy.
	 * @param pSmallEnemy contain value of small enemy.
	 */
	public void setSmallEnemy(int pSmallEnemy) {
		mSmallEnemy = pSmallEnemy;
	}

	/**
	 * This function return number of small enemy.
	 * @return {@link GameLevel#mSmallEnemy}.
	 */
	public int getSmallEnemy() {
		return mSmallEnemy;
	}

	/**
	 * This function set number of big enemy.
	 * @param pBigEnemy
	 */
	public void setBigEnemy(int pBigEnemy) {
		mBigEnemy = pBigEnemy;
	}

	/**
	 * This function return number of big enemy.
	 * @return {@link GameLevel#mBigEnemy}.
	 */
	public int getBigEnemy() {
		return mBigEnemy;
	}

	/**
	 * This function set total number of enemy i.e sum of small and big enemy.
	 * @param pTotalEnemy contain value of total enemy.
	 */
	public void setTotalEnemy(int pTotalEnemy) {
		mTotalEnemy = pTotalEnemy;
	}

	/**
	 * This function return total number of enemy.
	 * @return {@link GameLevel#mTotalEnemy}.
	 */
	public int getTotalEnemy() {
		return mTotalEnemy;
	}

	/**
	 * This function set percentage of big enemy i.e percentage of {@link GameLevel#mTotalEnemy}.
	 * @param pBigEnemyCurrentPercentage value for big enemy.
	 */
	public void setBigEnemyCurrentPercentage(int pBigEnemyCurrentPercentage) {
		mBigEnemyCurrentPercentage = pBigEnemyCurrentPercentage;
	}

	/**
	 * This get the percentage for big enemy.
	 * @return {@link GameLevel#mBigEnemyCurrentPercentage}.
	 */
	public int getBigEnemyCurrentPercentage() {
		return mBigEnemyCurrentPercentage;
	}

	/**
	 * This function set the number of enemies and percentage of big enemy out of total enemy.
	 * @param pTotalEnemy for total enemy.
	 * @param pBigEnemyPercentage percentage for big enemy.
	 */
	public void setEnemies(int pTotalEnemy,int pBigEnemyPercentage) {
		// Every call advances the level by one, so calling this is a level-up and not only a
		// recount.
		setLevel(getLevel() + INCREMENT_COUNTER);
		setTotalEnemy(pTotalEnemy);
		setBigEnemyCurrentPercentage(pBigEnemyPercentage);
		// Total and percentage must be set first. Integer division truncates before Math.floor
		// sees the value: 5 * 15 / 100 = 0, so level 1 has no big enemies.
		setBigEnemy((int) Math.floor(getTotalEnemy() * getBigEnemyCurrentPercentage() / 100));
		// Small count is the remainder, so big plus small always equals the total.
		setSmallEnemy(getTotalEnemy() - getBigEnemy());
	}

	/**
	 * This function set level.
	 * @param pLevel value set to level.
	 */
	public void setLevel(int pLevel) {
		mLevel = pLevel;
	}

	/**
	 * This get value for level.
	 * @return {@link GameLevel#mLevel}.
	 */
	public int getLevel() {
		return mLevel;
	}
}
