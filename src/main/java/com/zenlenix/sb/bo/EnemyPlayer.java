/*
 * Animated enemy that drops onto the screen, idles, throws snowballs at the player on a timer and
 * takes hits from the player's throws, driven by its EnemyInfo and the shared game object. While
 * the enemies controller's timer runs, onManagedUpdate sums elapsed seconds and starts a throw
 * once the EnemyInfo delay passes; the windup's end listener launches the ball, and a ball resting
 * on the player costs a life. Touching the enemy aims the player's throw at it, and each hit
 * lowers current lives until the dying animation ends in resetEnemyPlayer, which scores the kill
 * and frees the slot.
 */
package com.zenlenix.sb.bo;

import android.view.MotionEvent;

import com.zenlenix.sb.SnowGame;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseExponentialIn;

public class EnemyPlayer extends AnimatedSprite {
	
	private EnemyInfo mEnemyInfo;
	private SnowBall mSnowBall;
	/**
	 * Game object used to reach the player, enemies controller, sound manager, HUD and
	 * preferences.
	 */
	private SnowGame mSnowBrawlin;
	/**
	 * Slot index handed back to the enemies controller as empty once this enemy dies.
	 */
	private int mEnemyPosition;
	private boolean isEnemyDown;
	/**
	 * Seconds summed toward the next throw; zeroed on each throw attempt and in resetEnemy.
	 */
	private float mCurrentTime;
	private float mCurrentTimeForThrow;
	private int loopVar;
	/**
	 * True from the start of a throw until its windup animation ends or a hit cuts it short.
	 */
	private boolean mPlayerThrowingBall = false;
	private Sprite mTarget;
	private boolean isPlayerSnowBallThrowed;
	
	/**
	 * Runs when showEnemy's drop finishes: parks the snowball at the enemy's center and resumes
	 * the idle loop.
	 */
	private IEntityModifier.IEntityModifierListener mEnemySnowBallMoveListener = new IEntityModifier.IEntityModifierListener() {
		
		public void onModifierStarted(IModifier<IEntity> pModifier,
				IEntity pItem) {
		}
		
		public void onModifierFinished(IModifier<IEntity> pModifier,
				IEntity pItem) {
			// Center offset from unscaled tiles: a 64-pixel enemy tile and 16-pixel ball tile give
			// getX() + (32 - 8) = getX() + 24; the same formula recurs wherever the ball or target
			// is placed on the enemy.
			getSnowBall().setPosition(getX()+(getEnemyInfo().getPlayerTiledTextureRegion().getTileWidth()/2 - getEnemyInfo().getSnowBallTiledTextureRegion().getTileWidth()/2), getY()+(getEnemyInfo().getPlayerTiledTextureRegion().getTileHeight()/2- getEnemyInfo().getSnowBallTiledTextureRegion().getTileHeight()/2));			
			startAnimation();
		}
	};
	
	
	/**
	 * Restarts idle frames 0 to 3 each time they end, so idling loops until another animate call
	 * replaces this listener.
	 */
	private AnimatedSprite.IAnimationListener mPlayerAnimationListener = new AnimatedSprite.IAnimationListener() {
		
		public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {			
				animatePlayer(GameConstants.ENEMY_ANIMATION_RATE, 0, 3, 0, mPlayerAnimationListener);
		}
	};
	
	
	
	public EnemyPlayer(EnemyInfo pEnemyPlayerInfo, SnowGame SnowBrawlin){
		super(pEnemyPlayerInfo.getPositionX(), pEnemyPlayerInfo.getPositionY(), pEnemyPlayerInfo.getPlayerTiledTextureRegion());
		// The ball and target start hidden, just off the top-left corner at minus their own size.
		mSnowBall = new SnowBall(-pEnemyPlayerInfo.getSnowBallTiledTextureRegion().getTileWidth(), -pEnemyPlayerInfo.getSnowBallTiledTextureRegion().getTileHeight(), pEnemyPlayerInfo.getSnowBallTiledTextureRegion(), SnowBrawlin);
		mSnowBall.animateSnowBall(SnowBallConstants.BALL_ROLLING_SPEED, 0, pEnemyPlayerInfo.getSnowBallTiledTextureRegion().getTileCount()-1, true);
		mSnowBall.setVisible(false);
		
		mTarget = new Sprite(-pEnemyPlayerInfo.getTargetTextureRegion().getWidth(), -pEnemyPlayerInfo.getTargetTextureRegion().getHeight(), pEnemyPlayerInfo.getTargetTextureRegion());
		mTarget.setVisible(false);
		
		mSnowBrawlin = SnowBrawlin;
		mEnemyInfo = pEnemyPlayerInfo;
		startAnimation();
		setVisible(false);
	}
	
