/*
 * Schedules enemy spawns for each level on a repeating engine timer and tracks which screen slots
 * are taken. startEnemies loads the current level's enemies through retriveNextLevel. A recurring
 * callback then shows up to mAllowedEnemy small enemies per tick and, when a random draw allows,
 * one big enemy, each placed in a free slot chosen by getNextPosition. When the spawn indexes and
 * kill counter show the level is done, the callback loads the next level and sets the next tick
 * back to the first-start delay. Nothing here raises the kill counter, so levels advance only
 * after setEnemyKillingCounter is called; restart tears everything down so the next startEnemies
 * builds a fresh timer.
 */
package com.zenlenix.sb.bl;

import com.zenlenix.sb.SnowGame;
import com.zenlenix.sb.bo.EnemyInfo;
import com.zenlenix.sb.bo.EnemyPlayer;
import com.zenlenix.sb.bo.GameConstants;
import com.zenlenix.sb.bo.GameLevel;
import com.zenlenix.sb.utils.Methods;
import com.zenlenix.sb.utils.SBLog;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * Controls when and where the enemies of each level appear on screen.
 */
public class EnemiesController {
    /**
     * One flag per spawn slot, true while an enemy holds it; this class only fills slots, so
     * clearing them is left to setEnemyPostionEmpty and resetEnemyPositions.
     */
    private boolean[] mEnemyPositions = new boolean[GameConstants.TOTAL_ENEMIES_POSITIONS];

    private TimerHandler mTimerHandler = null;

    /**
     * Seconds before the first spawn tick of a level; it is applied again when a level finishes,
     * so each new level starts after this pause rather than the regular spawn delay.
     */
    private float mTimerFistStartAfterEachLevel = 1f;
    private float mTimerNextActiveTime;  // its a changeable timer active time

    private SnowGame mSnowBrawlin;
    /**
     * True while retriveNextLevel runs; a timer tick that sees it returns without spawning.
     */
    private boolean isLoadingNextLevel = false;
    private GameLevel mCurrentLevel;
    private ArrayList<EnemyPlayer> mSmallEnemies;

    private boolean isTimerStart;

    /**
     * Set when a level loads so its first placed enemy goes to slot 7 instead of a searched slot;
     * the first placement clears it.
     */
    private boolean isLevelStart = false;
    private int mCurrentSmallEnemyIndex = 0;    // variable used to keep index of enemies which should
    // be on screen along time now
    private ArrayList<EnemyPlayer> mBigEnemies;
    private int mCurrentBigEnemyIndex = 0;
    /**
     * listSize and loopVar are shared scratch fields, reused by the timer callback,
     * retriveNextLevel, getNextPosition and restart's runnable.
     */
    private int listSize;
    private int loopVar;

    /**
     * Compared with the small enemy count to decide that a level is over; reset to 0 per level and
     * on restart.
     */
    private int mEnemyKillingCounter = 0;
    /**
     * Negative sentinel from getNextPosition, so it can never equal a slot index.
     */
    private final int ALL_LOCATIONS_FILLED = -2;
    /**
     * Random slot draws made before getNextPosition falls back to a linear scan.
     */
    private final int NO_OF_TRY = 3;
    private final int MAX__ENEMY_OCCURRENCE = 3;
    private int positionTry;

    /**
     * Small enemies shown per tick, cycled from 1 to MAX__ENEMY_OCCURRENCE by
     * increaseEnemyOccurrence.
     */
    private int mAllowedEnemy = 1;

    public EnemiesController(SnowGame pSnowBrawlin)
    {
        this.mSnowBrawlin = pSnowBrawlin;
    }

