package com.zenlenix.sb.bo;

import com.zenlenix.sb.SnowGame;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseExponentialOut;

/**
 * This class defines main player.
 */
public class Player extends AnimatedSprite implements PlayerConstants {

	/**
	 * Contains reference of SnowBrawlin engine.
	 */
	private SnowGame mSnowBrawlin;
	
	/**
	 * Contains number of available chances for player.
	 * This will change as per intersection with enemy.
	 */
	private int mPlayerLives;
	
	/**
	 * Contains current level of player in the game.
	 */
	private ChangeableText mPlayerLevelText;

	/**
	 * Contains current score of player in the game.
	 */
	private ChangeableText mPlayerScoreText;
	
	/**
	 * Contains current score of player in the game.
	 */
	private int mPlayerCurrentScore;
	
	/**
	 * This contains true if player is animating.
	 */
	private boolean mIsAnimate;
	
	/**
	 * This value set to player extra speed.
	 */
	private int mPlayerExtraSpeed = 0;
	/**
	 * This contain last angle in which player is running..
	 */
	private int mLastAngel = STOP;
	
	/**
	 * Contain the current angle of player.
	 */
	private int mAngle = STOP;
	
	/**
	 * Contain true if player is throwing ball.
	 */
	private boolean mIsPlayerThrowingBall = false;
	
	/**
	 * Player is fast moving or not.
	 */
	private boolean isFastMoving = false;
	
	/**
	 * Force stop for player movement.
	 */
	private boolean isForcedStop = false;
	
	/**
	 * {@link ArrayList} used to store the number of active chances available for player as a {@link Sprite}.
	 */
	private ArrayList<Sprite> mLiveList;

	/**
	 * this variable return true when player is dead.
	 */
	private boolean mIsPlayerDead;

	/**
	 * Represent player level change text.
	 */
	private ChangeableText mPlayerLevelUpText;
	
	/**
	 * This variable contain total player moving time depends upon key pressed.
	 */
	private long mMovingTime = 0;
	
