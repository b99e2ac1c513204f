/*
 * Snowball sprite with helpers for frame animation, a self-repeating bob and throw arcs.
 * animateSnowBall turns one frame duration into the per-frame array that animate expects.
 * movePlaneUpNDown registers an up-then-down cycle, and its finish listener starts the next cycle.
 * The two throw builders return a modifier without registering it. That modifier moves X and
 * scales over twice the leg time while an eased rise and fall run in sequence, and the scale
 * factor picks the leg duration.
 */
package com.zenlenix.sb.bo;

import com.zenlenix.sb.SnowGame;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseExponentialIn;
import org.anddev.andengine.util.modifier.ease.EaseExponentialOut;

public class SnowBall extends AnimatedSprite implements SnowBallConstants{

	/**
	 * Set only through setBallMoving and read only through isBallMoving; the throw builders never
	 * touch it, so callers must keep it in step with the flight.
	 */
	private boolean mIsBallMoving=false;
	private SnowGame mSnowBrawlin;
	//*************************************************************
    private final float PLANE_MOVEING_SPEED=0.2f;
    /**
     * The up offset of -20 and the down offset of +20 sum to zero, so each cycle ends at the Y it
     * started from.
     */
    private final float PLANE_MOVEING_DOWN_Y = 20;
    private final float PLANE_MOVEING_UP_Y = -20;
    /**
     * Degrees; each half rotates from 0, so the sprite snaps back to level before it tilts the
     * other way.
     */
    private final float PLANE_MOVEING_ANGLE_UP=45;
    private final float PLANE_MOVEING_ANGLE_DOWN=-45;
	    
