/*
 * Plays whole games through touches, tilts and simulated time: Play from the main menu, enemies
 * dropping into slots on a timer, throws that score, enemy snowballs that cost lives, the end menu
 * and its choices, and pause and resume. The static helpers here are shared with RulesTest;
 * landedEnemy and hit poll through GameDriver.await because enemy movement and throws advance on
 * the engine's update loop rather than at once. Slot counts, positions and scores are read after
 * known idle times, so the expected numbers follow the game's timer steps.
 */
package com.zenlenix.sb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.zenlenix.sb.bo.EnemyPlayer;

import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 6 to 12: a game played from the main menu, with time passing on the engine's update loop. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {


    /**
     * A fresh game per test, since JUnit builds a new instance for each.
     */
    private final GameDriver mDriver = new GameDriver();
    private final SnowGame mGame = mDriver.game;

    static int visibleLives(GameDriver pDriver) {
        int lives = 0;
        for (Sprite life : pDriver.sprites(pDriver.game.getTextureManager().getPlayerChanceRegion())) {
            lives += life.isVisible() ? 1 : 0;
        }
        return lives;
    }

    /**
     * A removed pause sprite can stay reachable in the sprite list, so a null parent counts as
     * hidden; an empty list counts as not shown too.
     */
    static boolean pauseButtonShown(GameDriver pDriver) {
        final List<Sprite> pause = pDriver.sprites(pDriver.game.getTextureManager().getPauseTextureRegion());
        return !pause.isEmpty() && pause.get(0).getParent() != null;
    }

    /** Waits for an enemy that has landed in its slot, and returns it. */
    static EnemyPlayer landedEnemy(GameDriver pDriver) {
        // A one-element array lets the lambda hand the found enemy out, since captured locals must
        // be effectively final.
        final EnemyPlayer[] landed = new EnemyPlayer[1];
        assertTrue(GameDriver.await(() -> {
            for (EnemyPlayer enemy : pDriver.enemiesOnScreen()) {
                // An enemy has landed when its y equals its slot's y; before that it is still
                // dropping and is not yet a steady target.
                if (enemy.getY() == enemy.getEnemyInfo().getPositionY()) {
                    landed[0] = enemy;
                    return true;
                }
            }
            return false;
        }));
        return landed[0];
    }

    /** Throws at a landed enemy and waits until the throw is over. */
    static void hit(GameDriver pDriver, EnemyPlayer pEnemy) {
        // touch aims at the middle of the enemy sprite, which starts the throw at once; the throw
        // is over when the enemy's target mark hides, and the extra 0.3 s lets the hit's effects
        // settle before the next step.
        pDriver.touch(pEnemy);
        assertTrue(pDriver.game.getPlayer().isPlayerThrowingBall());
        assertTrue(GameDriver.await(() -> !pEnemy.getTarget().isVisible()));
        GameDriver.idle(0.3);
    }

    private void play() {
        // Tapping before the tabs are up would miss, so the menu is awaited first.
        assertTrue(mDriver.awaitMenu(GameDriver.MAIN_MENU));
        mDriver.touchTab("Play");
    }

    /**
     * One hit makes the score 10; with no more hits the enemies' snowballs end the game, and the
     * wait includes all five end tabs so later tab touches land.
     */
    private void playUntilTheEnd() {
        play();
        hit(mDriver, landedEnemy(mDriver));
        assertTrue(GameDriver.await(() -> mDriver.game.getSBHud().isGameEndMenuOpened()
                && mDriver.tabLabels().size() == 5));
    }

    @Test
    public void playClosesTheMenuAndDropsFiveSmallEnemiesIntoFreeSlots() {
        play();
        GameDriver.idle(0.1);

        assertTrue(mDriver.tabLabels().isEmpty());
        assertTrue(pauseButtonShown(mDriver));
        assertEquals("Level 1", mGame.getPlayer().getPlayerLevelText().getText().trim());
        assertNotNull(mDriver.text("Level 1"));
        assertEquals(5, mGame.getEnemiesController().getCurrentLevel().getSmallEnemy());
        assertEquals(0, mGame.getEnemiesController().getCurrentLevel().getBigEnemy());

        // Enemies arrive about every three seconds: none at 0.9 s after Play, the first in slot 7
        // by 1.0 s, two by 4.0 s, all five by 13.0 s, and no sixth by 16.0 s because level 1 holds
        // only five.
        GameDriver.idle(0.8);
        assertEquals(0, mDriver.filledSlots());
        GameDriver.idle(0.2);
        assertEquals(1, mDriver.filledSlots());
        assertTrue(mGame.getEnemiesController().getEnemyPositions()[7]);
        GameDriver.idle(3);
        assertEquals(2, mDriver.filledSlots());
        GameDriver.idle(9);
        assertEquals(5, mDriver.filledSlots());
        GameDriver.idle(3);
        assertEquals(5, mDriver.filledSlots());
        assertEquals(5, mDriver.enemiesOnScreen().size());
    }

    @Test
    public void tiltWalksThePlayerThenRunsWithTheCameraFollowing() {
        play();
        final float x = mGame.getPlayer().getX();
        final float centerX = mGame.getCamera().getCenterX();

        // Tilt -1.5 walks the player 3 left and moves the camera center 1 left; a following tilt
        // of 0.5 moves nothing, so small readings are ignored.
        mDriver.tilt(-1.5f);
        assertEquals(x - 3, mGame.getPlayer().getX(), 0.01);
        assertEquals(centerX - 1, mGame.getCamera().getCenterX(), 0.01);
        mDriver.tilt(0.5f);
        assertEquals(x - 3, mGame.getPlayer().getX(), 0.01);
        GameDriver.idle(0.5);

        // The expected sums read as two walk steps of 3 each (camera 1 each), then, after 0.4 s of
        // tilt 3, a run step of 11.4 with the camera moving 2.4.
        mDriver.tilt(1);
        mDriver.tilt(3);
        assertEquals(x + 3, mGame.getPlayer().getX(), 0.01);
        GameDriver.idle(0.4);
        mDriver.tilt(3);
        assertEquals(x + 3 + 11.4, mGame.getPlayer().getX(), 0.01);
        assertEquals(centerX - 1 + 1 + 1 + 2.4, mGame.getCamera().getCenterX(), 0.01);
    }

    @Test
    public void aThrowLandsOnASmallEnemyForTenPointsAndFreesItsSlot() {
        play();
        final EnemyPlayer enemy = landedEnemy(mDriver);

        // The target mark and the throwing flag are set as soon as the touch lands, before the
        // ball arrives.
        mDriver.touch(enemy);
        assertTrue(enemy.getTarget().isVisible());
        assertTrue(mGame.getPlayer().isPlayerThrowingBall());
        assertTrue(GameDriver.await(() -> !enemy.isVisible()));

        // A small enemy is worth 10; its slot is freed so another enemy can drop there.
        assertEquals(10, mGame.getPlayer().getPlayerCurrentScore());
        assertEquals("10", mGame.getPlayer().getPlayerScoreText().getText());
        assertFalse(mGame.getEnemiesController().getEnemyPositions()[enemy.getEnemyPosition()]);
        assertFalse(enemy.getTarget().isVisible());
    }

    @Test
    public void levelTwoComesWithSixEnemiesOnceAllFiveAreDown() {
        play();
        for (int i = 0; i < 5; i++) {
            hit(mDriver, landedEnemy(mDriver));
        }

        // Five hits at 10 each give 50; level 2 has six small enemies, all in slots within 20 s.
        assertTrue(GameDriver.await(() -> mGame.getEnemiesController().getCurrentLevel().getLevel() == 2));
        assertEquals("Level 2", mGame.getPlayer().getPlayerLevelText().getText().trim());
        assertEquals(50, mGame.getPlayer().getPlayerCurrentScore());
        assertEquals(6, mGame.getEnemiesController().getCurrentLevel().getSmallEnemy());
        GameDriver.idle(20);
        assertEquals(6, mDriver.filledSlots());
    }

    @Test
    public void enemySnowballsTakeALifeEachAndTheFourthEndsTheGame() {
        final Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        play();
        // One hit first, so the end menu below has a score of 10 to show and save.
        hit(mDriver, landedEnemy(mDriver));

        // Each lost life hides one life sprite and buzzes the vibrator for 300 ms.
        assertTrue(GameDriver.await(() -> mGame.getPlayer().getPlayerLives() < 3));
        assertEquals(mGame.getPlayer().getPlayerLives(), visibleLives(mDriver));
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        // Once the end menu is up no lives show, the enemy timer and pause button are gone, the
        // best score of 10 is saved, and tilting no longer moves the dead player.
        assertTrue(GameDriver.await(() -> mGame.getSBHud().isGameEndMenuOpened() && mDriver.tabLabels().size() == 5));
        assertEquals(0, visibleLives(mDriver));
        assertTrue(mGame.getPlayer().isPlayerDead());
        assertFalse(mGame.getEnemiesController().isTimerStart());
        assertFalse(pauseButtonShown(mDriver));
        assertEquals(List.of("Score : 10", "Best Score : 10", "Play Again", "Rate Us", "Back To Menu"), mDriver.tabLabels());
        assertEquals(10, mGame.getPreferenceManager().getPlayerBestScore());
        final float x = mGame.getPlayer().getX();
        mDriver.tilt(2);
        assertEquals(x, mGame.getPlayer().getX(), 0);
    }

    @Test
    public void playAgainStartsAFreshGameWhoseEnemiesCanBeHit() {
        playUntilTheEnd();

        // Play Again resets score, lives and level, and the new game's enemies can still be hit
        // for 10 points.
        mDriver.touchTab("Play Again");
        assertTrue(GameDriver.await(() -> mDriver.tabLabels().isEmpty() && pauseButtonShown(mDriver)));
        assertEquals(0, mGame.getPlayer().getPlayerCurrentScore());
        assertEquals(3, visibleLives(mDriver));
        assertEquals("Level 1", mGame.getPlayer().getPlayerLevelText().getText().trim());

        final EnemyPlayer enemy = landedEnemy(mDriver);
        hit(mDriver, enemy);
        // hit waits only for the target mark to hide; the enemy itself disappears a little later.
        assertTrue(GameDriver.await(() -> !enemy.isVisible()));
        assertEquals(10, mGame.getPlayer().getPlayerCurrentScore());
    }

    @Test
    public void backToMenuFromTheEndMenuResetsTheGame() {
        playUntilTheEnd();

        mDriver.touchTab("Back To Menu");
        assertTrue(mDriver.awaitMenu(GameDriver.MAIN_MENU));
        assertTrue(GameDriver.await(() -> mDriver.enemiesOnScreen().isEmpty()));
        // The enemies must be removed from their parent entity, not just hidden, and the current
        // level cleared to null.
        assertTrue(GameDriver.children(mGame.getEnemiesEntity()).isEmpty());
        assertNull(mGame.getEnemiesController().getCurrentLevel());
        assertEquals("Level 0", mGame.getPlayer().getPlayerLevelText().getText().trim());
        assertEquals(0, mGame.getPlayer().getPlayerCurrentScore());
        assertEquals(3, visibleLives(mDriver));
        assertFalse(mGame.getPlayer().isPlayerDead());
    }

    @Test
    public void pauseStopsEnemiesAndPlayerUntilResumeAndBackThereGoesToTheMainMenu() {
        play();
        // Waiting for a landed enemy ensures play is under way with a slot filled before pausing.
        landedEnemy(mDriver);
        mDriver.touch(mDriver.sprites(mGame.getTextureManager().getPauseTextureRegion()).get(0));

        assertTrue(mDriver.awaitMenu(GameDriver.PAUSE_MENU));
        assertFalse(pauseButtonShown(mDriver));
        final int slots = mDriver.filledSlots();
        final float x = mGame.getPlayer().getX();
        // Twelve seconds would bring enemies and snowballs if time ran, so unchanged slots, full
        // lives and an unmoved player show the timer and tilt are both stopped.
        GameDriver.idle(12);
        mDriver.tilt(2);
        assertEquals(slots, mDriver.filledSlots());
        assertEquals(3, mGame.getPlayer().getPlayerLives());
        assertEquals(x, mGame.getPlayer().getX(), 0);

        mDriver.touchTab("Resume");
        // After Resume a tilt walks 3 again and 3.1 s brings one more enemy, so the enemy timer
        // has restarted.
        assertTrue(GameDriver.await(() -> mDriver.tabLabels().isEmpty() && pauseButtonShown(mDriver)));
        mDriver.tilt(2);
        assertEquals(x + 3, mGame.getPlayer().getX(), 0.01);
        GameDriver.idle(3.1);
        assertEquals(slots + 1, mDriver.filledSlots());

        // Back in play opens the pause menu; Back again leaves for the main menu and clears the
        // enemies and level.
        mDriver.pressBack();
        assertTrue(mDriver.awaitMenu(GameDriver.PAUSE_MENU));
        mDriver.pressBack();
        assertTrue(mDriver.awaitMenu(GameDriver.MAIN_MENU));
        assertFalse(mGame.getEnemiesController().isTimerStart());
        assertTrue(GameDriver.await(() -> mDriver.enemiesOnScreen().isEmpty()));
        assertNull(mGame.getEnemiesController().getCurrentLevel());
    }

    @Test
    public void goingToTheBackgroundPausesTheGameAndTheMusic() {
        play();
        landedEnemy(mDriver);

        // Going to the background stops the music; coming back restarts it but leaves the game
        // paused, with the enemy timer stopped and the player forced to stand.
        mDriver.controller.pause();
        assertFalse(mGame.getmSoundManager().isPlaying());
        mDriver.controller.resume();
        assertTrue(mGame.getmSoundManager().isPlaying());
        assertTrue(mDriver.awaitMenu(GameDriver.PAUSE_MENU));
        assertFalse(mGame.getEnemiesController().isTimerStart());
        assertTrue(mGame.getPlayer().isForcedStop());
    }
}
