/*
 * Stand-in for AndEngine's AnimatedSprite: one tile of a tiled region, showing frames first..last
 * for their durations (ms). A loop count of 0 plays them once; the listener hears of the end once.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {

	public interface IAnimationListener {

		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}

	private static final int LOOP_CONTINUOUS = -1;

	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrame;
	private int mLoopsLeft;
	private float mFrameSecondsElapsed;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	/**
	 * pLastTileIndex is ignored and the frame count is pFrameDurations.length alone, whereas
	 * AndEngine throws when that length does not match the tile range from first to last.
	 */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount,
			IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mFrame = 0;
		mLoopsLeft = pLoopCount;
		mFrameSecondsElapsed = 0;
		mAnimationListener = pAnimationListener;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameSecondsElapsed += pSecondsElapsed;
		while (mFrameSecondsElapsed * 1000 >= mFrameDurations[mFrame]) {
			mFrameSecondsElapsed -= mFrameDurations[mFrame] / 1000f;
			mFrame++;
			if (mFrame == mFrameDurations.length) {
				mFrame = 0;
				if (mLoopsLeft == 0) {
					mAnimationRunning = false;
					if (mAnimationListener != null) {
						mAnimationListener.onAnimationEnd(this);
					}
					return;
				}
				if (mLoopsLeft != LOOP_CONTINUOUS) {
					mLoopsLeft--;
				}
			}
			setCurrentTileIndex(mFirstTileIndex + mFrame);
		}
	}
}