	private void showTargetAnimation() {
		// Pulses the target: one second growing from the enemy scale to twice it, then one second
		// back.
		mTarget.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1f, getEnemyInfo().getScallingFactor(), getEnemyInfo().getScallingFactor()*2), new ScaleModifier(1f, getEnemyInfo().getScallingFactor()*2, getEnemyInfo().getScallingFactor())));
	}
	
	/**
	 * Prepares a new appearance: applies the scale to all three sprites, hides ball and target,
	 * parks the enemy one tile height above the top edge, restores full lives and zeroes the throw
	 * timer.
	 */
	public void resetEnemy() {
		setScale(getEnemyInfo().getScallingFactor());
		getSnowBall().setScale(getEnemyInfo().getScallingFactor());
		getTarget().setScale(getEnemyInfo().getScallingFactor());
		getSnowBall().setVisible(false);
		getTarget().setVisible(false);
		setPosition(getEnemyInfo().getPositionX(), -getTextureRegion().getTileHeight());
		getEnemyInfo().setCurrentLives(getEnemyInfo().getEnemyLives());
		setEnemyDown(true);
		setCurrentTime(0);
	}
	
	public void showEnemy() {
		setCurrentTileIndex(0);
		setVisible(true);			
		// One-second drop with exponential ease-in from just above the screen to the slot's Y
		// position.
		MoveYModifier moveYDown = new MoveYModifier(1f, -getTextureRegion().getTileHeight(), getEnemyInfo().getPositionY(), EaseExponentialIn.getInstance());
		moveYDown.setRemoveWhenFinished(true);
		
		// The listener sits on the sequence, so its finish callback fires after the drop
		// completes.
		registerEntityModifier(new SequenceEntityModifier(mEnemySnowBallMoveListener, moveYDown));
	}
	
	/**
	 * Runs when the dying animation ends: hides the enemy, restores lives for reuse, counts the
	 * kill, adds the killing points to the player's score and frees the slot.
	 */
	private void resetEnemyPlayer(){		
		setVisible(false);
		setPlayerSnowBallThrowed(false);
		setPlayerThrowingBall(false);
		setPosition(getEnemyInfo().getPositionX(), -getTextureRegion().getTileHeight());
		getEnemyInfo().setCurrentLives(getEnemyInfo().getEnemyLives());
		setEnemyDown(false);
		mSnowBrawlin.getEnemiesController().setEnemyKillingCounter(mSnowBrawlin.getEnemiesController().getEnemyKillingCounter()+1);
		mSnowBrawlin.getPlayer().setPlayerCurrentScore(mSnowBrawlin.getPlayer().getPlayerCurrentScore()+getEnemyInfo().getKillingPoints());
		mSnowBrawlin.getEnemiesController().setEnemyPostionEmpty(getEnemyPosition());
	}
	
	private void startAnimation(){
		animatePlayer(GameConstants.ENEMY_ANIMATION_RATE, 0, 3, 0, mPlayerAnimationListener);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		// Checked every frame even while the enemy is hidden: a ball that has finished flying and
		// rests on the player deals the hit.
		if(getSnowBall().isVisible() && !getSnowBall().isBallMoving()){
			if(getSnowBall().collidesWith(mSnowBrawlin.getPlayer())){
				showEnemySnowBallCollisionWithPlayer();
			}
		}
		
		if(isVisible()){
			// The throw timer only advances while the enemies controller's timer runs.
			if(mSnowBrawlin.getEnemiesController().isTimerStart()){
				mCurrentTime = mCurrentTime +pSecondsElapsed;
				// Example: with a delay of 3, frames of 0.5 s reach 3.0 on the sixth frame and
				// trigger a throw; an enemy with no lives left never throws.
				if(mCurrentTime >= mEnemyInfo.getBallThrowingDelayed() && getEnemyInfo().getCurrentLives() > 0){
					throwEnemySnowBallToPlayer();
				}
				if(mSnowBrawlin.getPlayer().isPlayerDead()){
					mSnowBall.setVisible(false);
					mTarget.setVisible(false);
				}
				
			}else{
				if(getSnowBall().isVisible() && !getSnowBall().isBallMoving()){
					if(getSnowBall().collidesWith(mSnowBrawlin.getPlayer())){
						getSnowBall().setVisible(false);
					}
				}
			}
		}else{
			// A hidden enemy keeps neither its ball nor its target on screen.
			mTarget.setVisible(false);
			mSnowBall.setVisible(false);
		}
		
		// Called last so animations and modifiers advance after this frame's checks.
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * The timer is zeroed before the throw is tried, so if the ball is still in flight the attempt
	 * is skipped and a full delay passes before the next one.
	 */
	private void throwEnemySnowBallToPlayer() {
		setCurrentTime(0);
		// Aims at the player's scaled center, x + width - width/2: x 100 with width 80 gives 140.
		throwEnemySnowBall(
				mSnowBrawlin.getPlayer().getX() +mSnowBrawlin.getPlayer().getWidthScaled() - (mSnowBrawlin.getPlayer().getWidthScaled()/2),
				mSnowBrawlin.getPlayer().getY()+mSnowBrawlin.getPlayer().getHeightScaled() - (mSnowBrawlin.getPlayer().getHeightScaled()/2)
		);
	}

	/**
	 * Handles a hit from the player's snowball; it plays the hit sound with false, where a hit on
	 * the player uses true.
	 */
	public void showPlayerSnowBallCollisionWithEnemy() {
		mSnowBrawlin.getPlayer().setPlayerThrowingBall(false);
		mSnowBrawlin.getmSoundManager().playHittingSound(false);		
		// A hit during the throwing frames cuts the throw before the ball leaves, so the ball is
		// freed for the next throw.
		if(isPlayerThrowingBall()){
			setPlayerThrowingBall(false);
			getSnowBall().setBallMoving(false);
		}
		// Example: with 2 lives the first hit plays the hit animation and leaves 1; the next
		// computes 1 - 1 = 0, so lives reach 0 and the dying animation starts.
		if(getEnemyInfo().getCurrentLives()-1 <= 0 ){			
			getEnemyInfo().setCurrentLives(getEnemyInfo().getCurrentLives()-1);
			showEnemyDyingAnimation();			
			mSnowBrawlin.getEnemiesController().increaseEnemyOccurrence();
		}else {
			showEnemyHittingAnimation();
			getEnemyInfo().setCurrentLives(getEnemyInfo().getCurrentLives()-1);
		}
	}

	/**
	 * Hiding the ball and returning it to the enemy's center keeps the top check in
	 * onManagedUpdate from counting the same hit next frame.
	 */
	private void showEnemySnowBallCollisionWithPlayer() {
		mSnowBrawlin.getmSoundManager().playHittingSound(true);
		getSnowBall().setVisible(false);
		getSnowBall().setPosition(
				getX()+(	getEnemyInfo().getPlayerTiledTextureRegion().getTileWidth()   / 2 - 
							getEnemyInfo().getSnowBallTiledTextureRegion().getTileWidth() / 2),( 
							getY()+(	getEnemyInfo().getPlayerTiledTextureRegion().getTileHeight() / 2 - 
										getEnemyInfo().getSnowBallTiledTextureRegion().getTileHeight() / 2)
		));
		
		mSnowBrawlin.getPlayer().showPlayerHittingAnimation();
		mSnowBrawlin.getPlayer().setPlayerLives(mSnowBrawlin.getPlayer().getPlayerLives()-1);
		mSnowBrawlin.getPlayer().hidePlayerLives(mSnowBrawlin.getPlayer().getPlayerLives());
		
		mSnowBrawlin.getPlayer().setPlayerThrowingBall(false);
		setPlayerSnowBallThrowed(false);
		
		// Strictly below zero, so a player at 0 lives survives one more hit; at -1 enemies stop
		// and the end menu shows current and best scores.
		if(mSnowBrawlin.getPlayer().getPlayerLives() < 0){
			mSnowBrawlin.getPlayer().showPlayerDyingAnimation();
			mSnowBrawlin.getEnemiesController().stopEnemies();
			mSnowBrawlin.getSBHud().showGameEndMenu(mSnowBrawlin.getPlayer().getPlayerCurrentScore(), mSnowBrawlin.getPreferenceManager().getPlayerBestScore());
		}
	}
	
	/**
	 * Big enemies, judged by maximum lives, play frames 11 to 14 and others 9 to 10, at 70 ms
	 * each, before being removed and scored.
	 */
	private void showEnemyDyingAnimation() {
		
		if(getEnemyInfo().getEnemyLives()>=GameConstants.BIG_ENEMY_LIVES){
			animatePlayer(70L, 11, 14, 0, new AnimatedSprite.IAnimationListener() {
				
				public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
					resetEnemyPlayer();
				}
				
			});			
		}else{
			animatePlayer(70L, 9, 10, 0, new AnimatedSprite.IAnimationListener() {
				
				public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
					resetEnemyPlayer();
				}
				
			});
		}		
	}
	
	/**
	 * Replaces the current animation with hit frames 11 to 12, then returns to the idle loop.
	 */
	private void showEnemyHittingAnimation() {		
		setPlayerSnowBallThrowed(false);
		stopAnimation();
		animatePlayer(70L, 11, 12, 0, new AnimatedSprite.IAnimationListener() {
			
				public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {								
					startAnimation();
				}
			});
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only a finger lifted on a visible enemy aims a throw; returning visibility marks the
		// touch handled only while the enemy is shown.
		if(isVisible() && (pSceneTouchEvent.getMotionEvent().getAction() == MotionEvent.ACTION_UP)) {
			mTarget.setPosition(getX()+(getEnemyInfo().getPlayerTiledTextureRegion().getTileWidth()/2 - getEnemyInfo().getSnowBallTiledTextureRegion().getTileWidth()/2), getY()+(getEnemyInfo().getPlayerTiledTextureRegion().getTileHeight()/2- getEnemyInfo().getSnowBallTiledTextureRegion().getTileHeight()/2));			
			showTargetAnimation();
			// Asks the player to throw at the enemy's center with the enemy's scale, passing this
			// enemy as the target.
			mSnowBrawlin.getPlayer().throwSnowBall(getX()+(getEnemyInfo().getPlayerTiledTextureRegion().getTileWidth()/2 - getEnemyInfo().getSnowBallTiledTextureRegion().getTileWidth()/2), getY()+(getEnemyInfo().getPlayerTiledTextureRegion().getTileHeight()/2- getEnemyInfo().getSnowBallTiledTextureRegion().getTileHeight()/2), getEnemyInfo().getScallingFactor(), this);
		}
		return isVisible();
	}
	
	private void throwEnemySnowBall(float pX, float pY) {		
		// Only one enemy ball can be in flight; ballMoving stays true until the flight modifier
		// finishes or a hit cuts the windup.
		if(!getSnowBall().isBallMoving()){
			getSnowBall().setBallMoving(true);			
			setPlayerThrowingBall(true);
			
			getSnowBall().setPosition(getX()+(getEnemyInfo().getPlayerTiledTextureRegion().getTileWidth()/2 - getEnemyInfo().getSnowBallTiledTextureRegion().getTileWidth()/2), getY()+(getEnemyInfo().getPlayerTiledTextureRegion().getTileHeight()/2- getEnemyInfo().getSnowBallTiledTextureRegion().getTileHeight()/2));			
			// Windup frames run from 4 to 10 for big enemies and 4 to 8 for others.
			if(getEnemyInfo().getEnemyLives() >=GameConstants.BIG_ENEMY_LIVES ){
				showEnemyPlayerThrowingBallAnimation(pX, pY, 4, 10);
			}else{
				showEnemyPlayerThrowingBallAnimation(pX, pY, 4, 8);
			}
		}
	}
	
	private void showEnemyPlayerThrowingBallAnimation(final float pX, final float pY, int pFirstTileIndex, int pLastTileIndex) {
		
		// One 50 ms entry per frame: frames 4 to 10 give 7 entries, a 350 ms windup.
		long[] numberOfFrame = new long[pLastTileIndex - pFirstTileIndex + 1];
		for(int i = 0; i < numberOfFrame.length; i++)
			numberOfFrame[i] = 50L;
		
		animate(numberOfFrame, pFirstTileIndex, pLastTileIndex, 0, new AnimatedSprite.IAnimationListener() {
			
			public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
				// Clears the throwing flag, then launches the ball along the snowball's flight
				// modifier toward the aim point.
				setPlayerThrowingBall(false);
				
				IEntityModifier.IEntityModifierListener entityModifierListener = new IEntityModifier.IEntityModifierListener() {
					
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						getSnowBall().setVisible(true);
						startAnimation();						
					}					
					
					// A ball landing on the player stays visible and at rest so the next
					// onManagedUpdate applies the hit; a miss is hidden and returned to the enemy.
					public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						getSnowBall().setBallMoving(false);
						if(!getSnowBall().collidesWith(mSnowBrawlin.getPlayer())){
							getSnowBall().setVisible(false);
							getSnowBall().setPosition(getX()+(getEnemyInfo().getPlayerTiledTextureRegion().getTileWidth()/2 - getEnemyInfo().getSnowBallTiledTextureRegion().getTileWidth()/2), getY()+(getEnemyInfo().getPlayerTiledTextureRegion().getTileHeight()/2- getEnemyInfo().getSnowBallTiledTextureRegion().getTileHeight()/2));
						}
					}
				};
				
				SequenceEntityModifier sequenceEntityModifier =  new SequenceEntityModifier(entityModifierListener,getSnowBall().getBallParallelEntityModifierForEnemyPlayer(pX, pY, getEnemyInfo().getScallingFactor()));
				sequenceEntityModifier.setRemoveWhenFinished(true);
				
				getSnowBall().registerEntityModifier(sequenceEntityModifier);
			}
		});
	}
	
	/**
	 * Gives every frame in the range the same duration, so frames 0 to 3 make four entries; the
	 * field loopVar serves as the loop counter.
	 */
	private void animatePlayer( long pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCounter, IAnimationListener pAnimationListener) { 
		long[] numberOfFrame = new long[pLastTileIndex - pFirstTileIndex + 1];
		
		for(loopVar = 0; loopVar < numberOfFrame.length; loopVar++)
			numberOfFrame[loopVar] = pFrameDurations;
		
		super.animate(numberOfFrame, pFirstTileIndex, pLastTileIndex, pLoopCounter, pAnimationListener);
	}

	public void setSnowBall(SnowBall mSnowBall) {
		this.mSnowBall = mSnowBall;
	}

	public SnowBall getSnowBall() {		
		return mSnowBall;
	}
	
	public void setEnemyInfo(EnemyInfo enemyPlayerInfo) {
		this.mEnemyInfo = enemyPlayerInfo;
	}

	public EnemyInfo getEnemyInfo() {		
			return mEnemyInfo;		
	}

	public void setPlayerThrowingBall(boolean isPlayerThrowingBall) {
		this.mPlayerThrowingBall = isPlayerThrowingBall;
	}

	public boolean isPlayerThrowingBall() {
		return mPlayerThrowingBall;
	}

	public void setEnemyDown(boolean isEnemyDown) {
		this.isEnemyDown = isEnemyDown;
	}

	public boolean isEnemyDown() {
		return isEnemyDown;
	}

	public void setEnemyPosition(int enemyPosition) {
		this.mEnemyPosition = enemyPosition;
	}

	public int getEnemyPosition() {
		return mEnemyPosition;
	}

	public void setCurrentTime(float currentTime) {
		this.mCurrentTime = currentTime;
	}

	public float getCurrentTime() {
		return mCurrentTime;
	}

	public void setTarget(Sprite mTarget) {
		this.mTarget = mTarget;
	}

	public Sprite getTarget() {
		return mTarget;
	}

	public void setPlayerSnowBallThrowed(boolean isPlayerSnowBallThrowed) {
		this.isPlayerSnowBallThrowed = isPlayerSnowBallThrowed;
	}

	public boolean isPlayerSnowBallThrowed() {
		return isPlayerSnowBallThrowed;
	}	

}
