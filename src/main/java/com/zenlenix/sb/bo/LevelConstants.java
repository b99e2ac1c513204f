package com.zenlenix.sb.bo;

/**
 * This interface used to declare level related constants.
 */
public interface LevelConstants {

	/**
	 * Values set to level i.e level starts from 1.
	 */
	int INCREMENT_COUNTER = 1;
	
	/**
	 * In actual this is total enemy set to level.
	 */
	int START_ENEMY_COUNT = 5;
	
	/**
	 * In actual this is percentage for big enemy as per total enemy.
	 */
	int START_BIG_ENEMY_PERCENTAGE = 15;

}
