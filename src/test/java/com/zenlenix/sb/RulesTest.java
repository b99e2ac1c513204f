/*
 * Pins the numeric rules beneath play by reaching into the game's controllers and value objects as
 * well as by touch: how each level's enemy count and big-enemy share grow, how slots are claimed
 * and waited for, what scale and position a slot gives, how many hits a big enemy takes, when a
 * best score is saved, and how throws and tilt interact. Several tests preset state, such as a
 * level or filled slots, before letting time run, so the result shows without playing through
 * earlier levels.
 */
package com.zenlenix.sb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlenix.sb.bl.EnemiesController;
import com.zenlenix.sb.bo.EnemyInfo;
import com.zenlenix.sb.bo.EnemyPlayer;
import com.zenlenix.sb.bo.GameLevel;
import com.zenlenix.sb.bo.Player;
import com.zenlenix.sb.managers.LevelManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the play rests on: level sizes, slots, scales, big enemies and the best score. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final GameDriver mDriver = new GameDriver();
    private final SnowGame mGame = mDriver.game;

    @Test
    public void eachLevelAddsOneEnemyAndOnePercentOfBigOnes() {
        // Each getGameLevel call advances the level, so the loop's six calls read levels 1 to 6 in
        // order.
        final LevelManager levels = new LevelManager(mGame);
        // Rows are level, total and big enemies, with small as total minus big; for example level
        // 3 has 7 enemies, 1 big and 6 small.
        final int[][] expected = { { 1, 5, 0 }, { 2, 6, 0 }, { 3, 7, 1 }, { 4, 8, 1 }, { 5, 9, 1 }, { 6, 10, 2 } };
        for (int[] level : expected) {
            final GameLevel gameLevel = levels.getGameLevel();
            assertEquals(level[0], gameLevel.getLevel());
            assertEquals(level[1], gameLevel.getTotalEnemy());
            assertEquals(level[2], gameLevel.getBigEnemy());
            assertEquals(level[1] - level[2], gameLevel.getSmallEnemy());
        }
    }

    @Test
    public void enemiesTakeAFreeSlotAndWaitWhileAllAreFilled() {
        final EnemiesController controller = mGame.getEnemiesController();
        mDriver.touchTab("Play");
        GameDriver.idle(1.1);
        assertTrue(controller.getEnemyPositions()[7]);
        // getFreeEnemyPosition returns -1 for a filled slot and the slot number itself for a free
        // one.
        assertEquals(-1, controller.getFreeEnemyPosition(7));
        assertEquals(3, controller.getFreeEnemyPosition(3));

        // Filling all 15 slots but slot 3 forces the next enemy there, at x 770.
        for (int slot = 0; slot < 15; slot++) {
            if (slot != 3) {
                controller.setEnemyPostionFilled(slot);
            }
        }
        GameDriver.idle(3);
        assertTrue(controller.getEnemyPositions()[3]);
        assertEquals(2, mDriver.enemiesOnScreen().size());
        assertEquals(770, mDriver.enemiesOnScreen().get(1).getEnemyInfo().getPositionX());

        // With every slot filled, 3 s brings no new enemy; freeing slot 0 lets the waiting enemy
        // drop into it.
        GameDriver.idle(3);
        assertEquals(2, mDriver.enemiesOnScreen().size());
        controller.setEnemyPostionEmpty(0);
        GameDriver.idle(3);
        assertEquals(3, mDriver.enemiesOnScreen().size());
        assertTrue(controller.getEnemyPositions()[0]);
    }

    @Test
    public void slotsSetTheScaleOfSmallEnemiesButNotOfBigOnes() {
        final EnemyInfo info = new EnemyInfo(1, 1, 0, 0, null, null, null, 0.5f, 10, 10);
        // Small enemies scale 0.5 in slots 0 to 5, 0.7 in 6 to 8 and 1 in 9 to 14; a big enemy is
        // 1 in any slot.
        final float[] smallScales = { 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.7f, 0.7f, 1, 1, 1, 1, 1, 1 };
        for (int slot = 0; slot < 15; slot++) {
            info.setEnemyPostion(slot, false);
            assertEquals(smallScales[slot], info.getScallingFactor(), 0);
            info.setEnemyPostion(slot, true);
            assertEquals(1, info.getScallingFactor(), 0);
        }
        // Slot 6 lies lower than slot 5, y 125 against 80, where the small scale changes from 0.5
        // to 0.7.
        info.setEnemyPostion(5, false);
        assertEquals(890, info.getPositionX());
        assertEquals(80, info.getPositionY());
        info.setEnemyPostion(6, false);
        assertEquals(440, info.getPositionX());
        assertEquals(125, info.getPositionY());
    }

    @Test
    public void aBigEnemyFromLevelThreeTakesThreeHitsForThirtyPoints() {
        final GameLevel levelTwo = new GameLevel();
        levelTwo.setEnemies(6, 16);
        // The prepared level 2 becomes the current one, so Play starts level 3, the first with a
        // big enemy.
        mGame.getLevelManager().setGameLevel(levelTwo);
        mDriver.touchTab("Play");
        GameDriver.idle(0.1);
        assertEquals(3, mGame.getEnemiesController().getCurrentLevel().getLevel());

        final EnemyPlayer[] big = new EnemyPlayer[1];
        assertTrue(GameDriver.await(() -> {
            for (EnemyPlayer enemy : mDriver.enemiesOnScreen()) {
                // A big enemy is the one with three lives; it must also have landed to be a steady
                // target.
                if (enemy.getEnemyInfo().getEnemyLives() == 3
                        && enemy.getY() == enemy.getEnemyInfo().getPositionY()) {
                    big[0] = enemy;
                }
            }
            return big[0] != null;
        }));
        final int score = mGame.getPlayer().getPlayerCurrentScore();
        PlayTest.hit(mDriver, big[0]);
        PlayTest.hit(mDriver, big[0]);
        // Two hits leave it one life, still visible and worth nothing yet; the third gives all 30
        // points at once.
        assertEquals(1, big[0].getEnemyInfo().getCurrentLives());
        assertTrue(big[0].isVisible());
        assertEquals(score, mGame.getPlayer().getPlayerCurrentScore());
        PlayTest.hit(mDriver, big[0]);
        assertTrue(GameDriver.await(() -> !big[0].isVisible()));
        assertEquals(score + 30, mGame.getPlayer().getPlayerCurrentScore());
    }

    @Test
    public void onlyAScoreAtOrAboveTheBestIsSavedAsTheBest() {
        mGame.getPreferenceManager().setPlayerBestScore(40);

        // A score of 30 against a best of 40 leaves 40 both in the tab and in storage; 50 replaces
        // it in both.
        mGame.getSBHud().showGameEndMenu(30, 40);
        assertTrue(mDriver.awaitMenu("Score : 30", "Best Score : 40", "Play Again", "Rate Us", "Back To Menu"));
        assertEquals(40, mGame.getPreferenceManager().getPlayerBestScore());

        mGame.getSBHud().showGameEndMenu(50, 40);
        assertTrue(mDriver.awaitMenu("Score : 50", "Best Score : 50", "Play Again", "Rate Us", "Back To Menu"));
        assertEquals(50, mGame.getPreferenceManager().getPlayerBestScore());
    }

    @Test
    public void theTiltIsIgnoredDuringAThrowAndOnlyOneThrowFliesAtATime() {
        mDriver.touchTab("Play");
        final EnemyPlayer enemy = PlayTest.landedEnemy(mDriver);
        final float x = mGame.getPlayer().getX();

        // Tilting and touching again during the throw neither moves the player nor starts a second
        // ball.
        mDriver.touch(enemy);
        mDriver.tilt(2);
        mDriver.touch(enemy);
        assertEquals(x, mGame.getPlayer().getX(), 0);
        final List<?> balls = GameDriver.children(mGame.getPlayerSnowBallEntity());
        assertEquals(1, balls.size());

        assertTrue(GameDriver.await(() -> !enemy.isVisible()));
        assertFalse(mGame.getPlayer().isPlayerThrowingBall());
        // Once the throw ends, tilt walks the player 3 again.
        mDriver.tilt(2);
        assertEquals(x + 3, mGame.getPlayer().getX(), 0.01);
    }

    @Test
    public void aHitDuringAThrowSpoilsNoThrowAndAnEnemyDueToThrowWhileDyingStillDies() {
        mDriver.touchTab("Play");
        final Player player = mGame.getPlayer();
        final EnemyPlayer first = PlayTest.landedEnemy(mDriver);
        // Its own ball lands on the player during the player's throw frames: that throw still flies.
        mDriver.touch(first);
        // Putting the enemy's visible ball on the player makes it hit now, while the player's own
        // throw is in flight.
        first.getSnowBall().setPosition(player.getX(), player.getY());
        first.getSnowBall().setVisible(true);
        assertTrue(GameDriver.await(() -> !first.isVisible()));
        // One life is lost (3 to 2), yet the player's throw still kills the enemy and clears its
        // target.
        assertEquals(2, player.getPlayerLives());
        assertFalse(first.getTarget().isVisible());

        // Killed during its own throw frames, the enemy keeps a ball it can throw when it comes back.
        final EnemyPlayer second = PlayTest.landedEnemy(mDriver);
        // Setting the enemy's clock to its throw delay makes it start a throw on a coming update;
        // the await holds until it is mid-throw.
        second.setCurrentTime(second.getEnemyInfo().getBallThrowingDelayed());
        assertTrue(GameDriver.await(second::isPlayerThrowingBall));
        // The hit is applied directly during its throw, and its ball must not be left moving.
        second.showPlayerSnowBallCollisionWithEnemy();
        assertTrue(GameDriver.await(() -> !second.isVisible()));
        assertFalse(second.getSnowBall().isBallMoving());

        final EnemyPlayer third = PlayTest.landedEnemy(mDriver);
        third.setCurrentTime(third.getEnemyInfo().getBallThrowingDelayed());
        // The third is hit right after its clock is set, before a throw begins; three small
        // enemies at 10 each make 30.
        third.showPlayerSnowBallCollisionWithEnemy();
        assertTrue(GameDriver.await(() -> !third.isVisible()));
        assertEquals(30, player.getPlayerCurrentScore());
    }

    @Test
    public void runningNeedsAFurtherTiltLeftThanRightAndStopsAtTheBackgroundsEdge() {
        mDriver.touchTab("Play");
        float x = mGame.getPlayer().getX();
        // Tilt -3 only walks, 3 per event, while tilt 3 already runs to the right; tilt -4 held
        // for 0.4 s runs at 11.4 per event.
        mDriver.tilt(-3);
        GameDriver.idle(0.4);
        mDriver.tilt(-3);
        assertEquals(x - 6, mGame.getPlayer().getX(), 0.01);
        mDriver.tilt(-4);
        GameDriver.idle(0.4);
        x = mGame.getPlayer().getX();
        mDriver.tilt(-4);
        assertEquals(x - 11.4, mGame.getPlayer().getX(), 0.01);

        // Two hundred tilt-5 events 0.02 s apart carry the player to the right limit, where a
        // further tilt moves neither player nor camera.
        for (int i = 0; i < 200; i++) {
            mDriver.tilt(5);
            GameDriver.idle(0.02);
        }
        x = mGame.getPlayer().getX();
        final float centerX = mGame.getCamera().getCenterX();
        mDriver.tilt(5);
        assertEquals(x, mGame.getPlayer().getX(), 0);
        assertEquals(centerX, mGame.getCamera().getCenterX(), 0);
        // The checks allow one step of slack, 11.4 for the player and 2.4 for the camera center,
        // since the last step may stop short of 1024.
        assertTrue(x + 100 >= 1024 - 11.4 && x + 100 < 1024 + 11.4);
        assertTrue(centerX >= 1024 - 400 && centerX < 1024 - 400 + 2.4);
    }
}
