package com.zenlenix.sb.bo;

/**
 * This interface used to declare player control related constants.
 */
public interface PlayerConstants {

	/**
	 * This constant define lives of player.
	 */
	int PLAYER_LIVES = 3;
	
	/**
	 * This value used for moving speed for player.
	 */
	int PLAYER_RUNNING_SPEED = 3;
	
	/**
	 * This value used for fast running speed for player.
	 */
	int PLAYER_FAST_RUNNING_SPEED = 10;

	/**
	 * This indicate right side moving direction for player.
	 */
	int RIGHT_MOVE = 0;
	
	/**
	 * This indicate left side moving direction for player.
	 */
	int LEFT_MOVE = 1;
	
	/**
	 * This indicate player stop.
	 */
	int STOP = -1;
	
	/**
	 * This constant used to set running rate for player.
	 */
	int PLAYER_RUN_RATE = 70;
	
	/**
	 * Frame duration in milliseconds, equal to PLAYER_RUN_RATE, so fast running differs from
	 * walking only by its tiles (20-27) and the extra speed Player adds. Player stores RIGHT_MOVE,
	 * LEFT_MOVE or STOP as its angle and starts at -1, the STOP value.
	 */
	int PLAYER_FAST_RUN_RATE = 70;

	/**
	 * This constant used to set hitting rate for player.
	 */
	int PLAYER_HITTING_RATE = 70;
	
	/**
	 * This constant used to set ball throwing rate for player.
	 */
	int PLAYER_BALL_THROWING_RATE = 100;

	/**
	 * This constant used to set ball rolling rate for player.
	 */
	int PLAYER_BALL_ROLLING_RATE = 50;

	/**
	 * This constant used to set background moving speed for player.
	 */
	float BACKGROUND_MOVEING_SPEED = 1;

	/**
	 * This function used to transfer the player moving value.
	 * Handles the player movement.
	 * @param pPlayerXPosition represent the player moving time.
	 */
	void movePlayer(int pPlayerXPosition);

	/**
	 * This function used for snow ball throwing.
	 * @param pX 
	 * @param pY
	 * @param pScallingFactor
	 * @param pEnemyPlayer
	 */
	void throwSnowBall(float pX, float pY, float pScallingFactor,
			EnemyPlayer pEnemyPlayer);
}