    /**
     * Start enemies.
     */
    public void startEnemies()
    {
        setTimerStart(true);
        // The timer is built only once; later calls only re-register the existing handler, so a
        // stop and start resumes the same level instead of reloading it.
        if (mTimerHandler == null)
        {

            retriveNextLevel();
            // Auto-reset is on, so the callback repeats, and setTimerSeconds inside it changes the
            // wait before the following tick.
            mTimerHandler = new TimerHandler(mTimerFistStartAfterEachLevel, true, new ITimerCallback() {
                public void onTimePassed(TimerHandler pTimerHandler)
                {
                    try
                    {
                        // Each tick restores the regular spawn delay; the level-complete branch
                        // below may override it again.
                        EnemiesController.this.mTimerNextActiveTime = GameConstants.ENEMY_DELAY_TIME;
                        EnemiesController.this.mTimerHandler.setTimerSeconds(mTimerNextActiveTime);

                        if (isLoadingNextLevel)
                        {
                            return;
                        }

                        listSize = mSmallEnemies.size();
                        int loopIndex = 0;
                        // Example: with mAllowedEnemy 2, five small enemies and the index at 4,
                        // only index 4 is shown and the loop stops at listSize. If no slot is
                        // free, showEnemyOnScreen lowers the index, the increment below restores
                        // it, and the same enemy is retried on a later tick while loopIndex still
                        // ends the loop.
                        while (mCurrentSmallEnemyIndex < listSize && loopIndex < mAllowedEnemy) {
                            try
                            {
                                showEnemyOnScreen(mSmallEnemies.get(mCurrentSmallEnemyIndex), false);
                                mCurrentSmallEnemyIndex++;
                                loopIndex++;
                            } catch (Exception e)
                            {
                                SBLog.i("" + e.getMessage());
                            }

                        }

                        if (mBigEnemies.size() > 0)
                        {
                            // At most one big enemy per tick, and only when the random draw
                            // returns 1.
                            if (Methods.getRandomNumber(2) == 1)
                            {
                                listSize = mBigEnemies.size();
                                if (mCurrentBigEnemyIndex < listSize)
                                {
                                    try
                                    {
                                        showEnemyOnScreen(mBigEnemies.get(mCurrentBigEnemyIndex), true);
                                        mCurrentBigEnemyIndex++;
                                    } catch (Exception e)
                                    {
                                        SBLog.i(e.getMessage());
                                    }
                                }

                            }
                        }

                        // A level ends once every small enemy was shown and the kill counter
                        // reached their count; with big enemies, all of those must also have been
                        // shown. Example: 4 small and 2 big, counter 4, small index 4, big index
                        // 1, so it waits; after the second big enemy appears the index is 2,
                        // equals the size, and the next level loads.
                        if (mEnemyKillingCounter >= mSmallEnemies.size() && mCurrentSmallEnemyIndex >= mSmallEnemies.size())
                        {

                            if (mBigEnemies.size() > 0)
                            {
                                if (mCurrentBigEnemyIndex == mBigEnemies.size())
                                {
                                    retriveNextLevel();
                                    // The following tick waits the first-start delay, giving the
                                    // new level a pause before enemies appear.
                                    mTimerHandler.setTimerSeconds(mTimerFistStartAfterEachLevel);
                                }

                            } else
                            {
                                retriveNextLevel();
                                mTimerHandler.setTimerSeconds(mTimerFistStartAfterEachLevel);

                            }

                        }

                    } catch (Exception e)
                    {
                        SBLog.i("" + e.getMessage());
                    }
                }
            });
        }
        mSnowBrawlin.getScene().registerUpdateHandler(mTimerHandler);
    }

    /**
     * Show enemy on screen.
     * 
     * @param pEnemyPlayer
     *            the EnemyPlayer object
     * @param isBigEnemy
     *            whether the enemy is a big one
     */
    private void showEnemyOnScreen(EnemyPlayer pEnemyPlayer, boolean isBigEnemy)
    {
        // An enemy already marked down is skipped, but the caller still advances its index, so it
        // is not shown again in this level.
        if (!pEnemyPlayer.isEnemyDown())
        {
            int pos = 0;

            if (isLevelStart)
            {
                pos = 7;
                isLevelStart = false;
            } else
            {
                pos = getNextPosition();
            }
            // Lowering the caller's index cancels its coming increment, so the same enemy gets
            // another attempt later.
            if (pos == ALL_LOCATIONS_FILLED) {
                if (isBigEnemy)
                {
                    mCurrentBigEnemyIndex--;

                } else
                {
                    mCurrentSmallEnemyIndex--;
                }

            }
            else {
                // The slot is marked before the enemy is shown, so later picks in the same tick
                // avoid it.
                setEnemyPostionFilled(pos);
                pEnemyPlayer.reset();
                pEnemyPlayer.getSnowBall().reset();
                pEnemyPlayer.reset();
                pEnemyPlayer.setEnemyPosition(pos);
                pEnemyPlayer.getEnemyInfo().setEnemyPostion(pos, isBigEnemy);
                pEnemyPlayer.resetEnemy();
                pEnemyPlayer.showEnemy();

            }

        }
    }

