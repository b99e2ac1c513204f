package com.zenlenix.sb.bo;

import com.zenlenix.sb.SnowGame;

import org.anddev.andengine.entity.scene.Scene;

/**
 * This class used to handle scene of game.
 */
public class GameScene extends Scene {

	/**
	 * Contain reference of {@link SnowGame} class.
	 */
	private SnowGame mSnowBrawlin;
	
	/**
	 * Constructor of {@link GameScene} class.
	 * @param pSnowBrawlin
	 */
	public GameScene(SnowGame pSnowBrawlin) {
		// Only keeps the game reference; the constructor attaches nothing to the scene.
		mSnowBrawlin = pSnowBrawlin;
	}
}
