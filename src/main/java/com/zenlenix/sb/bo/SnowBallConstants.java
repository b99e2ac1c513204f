/*
 * Leg durations in seconds for the throw arcs; a smaller value makes the ball arrive sooner.
 */
package com.zenlenix.sb.bo;

/*
 * Ball constants.
 */
public interface SnowBallConstants {
	
	public static final int BALL_ROLLING_SPEED=200;
	public static final float BALL_SLOW_SPEED_MOVE=0.8f;
	public static final float BALL_MEDIUM_SPEED_MOVE=0.6f;
	public static final float BALL_FASTEST_SPEED_MOVE=0.4f;
}