    /**
     * Example: with 8 slots and slots 5 to 7 filled, three random draws that all hit 5, 6 or 7
     * lead to the scan, which walks down from 7 and returns 4; ALL_LOCATIONS_FILLED comes back
     * only when every slot is taken.
     */
    private int getNextPosition() {
        int pos;
        positionTry = 0;
        do {
            pos = getFreeEnemyPosition(Methods.getRandomNumber(GameConstants.TOTAL_ENEMIES_POSITIONS));
            positionTry++;

        } while (pos < 0 && positionTry < NO_OF_TRY);
        if (pos < 0) {
            // random tries failed, take the highest free position
            loopVar = getEnemyPositions().length - 1;
            while (loopVar >= 0) {

                if (!isEnemyAlreadyExist(loopVar)) {

                    return loopVar;
                }
                loopVar--;

            }
            return ALL_LOCATIONS_FILLED;

        } else
            return pos;
    }

    /**
     * Retrive next level.
     */
    private void retriveNextLevel()
    {
        // Raised first so a tick arriving mid-load skips spawning; the finally clears it even when
        // loading throws.
        isLoadingNextLevel = true;

        try
        {
            isLevelStart = true;
            // Indexes and counter restart at 0 so the callback begins the new level at the front
            // of each list.
            mCurrentSmallEnemyIndex = 0;
            mCurrentBigEnemyIndex = 0;
            mEnemyKillingCounter = 0;
            mCurrentLevel = mSnowBrawlin.getLevelManager().getGameLevel();
            SBLog.i("CLevel:" + mCurrentLevel.getLevel());
            mSnowBrawlin.getPlayer().showPlayerLevels();

            if (mSmallEnemies == null)
            {
                mSmallEnemies = new ArrayList<EnemyPlayer>();
            }
            EnemyInfo mEnemyInfo;
            EnemyPlayer mEnemyPlayer;
            // Starts at the current list size so only the shortfall is created; example: 3
            // existing small enemies and a level wanting 5 creates two, at indexes 3 and 4. The
            // lists only grow here, and the callback spawns from their full size.
            for (loopVar = mSmallEnemies.size(); loopVar < mCurrentLevel.getSmallEnemy(); loopVar++)
            {
                try
                {
                    // Each enemy gets a randomly picked small-enemy texture region plus snowball
                    // and target regions, all passed through clone before use.
                    mEnemyInfo = new EnemyInfo(
                            GameConstants.SMALL_ENEMY_LIVES,
                            GameConstants.SMALL_ENEMY_LIVES,
                            0,
                            0, mSnowBrawlin.getTextureManager().getEnemyTileTexturedRegions().get(Methods
                                    .getRandomNumber(mSnowBrawlin.getTextureManager().getEnemyTileTexturedRegions().size())).clone(),
                            this.mSnowBrawlin.getTextureManager().getSnowBallTextureRegion().clone(), this.mSnowBrawlin.getTextureManager()
                                    .getTargetTextureRegion().clone(),
                            GameConstants.ENEMY_SMALL_SCALE, GameConstants.SMALL_ENEMY_KILL_POINTS, GameConstants.ENEMY_BALL_DELAY_TIME);
                    // A failure for one enemy is logged and the loop moves on, so a list can end
                    // up shorter than the level asks.
                    mEnemyPlayer = new EnemyPlayer(mEnemyInfo, mSnowBrawlin);

                    mSmallEnemies.add(mEnemyPlayer);

                    // Enemy, snowball and target are attached and touch-registered once at
                    // creation and stay attached across levels until restart removes them.
                    this.mSnowBrawlin.getEnemiesEntity().attachChild(mEnemyPlayer);
                    this.mSnowBrawlin.getEnemiesEntity().attachChild(mEnemyPlayer.getSnowBall());
                    this.mSnowBrawlin.getEnemiesEntity().attachChild(mEnemyPlayer.getTarget());
                    mSnowBrawlin.getScene().registerTouchArea(mEnemyPlayer);

                } catch (Exception e)
                {
                    SBLog.i(e.getMessage());
                }

            }

            if (mBigEnemies == null)
            {
                mBigEnemies = new ArrayList<EnemyPlayer>();
            }
            // Same growth rule for big enemies, using the big-enemy textures, scale, lives and
            // kill points.
            for (loopVar = mBigEnemies.size(); loopVar < mCurrentLevel.getBigEnemy(); loopVar++)
            {
                try
                {
                    mEnemyInfo = new EnemyInfo(
                            GameConstants.BIG_ENEMY_LIVES,
                            GameConstants.BIG_ENEMY_LIVES,
                            0,
                            0, mSnowBrawlin.getTextureManager().getBigEnemyTileTexturedRegions().get(Methods
                                    .getRandomNumber(mSnowBrawlin.getTextureManager().getBigEnemyTileTexturedRegions().size())).clone(), mSnowBrawlin
                                    .getTextureManager().getSnowBallTextureRegion().clone(), mSnowBrawlin.getTextureManager().getTargetTextureRegion().clone(), GameConstants.ENEMY_LARGE_SCALE,
                            GameConstants.BIG_ENEMY_KILL_POINTS, GameConstants.ENEMY_BALL_DELAY_TIME);
                    mEnemyPlayer = new EnemyPlayer(mEnemyInfo, mSnowBrawlin);

                    mBigEnemies.add(mEnemyPlayer);

                    this.mSnowBrawlin.getEnemiesEntity().attachChild(mEnemyPlayer);
                    this.mSnowBrawlin.getEnemiesEntity().attachChild(mEnemyPlayer.getSnowBall());
                    this.mSnowBrawlin.getEnemiesEntity().attachChild(mEnemyPlayer.getTarget());
                    mSnowBrawlin.getScene().registerTouchArea(mEnemyPlayer);

                } catch (Exception e)
                {
                    SBLog.i(e.getMessage());
                }
            }
        } catch (Exception e)
        {
            SBLog.i(e.getMessage());
        } finally
        {
            isLoadingNextLevel = false;
        }

    }

