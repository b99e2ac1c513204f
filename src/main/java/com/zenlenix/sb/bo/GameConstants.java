/*
 * Holds shared game settings: camera size, service keys, enemy sizes, timings, points and lives,
 * and fifteen enemy positions split into x and y tables.
 */
package com.zenlenix.sb.bo;

/**
 * This interface used to declare constant used in the game.
 */
public interface GameConstants {
	int CAMERA_WIDTH  = 800;
	int CAMERA_HEIGHT = 480;
	boolean FLURRY_EVENT_ENABLE = true;
    String FLURRY_KEY = "YOUR_FLURRY_KEY";
    String MY_LEADBOLT_SECTION_ID = "YOUR_LEADBOLT_SECTION_ID";
	String MARKET_URL = "market://search?q=\"Sample Studio\"";
    /**
     * These mark index boundaries in the position tables: entries 0-5 have y 80, entries 6-8 have
     * y 125, and entries 9-14 have y 160.
     */
    int ENEMY_ROW_1 = 6;
    int ENEMY_ROW_2 = 9;
    int ENEMY_ROW_3 = 15;
    int TOTAL_ENEMIES_POSITIONS = 15;
    float ENEMY_LARGE_SCALE = 1f;
    float ENEMY_MEDIUM_SCALE = 0.7f;
    float ENEMY_SMALL_SCALE = 0.5f;
    int ENEMY_DELAY_TIME = 3;
    int ENEMY_BALL_DELAY_TIME = 10;
    int ENEMY_ANIMATION_RATE = 400;
    int SMALL_ENEMY_KILL_POINTS = 10;
    int BIG_ENEMY_KILL_POINTS = 30;
    int SMALL_ENEMY_LIVES = 1;
    int BIG_ENEMY_LIVES = 3;
    int ENEMY_INITIAL_POSITION = 130;
    
	/**
	 * Each entry pairs by index with mYPositions, and both tables hold TOTAL_ENEMIES_POSITIONS
	 * entries; several x values exceed CAMERA_WIDTH.
	 */
	int[] mXPositions = { 50, 110, 170, 
						770, 830, 890,
						440, 500, 560, 
					    245, 305, 365,
					    665, 725, 785 };
	
	int[] mYPositions = { 80, 80, 80, 
						  80, 80, 80, 
						  125, 125, 125, 
						  160, 160, 160, 
						  160, 160, 160};
}
