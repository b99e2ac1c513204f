/*
 * Checks the app's start-up under Robolectric: the launcher activity hands off to the game after a
 * timed delay, the game's first frame shows the field, the player and the main menu, a saved music
 * setting is honoured at start, and a boot broadcast reaches its receiver. Time moves only through
 * GameDriver.idle, which runs the main looper's delayed work, so each check reads state after a
 * known amount of simulated time.
 */
package com.zenlenix.sb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 1, 2 and 14: the launch through Splash, the game screen, the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Its shadow records the activities started from it, and its preferences are where the game
     * reads the saved music flag.
     */
    private final Application mApplication = RuntimeEnvironment.getApplication();

    @Test
    public void splashStartsSnowGameAfterThreeSecondsAndFinishes() {
        // The intent matches a tap on the launcher icon, so Splash is built as the system would
        // start it.
        final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(mApplication, Splash.class);
        final Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();

        // Checking at 2.9 s and again at 3.1 s brackets the handoff: nothing may be started
        // before, and exactly one SnowGame start is queued after.
        GameDriver.idle(2.9);
        assertNull(shadowOf(mApplication).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        GameDriver.idle(0.2);
        final Intent started = shadowOf(mApplication).getNextStartedActivity();
        assertEquals(SnowGame.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric only records a start, so the recorded intent is fed back to build the game
        // it names.
        final SnowGame game = Robolectric.buildActivity(SnowGame.class, started).setup().get();
        GameDriver.idle(0.1);
        assertTrue(game.getSBHud().isMainMenuOpened());
        assertEquals("Play", game.getSBHud().getChangeableTextsUp().get(0).getText());
    }

    @Test
    public void snowGameShowsTheFieldThePlayerAndTheMainMenu() {
        final GameDriver driver = new GameDriver();
        final SnowGame game = driver.game;

        // awaitMenu polls instead of checking once, because the tabs reach the HUD over several
        // steps.
        assertTrue(driver.awaitMenu(GameDriver.MAIN_MENU));
        assertEquals(game.getScene(), game.getBackground().getParent());
        assertEquals(350, game.getPlayer().getX(), 0);
        assertEquals(360, game.getPlayer().getY(), 0);
        assertEquals("Level 0", game.getPlayer().getPlayerLevelText().getText().trim());
        assertEquals("0", game.getPlayer().getPlayerScoreText().getText().trim());
        // Lives are counted as visible chance sprites, since hidden ones stay in the entity tree.
        int lives = 0;
        for (Sprite life : driver.sprites(game.getTextureManager().getPlayerChanceRegion())) {
            lives += life.isVisible() ? 1 : 0;
        }
        assertEquals(3, lives);
        assertEquals(View.VISIBLE, game.findViewById(R.id.game_ad).getVisibility());
        assertTrue(game.getmSoundManager().isPlaying());
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").get(0).msg.startsWith("onStartSession"));
    }

    @Test
    public void musicSavedOffStaysOffOnStart() {
        // commit writes at once, so the OFF flag is stored before the game below is created and
        // reads it.
        mApplication.getSharedPreferences("SB_PREF", Context.MODE_PRIVATE).edit().putBoolean("SB_STATUS", false).commit();

        assertFalse(new GameDriver().game.getmSoundManager().isPlaying());
    }

    @Test
    public void bootCompletedHasTheAdControllerLoadItsNotification() {
        // sendBroadcast only queues delivery; the idle lets the receiver run before its single log
        // line is counted.
        mApplication.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        GameDriver.idle(0.1);

        assertEquals(1, ShadowLog.getLogsForTag("AdController").size());
        assertTrue(ShadowLog.getLogsForTag("AdController").get(0).msg.startsWith("loadNotification"));
    }
}