    /**
     * Restart.
     */
    public void restart()
    {
        // Teardown is queued with runOnUpdateThread so detaching and unregistering run on the
        // engine's update thread.
        mSnowBrawlin.runOnUpdateThread(new Runnable() {
            public void run()
            {
                try
                {
                    if (mSmallEnemies != null)
                    {
                        for ( loopVar = 0; loopVar < mSmallEnemies.size(); loopVar++)
                        {
                            EnemyPlayer enemy = mSmallEnemies.get(loopVar);
                            // Every enemy, on screen or not, is unregistered and detached here before
                            // the lists are dropped.
                            if (enemy.getParent() != null)
                            {
                                try
                                {
                                    EnemiesController.this.mSnowBrawlin.getScene().unregisterTouchArea(enemy);
                                    EnemiesController.this.mSnowBrawlin.getEnemiesEntity().detachChild(enemy.getTarget());
                                    EnemiesController.this.mSnowBrawlin.getEnemiesEntity().detachChild(enemy.getSnowBall());
                                    EnemiesController.this.mSnowBrawlin.getEnemiesEntity().detachChild(enemy);
                                } catch (Exception e)
                                {
                                    SBLog.i(e.getMessage());
                                }

                            }
                        }
                        // Nulling the lists makes the next retriveNextLevel build every enemy
                        // anew.
                        mSmallEnemies.clear();
                        mSmallEnemies = null;
                        System.gc();
                    }

                    if (mBigEnemies != null)
                    {
                        for (loopVar = 0; loopVar < mBigEnemies.size(); loopVar++)
                        {
                            EnemyPlayer enemy = mBigEnemies.get(loopVar);
                            if (enemy.getParent() != null)
                            {
                                try
                                {
                                    EnemiesController.this.mSnowBrawlin.getScene().unregisterTouchArea(enemy);
                                    EnemiesController.this.mSnowBrawlin.getEnemiesEntity().detachChild(enemy.getTarget());
                                    EnemiesController.this.mSnowBrawlin.getEnemiesEntity().detachChild(enemy.getSnowBall());
                                    EnemiesController.this.mSnowBrawlin.getEnemiesEntity().detachChild(enemy);
                                } catch (Exception e)
                                {
                                    SBLog.i(e.getMessage());
                                }

                            }
                        }

                        mBigEnemies.clear();
                        mBigEnemies = null;
                        System.gc();
                    }
                    // Without a handler, the next startEnemies creates a new timer and loads a
                    // level again from the level manager, whose level is cleared just below.
                    mTimerHandler = null;
                    mCurrentLevel = null;
                    mSnowBrawlin.getLevelManager().setGameLevel(null);
                    mCurrentSmallEnemyIndex = 0;
                    mCurrentBigEnemyIndex = 0;
                    mEnemyKillingCounter = 0;
                    mSnowBrawlin.getPlayer().resetPlayerStat();
                    System.gc();
                    System.gc();
                } catch (Exception e)
                {
                } finally
                {
                    // In finally so the main menu is requested even when teardown throws.
                    mSnowBrawlin.getSBHud().setShowMainMenu(true);

                }

            }

        }

        );
    }