	public SnowBall(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion,SnowGame pSnowBrawlin) {

		super(pX, pY, pTiledTextureRegion);
		mSnowBrawlin=pSnowBrawlin;
		
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);	
		
	}
	 
	public void animateSnowBall(long pFrameDurations,int pFirstTileIndex, int pLastTileIndex,boolean pLoop)
	{
		// One duration per tile from first to last inclusive, e.g. tiles 2..5 give four entries; a
		// last index below the first makes the size negative and Java throws
		// NegativeArraySizeException.
		long []numberOfFrame=new long[pLastTileIndex-pFirstTileIndex+1];
		
		for(int i=0;i<numberOfFrame.length;i++)
			numberOfFrame[i]=pFrameDurations;
		
		super.animate(numberOfFrame, pFirstTileIndex, pLastTileIndex, pLoop);
	}
	
	public void movePlaneUpNDown()
	{
		//******************************************************************
		final MoveYModifier moveYUpModifier=new MoveYModifier(PLANE_MOVEING_SPEED, getY(), getY()+PLANE_MOVEING_UP_Y);
		// The down leg starts where the up leg ends and returns to the starting Y, e.g. 100 to 80,
		// then 80 back to 100.
		final MoveYModifier moveYDownModifier=new MoveYModifier(PLANE_MOVEING_SPEED, getY()+PLANE_MOVEING_UP_Y, getY()+PLANE_MOVEING_UP_Y+PLANE_MOVEING_DOWN_Y);
		
		RotationModifier rotatUpModifier=new RotationModifier(PLANE_MOVEING_SPEED, 0, PLANE_MOVEING_ANGLE_UP);
		RotationModifier rotatDownModifier=new RotationModifier(PLANE_MOVEING_SPEED, 0, PLANE_MOVEING_ANGLE_DOWN);
		
		ParallelEntityModifier parallelEntityModifierUp=new ParallelEntityModifier(moveYUpModifier,rotatUpModifier);
		ParallelEntityModifier parallelEntityModifierDown=new ParallelEntityModifier(moveYDownModifier,rotatDownModifier);
		
		// The restarted cycle reads getY() again; with a zero net offset the baseline holds, but
		// any other Y change made in the meantime becomes the new baseline.
		IEntityModifier.IEntityModifierListener entityModifierListener=new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Restart the up/down movement once the sequence completes
				movePlaneUpNDown();
			}
		};
		
		SequenceEntityModifier sequenceEntityModifier=new SequenceEntityModifier(entityModifierListener, parallelEntityModifierUp,parallelEntityModifierDown);
		this.registerEntityModifier(sequenceEntityModifier);
		//******************************************************************	
	}
	
	/**
	 * Builds the throw toward (pX, pY) but does not register it; the caller must register the
	 * returned modifier on this sprite.
	 */
	public ParallelEntityModifier getBallParallelEntityModifier(float pX,float pY,float pScallingFactor)
	{
		MoveYModifier moveYUpModifier=null;
		MoveYModifier moveYDownModifier=null;
		MoveXModifier moveXModifier=null;
		ScaleModifier scaleUpModifier=null;
		
		// Exact float comparison: pScallingFactor must be one of the three GameConstants scale
		// values, and that value also picks the leg duration.
		if(pScallingFactor==GameConstants.ENEMY_LARGE_SCALE)
		{			
			// The apex is half the target Y, not the midpoint of the path, so a target Y of 400
			// peaks at 200; ease-out slows the rise and ease-in speeds the fall.
			moveYUpModifier=new MoveYModifier(BALL_FASTEST_SPEED_MOVE, getY(), pY/2,EaseExponentialOut.getInstance());
			moveYDownModifier=new MoveYModifier(BALL_FASTEST_SPEED_MOVE, pY/2,pY,EaseExponentialIn.getInstance());
			// X and scale run over twice the leg time, so they finish together with the second Y
			// leg; for the large scale both take 0.8 s.
			moveXModifier=new MoveXModifier(2*BALL_FASTEST_SPEED_MOVE, getX(), pX);
			scaleUpModifier=new ScaleModifier(2*BALL_FASTEST_SPEED_MOVE, 1, GameConstants.ENEMY_LARGE_SCALE);
		}
		else if(pScallingFactor==GameConstants.ENEMY_MEDIUM_SCALE)
		{
			moveYUpModifier=new MoveYModifier(BALL_MEDIUM_SPEED_MOVE, getY(), pY/2,EaseExponentialOut.getInstance());
			moveYDownModifier=new MoveYModifier(BALL_MEDIUM_SPEED_MOVE, pY/2,pY,EaseExponentialIn.getInstance());
			moveXModifier=new MoveXModifier(2*BALL_MEDIUM_SPEED_MOVE, getX(), pX);
			scaleUpModifier=new ScaleModifier(2*BALL_MEDIUM_SPEED_MOVE,1f, GameConstants.ENEMY_MEDIUM_SCALE);

		}
		else if(pScallingFactor==GameConstants.ENEMY_SMALL_SCALE)
		{
			moveYUpModifier=new MoveYModifier(BALL_SLOW_SPEED_MOVE, getY(), pY/2,EaseExponentialOut.getInstance());
			moveYDownModifier=new MoveYModifier(BALL_SLOW_SPEED_MOVE, pY/2,pY,EaseExponentialIn.getInstance());
			moveXModifier=new MoveXModifier(2*BALL_SLOW_SPEED_MOVE, getX(), pX);
			scaleUpModifier=new ScaleModifier(2*BALL_SLOW_SPEED_MOVE, 1f, GameConstants.ENEMY_SMALL_SCALE);
		}
		
		return new ParallelEntityModifier(moveXModifier,scaleUpModifier,new SequenceEntityModifier(moveYUpModifier,moveYDownModifier));	
	}
	//For enemy player throwing ball
	public ParallelEntityModifier getBallParallelEntityModifierForEnemyPlayer(float pX,float pY,float pScallingFactor)
	{
		MoveYModifier moveYUpModifier=null;
		MoveYModifier moveYDownModifier = null;
		MoveXModifier moveXModifier = null;
		ScaleModifier scaleUpModifier=null;
		if(pScallingFactor==GameConstants.ENEMY_LARGE_SCALE)
		{			
			 // Here the apex is half the ball's current Y, so a throw from Y=300 peaks at 150
			 // before it falls to pY.
			 moveYUpModifier=new MoveYModifier(BALL_FASTEST_SPEED_MOVE, getY(), getY()/2, EaseExponentialOut.getInstance());
			 moveYDownModifier=new MoveYModifier(BALL_FASTEST_SPEED_MOVE, getY()/2,pY,EaseExponentialIn.getInstance());
			 moveXModifier=new MoveXModifier(2*BALL_FASTEST_SPEED_MOVE, getX(), pX);
			 // Shrinks from the factor back to normal size, the reverse of the player throw.
			 scaleUpModifier=new ScaleModifier(2*BALL_FASTEST_SPEED_MOVE,GameConstants.ENEMY_LARGE_SCALE,1f);
		}
		else if(pScallingFactor==GameConstants.ENEMY_MEDIUM_SCALE)
		{
			 moveYUpModifier=new MoveYModifier(BALL_MEDIUM_SPEED_MOVE, getY(), getY()/2,EaseExponentialOut.getInstance());
			 moveYDownModifier=new MoveYModifier(BALL_MEDIUM_SPEED_MOVE,getY()/2,pY,EaseExponentialIn.getInstance());
			 moveXModifier=new MoveXModifier(2*BALL_MEDIUM_SPEED_MOVE, getX(), pX);
			 scaleUpModifier=new ScaleModifier(2*BALL_MEDIUM_SPEED_MOVE,GameConstants.ENEMY_MEDIUM_SCALE,1f);

		}
		else if(pScallingFactor==GameConstants.ENEMY_SMALL_SCALE)
		{
			 moveYUpModifier=new MoveYModifier(BALL_SLOW_SPEED_MOVE, getY(), getY()/2,EaseExponentialOut.getInstance());
			 moveYDownModifier=new MoveYModifier(BALL_SLOW_SPEED_MOVE, getY()/2,pY,EaseExponentialIn.getInstance());
			 moveXModifier=new MoveXModifier(2*BALL_SLOW_SPEED_MOVE, getX(), pX);
			 scaleUpModifier=new ScaleModifier(2*BALL_SLOW_SPEED_MOVE,GameConstants.ENEMY_SMALL_SCALE, 1f);
		}
		
		ParallelEntityModifier parallelEntityModifier = new ParallelEntityModifier(moveXModifier, scaleUpModifier, new SequenceEntityModifier(moveYUpModifier,moveYDownModifier));
		// Only this builder marks its result for removal from the entity once it finishes.
		parallelEntityModifier.setRemoveWhenFinished(true);
		return parallelEntityModifier;
	}
	public void setBallMoving(boolean isBallMoving)
	{
	   mIsBallMoving=isBallMoving;
	}
	public boolean isBallMoving(){return mIsBallMoving;}
}