	/**
	 * Contains user defined {@link IAnimationListener} object.
	 */
	private IAnimationListener mPlayerAnimationListener = new IAnimationListener() {
		
		// Runs after every player animation and picks the next one, so walking and running
		// continue as a chain of single passes.
		public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
			// Checked first so the end of the dying animation freezes instead of starting a run.
			if (!isPlayerDead()) {
			
				/*If player is moving continuously for some specific duration then fast running animation start */
				if (isAnimate() && ((getAngle() == RIGHT_MOVE && mMovingTime * 100L >= 300) 
						|| (getAngle() == LEFT_MOVE && mMovingTime * 100L <= -400)) || isFastMoving) {
					isFastMoving = true;
					playerFastRunningAnimation();
				} else if (mMovingTime != 0) {
					playerWalkingAnimation();
				} else {
					// Not moving: rest on tile 0.
					pAnimatedSprite.stopAnimation();
					pAnimatedSprite.setCurrentTileIndex(0);
				}
			} else {
				pAnimatedSprite.stopAnimation();
				// Tile 34 is the last frame of the dying range 32-34.
				pAnimatedSprite.setCurrentTileIndex(34);
			}
		}
	};
	/**
	 * Constructor of {@link Player} class.
	 * @param pX
	 * @param pY
	 * @param pTiledTextureRegion
	 * @param pSnowBrawlin
	 */
	public Player(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final SnowGame pSnowBrawlin) {
		super(pX, pY, pTiledTextureRegion);
		
		mSnowBrawlin = pSnowBrawlin;
		// Lives must be set before showPlayerLives, which builds icons only at PLAYER_LIVES or
		// more.
		setPlayerLives(PLAYER_LIVES);
		mLiveList = new ArrayList<Sprite>();
		// A ChangeableText built from a string holds at most that string's length; the trailing
		// spaces give room for longer text, and the score text below allows seven characters.
		mPlayerLevelText = new ChangeableText(485, 313, mSnowBrawlin.getFontManager().getFont(),"Level 0  ");
		mPlayerLevelText.setScale(0.9f);
		mSnowBrawlin.getScene().attachChild(mPlayerLevelText);
		
		mPlayerScoreText = new ChangeableText(810, 313, mSnowBrawlin.getFontManager().getFont(),"   0   ");
		mSnowBrawlin.getScene().attachChild(mPlayerScoreText);
		// Both texts are created above because these calls write to them.
		showPlayerLives();
		showPlayerLevels();
		showPlayerScores();
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.entity.Entity#onManagedUpdate(float)
	 */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	/**
	 * This function used to throw {@link SnowBall} towards enemy snow man.
	 * @param pX X-position for target center point.
	 * @param pY Y-position for target center point.
	 * @param pScallingFactor to scale ball distance in order to reach target towards enemy.
	 * @param pEnemyPlayer type of enemy to throwing ball.
	 */
	public void throwSnowBall(final float pX, final float pY, final float pScallingFactor,final EnemyPlayer pEnemyPlayer) {
			
		// One throw animation at a time, and one ball per enemy until that enemy's flag is
		// cleared.
		if (!isPlayerThrowingBall() && !pEnemyPlayer.isPlayerSnowBallThrowed()) {
			setPlayerThrowingBall(true);
			mSnowBrawlin.getmSoundManager().playThrowSound();
			// The target stays visible until the ball's flight ends.
			pEnemyPlayer.getTarget().setVisible(true);
			final SnowBall snowBall = new SnowBall(0,0,mSnowBrawlin.getTextureManager().getSnowBallTextureRegion(),mSnowBrawlin);
			// Hidden until the throw animation ends.
			snowBall.setVisible(false);
			mSnowBrawlin.getPlayerSnowBallEntity().attachChild(snowBall);
			
			// setAngle copies every angle into the last angle, STOP included, so a stopped player
			// throws from the right side with tiles 0-3; facing left uses tiles 5-8 and the left
			// edge.
			if (getLastAngel() == LEFT_MOVE) {
				snowBall.setPosition(getX(), getY());
				showPlayerThrowingBallAnimation(pX, pY, 5, 9, pScallingFactor,snowBall, pEnemyPlayer);
			} else {
				// Right-aligns the ball with the player's tile.
				snowBall.setPosition(getX() + getTextureRegion().getTileWidth() - snowBall.getTextureRegion().getTileWidth(),getY());
				showPlayerThrowingBallAnimation(pX, pY, 0, 4, pScallingFactor,snowBall, pEnemyPlayer);
			}
		}
	}
	
	/**
	 * This function animate {@link Player} image depends upon ball throwing.
	 * @param pX X-position for target center point.
	 * @param pY Y-position for target center point.
	 * @param startingPoint start image texture point.
	 * @param endingPoint end image texture point.
	 * @param pScallingFactor to scale ball distance in order to reach target towards enemy.
	 * @param pSnowBall {@link SnowBall} object
	 * @param pEnemyPlayer type of enemy
	 */
	private void showPlayerThrowingBallAnimation(final float pX, final float pY,
			final int startingPoint, final int endingPoint,
			final float pScallingFactor, final SnowBall pSnowBall,
			final EnemyPlayer pEnemyPlayer) {
		
		// Calls animate directly because animatePlayer does nothing while the throwing flag is
		// set. The four durations must match the four tiles from startingPoint to endingPoint - 1.
		animate(new long[] { PLAYER_BALL_THROWING_RATE, PLAYER_BALL_THROWING_RATE, PLAYER_BALL_THROWING_RATE, PLAYER_BALL_THROWING_RATE }, startingPoint, endingPoint - 1, 0,
				new IAnimationListener() {

					public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
						// Enemy flag is set only when the throw frames end; until then the
						// throwing flag blocks another throw.
						pEnemyPlayer.setPlayerSnowBallThrowed(true);
						// Cleared before the flight starts so animatePlayer in onModifierStarted
						// is not skipped.
						Player.this.setPlayerThrowingBall(false);
						pSnowBall.setVisible(true);
						pAnimatedSprite.setCurrentTileIndex(endingPoint - 1);

						IEntityModifier.IEntityModifierListener entityModifierListener = new IEntityModifier.IEntityModifierListener() {

							public void onModifierStarted(final IModifier<IEntity> pModifier,final IEntity pItem) {
								animatePlayer(100, endingPoint - 1, endingPoint,0, mPlayerAnimationListener);
								pSnowBall.setVisible(true);
								// A player still moving resumes at fast-running speed, not
								// walking; a still one drops to tile 0.
								if (isAnimate()) {
									playerFastRunningAnimation();
								} else {
									stopAnimation();
									setCurrentTileIndex(0);
								}
							}

							public void onModifierFinished(final IModifier<IEntity> pModifier,final IEntity pItem) {
								pEnemyPlayer.getTarget().setVisible(false);							
								pSnowBall.setVisible(false);
								// Detach is deferred to the update thread so the child list is not
								// changed while the engine is updating it.
								mSnowBrawlin.runOnUpdateThread(new Runnable() {
									public void run() {
										mSnowBrawlin.getPlayerSnowBallEntity().detachChild(pSnowBall);
									}
								});
								/* Enemy collide with SnowBall */
								if (pEnemyPlayer.isVisible()) {
									pEnemyPlayer.showPlayerSnowBallCollisionWithEnemy();
								}
							}
						};

						pSnowBall.registerEntityModifier(new SequenceEntityModifier(entityModifierListener, pSnowBall
										.getBallParallelEntityModifier(pX,pY, pScallingFactor)));
					}
				});
	}
	
	/**
	 * This function change the position value of Player.
	 * @param pPlayerXPosition represent the player Moving time.
	 */
	public void movePlayer(final int pPlayerXPosition) {
		// Sign chooses direction: positive right, negative left, zero stops. The value is kept as
		// mMovingTime for the fast-run threshold even when an edge blocks the step.
		mMovingTime = pPlayerXPosition;
		if( pPlayerXPosition > 0 ) {
			if (getX() >= mSnowBrawlin.getBackground().getWidth()) {
			} else {
				moveRight();
			}
		}else if( pPlayerXPosition < 0 ) {
			if (getX() <= 0f) {
			} else {
				moveLeft();
			}
		}else {
			// Stopping clears fast running; the listener then rests on tile 0 when the current
			// animation ends.
			mMovingTime = 0;
			isFastMoving = false;
			setAnimate(false);
			setAngle(STOP);	
		}
	}
	
	/**
	 * This function trigger player normal walking animation.
	 */
	private void playerWalkingAnimation() {
		// Walking drops any fast-run bonus. Nothing starts when the angle is STOP.
		mPlayerExtraSpeed  = 0;
		if (getAngle() == RIGHT_MOVE) {
			animatePlayer(PLAYER_RUN_RATE, 10, 14,0,mPlayerAnimationListener);
		} else if(getAngle() == LEFT_MOVE){			
			animatePlayer(PLAYER_RUN_RATE, 15, 19,0,mPlayerAnimationListener);
		}
	}

	/**
	 * This function trigger player fast running animation and raises the extra speed.
	 */
	private void playerFastRunningAnimation() {
		// Bonus 7 makes a player step 3 + 7 + 1.4 = 11.4 px instead of 3, and a camera step 2.4
		// instead of 1.
		mPlayerExtraSpeed  = 7;
		if (getAngle() == RIGHT_MOVE) {
			animatePlayer(PLAYER_FAST_RUN_RATE, 20, 23,0,mPlayerAnimationListener);
		} else if(getAngle() == LEFT_MOVE){			
			animatePlayer(PLAYER_FAST_RUN_RATE, 24, 27,0,mPlayerAnimationListener);
		}else {
			// No direction: no animation and no bonus.
			mPlayerExtraSpeed  = 0;
		}
	}
	
	/**
	 * This function trigger player hitting animation when enemy is collide with player.
	 */
	public void showPlayerHittingAnimation() {
		// Tiles 28-29 when facing left, 30-31 otherwise, STOP included. A running throw is left to
		// finish, so its ball still flies.
		if (!isPlayerThrowingBall()) {
			stopAnimation();
		}
		if (getAngle() == LEFT_MOVE) {
			animatePlayer(PLAYER_HITTING_RATE, 28, 29,0,mPlayerAnimationListener);
		} else {			
			animatePlayer(PLAYER_HITTING_RATE, 30, 31,0,mPlayerAnimationListener);
		}
	}	
	
	/**
	 * This function trigger player dying animation when enemy is collide with player and lives vanished complete.
	 */
	public void showPlayerDyingAnimation() {
		stopAnimation();
		// Set before animating so the listener freezes on tile 34 when the dying frames end.
		setPlayerDead(true);	
		animatePlayer(PLAYER_HITTING_RATE, 32, 34,0,mPlayerAnimationListener);
	}	
	
	/**
	 * This function animate player series of images.
	 * @param pFrameDurations duration for player animation
	 * @param pFirstTileIndex start texture index
	 * @param pLastTileIndex end texture index
	 * @param pLoopCounter for player
	 * @param pAnimationListener for player
	 */
	private void animatePlayer(final long pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final int pLoopCounter, final IAnimationListener pAnimationListener) {
		// Skipped while the throw animation runs so walking, running or hitting cannot cut it
		// short.
		if (!isPlayerThrowingBall()) {
			// One duration per tile: tiles 10-14 give five frames of 70 ms. Loop count 0 plays the
			// range once, leaving the listener to choose what follows.
			long[] numberOfFrame = new long[pLastTileIndex - pFirstTileIndex+1];
			for (int loopVar = 0; loopVar < numberOfFrame.length; loopVar++) {
				numberOfFrame[loopVar] = pFrameDurations;
			}
			super.animate(numberOfFrame, pFirstTileIndex, pLastTileIndex, pLoopCounter, pAnimationListener);
		}
	}
	
	/**
	 * This function moves player to right side.
	 * Also Handles the background moving.
	 */
	private void moveRight() {

		setAngle(RIGHT_MOVE);
		// Only the first step starts walking; later steps leave the animation chain to the
		// listener.
		if (!isAnimate()) {
			setAnimate(true);		
			playerWalkingAnimation();
		}
		/* Handle the camera moving scene */
		if (mSnowBrawlin.getCamera().getCenterX() < mSnowBrawlin.getBackground().getWidth() - mSnowBrawlin.getCamera().getWidth() / 2) {
			mSnowBrawlin.getCamera().setCenter(mSnowBrawlin.getCamera().getCenterX() + (BACKGROUND_MOVEING_SPEED + (mPlayerExtraSpeed * 0.2f)), mSnowBrawlin.getCamera().getCenterY());
		}
		// Stops when the tile's right edge reaches the background width, a tighter bound than the
		// one in movePlayer.
		if (getX() + getTextureRegion().getTileWidth() < mSnowBrawlin.getBackground().getWidth()) {
			setPosition(getX() + (PLAYER_RUNNING_SPEED  + (mPlayerExtraSpeed + (mPlayerExtraSpeed * 0.2f))), getY());
		}
	}

	/**
	 * This function moves player to left side.
	 * Also Handles the background moving.
	 */
	private void moveLeft() {
		setAngle(LEFT_MOVE);
		if (!isAnimate()) {
			setAnimate(true);
			playerWalkingAnimation();
		}
		/* Handle the camera moving scene */
		if (mSnowBrawlin.getCamera().getMinX() >= mSnowBrawlin.getBackground().getX()) {
			mSnowBrawlin.getCamera().setCenter(mSnowBrawlin.getCamera().getCenterX() - (BACKGROUND_MOVEING_SPEED + (mPlayerExtraSpeed * 0.2f)), mSnowBrawlin.getCamera().getCenterY());
		}
		
		// Same pre-step check for the player's own position.
		if (getX() >= mSnowBrawlin.getBackground().getX()) {
			setPosition(getX() - (PLAYER_RUNNING_SPEED  + (mPlayerExtraSpeed + (mPlayerExtraSpeed * 0.2f))), getY());			
		}
	}
	
	/**
	 * This function displays the number of available chances for player with {@link Sprite} as chances symbol. 
	 */
	private void showPlayerLives() {
		// Icons are built only at full lives, as in the constructor; resets show the existing
		// icons again.
		if (getPlayerLives() >= PLAYER_LIVES) {
			int posX = 435, posY = 317;
			for (int i = 0; i < getPlayerLives(); i++) {
				if (i > 0) {
					// Each icon follows the previous one plus a 5 px gap: 20 px icons sit at x
					// 435, 460, 485.
					posX += mLiveList.get(i-1).getTextureRegion().getWidth() + 5;
				}
				mLiveList.add(new Sprite(posX, posY, mSnowBrawlin.getTextureManager().getPlayerChanceRegion()));
				mSnowBrawlin.getScene().attachChild(mLiveList.get(i));
			}
		}
	}
	
	/**
	 * This function used to reset player stats.
	 * Reset position, lives and score.
	 */
	public void resetPlayerStat() {
		setCurrentTileIndex(0);
		// Dead and throwing flags are cleared so the listener and animatePlayer work again.
		setPlayerDead(false);
		setForcedStop(false);
		setPlayerThrowingBall(false);
		setPlayerLives(PLAYER_LIVES);
		visiblePlayerAllLives();
		setPlayerCurrentScore(0);
		showPlayerScores();		
		showPlayerLevels();
	}

	/**
	 * Visible all lives come in case of reset or level.
	 */
	private void visiblePlayerAllLives() {
		for (Sprite sprite : mLiveList) {
			sprite.setVisible(true);
		}		
	}
	
	/**
	 * This function animate player level increment.
	 */
	public void showPlayerLevels() {
		// Without a current level the text reads Level 0 and no level-up animation plays;
		// otherwise it plays on every call, including construction and reset.
		if (mSnowBrawlin.getEnemiesController().getCurrentLevel() != null) {			
			mPlayerLevelText.setText("Level " + mSnowBrawlin.getEnemiesController().getCurrentLevel().getLevel() + "  ");
			showPlayerLevelUpAnimation();
		} else {
			mPlayerLevelText.setText("Level 0  ");
		}
	}
	
	/**
	 * This function handle the animation of player level increase.
	 */
	private void showPlayerLevelUpAnimation() {
		// Created once, with the background font, and reused on later level changes.
		if( mPlayerLevelUpText == null ) {
			mPlayerLevelUpText = new ChangeableText(mSnowBrawlin.getCamera().getCenterX() - mPlayerLevelText.getWidth() / 2,mSnowBrawlin.getCamera().getHeight() - mSnowBrawlin.getPlayer().getY()/2, mSnowBrawlin.getFontManager().getBackgroundFont(),mPlayerLevelText.getText());
			mSnowBrawlin.getScene().attachChild(mPlayerLevelUpText);
		}
		// Placed from the camera and the width of the small level text, not its own width.
		mPlayerLevelUpText.setPosition(mSnowBrawlin.getCamera().getCenterX() - mPlayerLevelText.getWidth() / 2,mSnowBrawlin.getCamera().getHeight() - mSnowBrawlin.getPlayer().getY()/2);
		mPlayerLevelUpText.setText(mPlayerLevelText.getText());
		mPlayerLevelUpText.setVisible(true);

		// Over 2 s it rises to a third of its starting y with exponential ease-out while scaling
		// from 1 to 4, then hides.
		mPlayerLevelUpText.registerEntityModifier(new ParallelEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						mPlayerLevelUpText.setVisible(false);
					}
				}, new MoveYModifier(2, mPlayerLevelUpText.getY(), mPlayerLevelUpText.getY() / 3,EaseExponentialOut.getInstance()), 
					new ScaleModifier(2, 1, 4)));
	}
	
	/**
	 * This function displays current player score.
	 */
	private void showPlayerScores() {
		mPlayerScoreText.setText("" + mPlayerCurrentScore);
		mPlayerLevelText.setScale(0.9f);
		// Keeps the score centered on x 810: a 40 px wide text goes to x 790.
		mPlayerScoreText.setPosition(810 - mPlayerScoreText.getWidth()/2f, mPlayerScoreText.getY());
	}
	
	/**
	 * This function used to hide the number of available chances depends upon intersection with enemy.
	 * @param pIndex represent the index of chances available.
	 */
	public void hidePlayerLives(final int pIndex) {
		// Negative indices are ignored; any other index must be below the icon count,
		// PLAYER_LIVES.
		if (pIndex >= 0) {
			mLiveList.get(pIndex).setVisible(false);
		}
	}
	
	/**
	 * This function set value of current player angle.
	 * @param pAngle represent angle in which player is running.
	 */
	public void setAngle(final int pAngle) {
		this.mAngle = pAngle;
		// The last angle therefore follows every change, including STOP.
		setLastAngel(this.mAngle);
	}
	
	/**
	 * This function returns player current moving angle.
	 * @return {@link Player#mAngle}.
	 */
	public int getAngle() {
		return mAngle;
	}
	
	/**
	 * This discribe the Active state of player.
	 */
	public void setAnimate(final boolean pIsAnimate) {
		this.mIsAnimate = pIsAnimate;
	}
	
	/**
	 * This function returns player animation state.
	 * @return {@link Player#mIsAnimate}.
	 */
	public boolean isAnimate() {
		return mIsAnimate;
	}
	
	/**
	 * This function set whether player is throwing ball.
	 * @param pIsPlayerThrowingBall true if player throwing ball.
	 */
	public void setPlayerThrowingBall(boolean pIsPlayerThrowingBall) {
		this.mIsPlayerThrowingBall = pIsPlayerThrowingBall;
	}
	
	/**
	 * This function returns true if player is throwing ball.
	 * @return {@link Player#mIsPlayerThrowingBall}.
	 */
	public boolean isPlayerThrowingBall() {
		return mIsPlayerThrowingBall;
	}
	
	/**
	 * This function set the player last moving angle.
	 * @param pLastAngel represent last angle in which player is moving.
	 */
	public void setLastAngel(final int pLastAngel) {
		this.mLastAngel = pLastAngel;
	}
	
	/**
	 * This function returns player last moving angle.
	 * @return {@link Player#mLastAngel}.
	 */
	public int getLastAngel() {
		return mLastAngel;
	}

	/**
	 * This function set player lives available.
	 */
	public void setPlayerLives(final int pPlayerLives) {
		this.mPlayerLives = pPlayerLives;
	}

	/**
	 * returns player lives available.
	 * @return {@link Player#mPlayerLives}.
	 */
	public int getPlayerLives() {
		return mPlayerLives;
	}

	/**
	 * This function set text for player level.
	 */
	public void setPlayerLevelText(ChangeableText pPlayerLevelText) {
		this.mPlayerLevelText = pPlayerLevelText;
	}

	/**
	 * returns player level text.
	 * @return {@link Player#mPlayerLevelText}.
	 */
	public Text getPlayerLevelText() {
		return mPlayerLevelText;
	}

	/**
	 * This function set text for player score.
	 */
	public void setPlayerScoreText(ChangeableText pPlayerScoreText) {
		this.mPlayerScoreText = pPlayerScoreText;
	}

	/**
	 * returns player score text.
	 * @return {@link Player#mPlayerScoreText}.
	 */
	public Text getPlayerScoreText() {
		return mPlayerScoreText;
	}

	/**
	 * This function set current player score.
	 * @param pPlayerCurrentScore current player score in the game.
	 */
	public void setPlayerCurrentScore(int pPlayerCurrentScore) {
		this.mPlayerCurrentScore = pPlayerCurrentScore;
		// Every score change refreshes the on-screen text.
		showPlayerScores();
	}

	/**
	 * returns current player score in the game.
	 * @return {@link Player#mPlayerCurrentScore}.
	 */
	public int getPlayerCurrentScore() {
		return mPlayerCurrentScore;
	}

	/**
	 * This function set value when player is to be dead.
	 */
	public void setPlayerDead(boolean pIsPlayerDead) {
		this.mIsPlayerDead = pIsPlayerDead;
	}

	/**
	 * returns the value of {@link Player#mIsPlayerDead}.
	 * @return mIsPlayerDead
	 */
	public boolean isPlayerDead() {
		return mIsPlayerDead;
	}

	/**
	 * This function set force stop on player movement.
	 */
	public void setForcedStop(boolean isForcedStop) {
		this.isForcedStop = isForcedStop;
	}

	/**
	 * return the value for {@link Player#isForcedStop}.
	 * @return {@link Player#isForcedStop}.
	 */
	public boolean isForcedStop() {
		return isForcedStop;
	}
}