    /**
     * Cycles 1, 2, 3, then back to 1 on the following call.
     */
    public void increaseEnemyOccurrence() {
        if (mAllowedEnemy < MAX__ENEMY_OCCURRENCE) {
            mAllowedEnemy++;

        } else {
            mAllowedEnemy = 1;
        }
    }

    /**
     * Stop enemies.
     */
    public void stopEnemies()
    {
        setTimerStart(false);
        // The handler and all counters are kept, so a later startEnemies resumes the same level at
        // the same spawn index.
        mSnowBrawlin.getScene().unregisterUpdateHandler(mTimerHandler);
    }

    /**
     * The array is stored by reference, so later writes through either reference are seen by both.
     */
    public void setEnemyPositions(boolean[] pEnemyPositions)
    {
        this.mEnemyPositions = pEnemyPositions;
    }

    public boolean[] getEnemyPositions()
    {
        return mEnemyPositions;
    }

    public void resetEnemyPositions()
    {
        for (int i = 0; i < mEnemyPositions.length; i++)
        {
            mEnemyPositions[i] = false;
        }
    }

    public void setEnemyPostionFilled(int pIndex)
    {
        mEnemyPositions[pIndex] = true;
    }

    public void setEnemyPostionEmpty(int pIndex)
    {
        mEnemyPositions[pIndex] = false;
    }

    private boolean isEnemyAlreadyExist(int pIndex)
    {
        return mEnemyPositions[pIndex];
    }

    /**
     * Returns the index when the slot is free and -1 when taken; getNextPosition relies on that
     * negative value, and every probe is logged.
     */
    public int getFreeEnemyPosition(int pIndex)
    {
        SBLog.i("Index:" + pIndex);
        if (isEnemyAlreadyExist(pIndex))
        {
            return -1;
        }
        return pIndex;

    }

    /**
     * The callback overwrites this value with ENEMY_DELAY_TIME on every tick, so a value set here
     * lasts only until then.
     */
    public void setTimerActiveTime(float pTimerNextActiveTime)
    {
        this.mTimerNextActiveTime = pTimerNextActiveTime;
    }

    public float getTimerActiveTime()
    {
        return mTimerNextActiveTime;
    }

    /**
     * Sets the timer start.
     * 
     * @param pIsTimerStart
     *            the new timer start
     */
    public void setTimerStart(boolean pIsTimerStart)
    {
        // Only records the flag; registering and unregistering the timer happen in startEnemies
        // and stopEnemies.
        this.isTimerStart = pIsTimerStart;
    }

    /**
     * Checks if is timer start.
     * 
     * @return true, if is timer start
     */
    public boolean isTimerStart()
    {
        return isTimerStart;
    }

    public void setCurrentLevel(GameLevel pCurrentLevel)
    {
        this.mCurrentLevel = pCurrentLevel;
    }

    public GameLevel getCurrentLevel()
    {
        return mCurrentLevel;
    }

    /**
     * Level completion depends on this counter reaching the small enemy count, and this setter is
     * the only way it rises.
     */
    public void setEnemyKillingCounter(int mEnemyKillingCounter)
    {
        this.mEnemyKillingCounter = mEnemyKillingCounter;
    }

    public int getEnemyKillingCounter()
    {
        return mEnemyKillingCounter;
    }

}
