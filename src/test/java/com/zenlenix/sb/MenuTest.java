/*
 * Drives the menu boards by touch as a player would: a tab is tapped through GameDriver, the test
 * waits until the board's last line and its cancel sprite exist, then reads the texts and ON/OFF
 * values drawn on the HUD or scene. Side effects are checked through shared preferences, the
 * vibrator shadow and the application's started-activity record. Coverage runs over the Options
 * and Instructions boards, the two market tabs, and how Back and a trip to the background treat
 * boards and the activity.
 */
package com.zenlenix.sb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;

import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3, 4, 5 and 13: the boards, the market links and the Back key, by touch from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {


    private final Application mApplication = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly launched game
     * sitting on the main menu.
     */
    private final GameDriver mDriver = new GameDriver();

    /**
     * The cancel button is found by its texture region; an empty list means no board is open,
     * reported as null so await can poll for it.
     */
    private Sprite cancel() {
        final List<Sprite> cancel = mDriver.sprites(mDriver.game.getTextureManager().getCancelButtonTextureRegion());
        return cancel.isEmpty() ? null : cancel.get(0);
    }

    /**
     * Waiting for both the last line and the cancel sprite means the whole board is built before
     * the test reads or touches it.
     */
    private void openBoard(String pTab, String pLastLine) {
        mDriver.touchTab(pTab);
        assertTrue(GameDriver.await(() -> mDriver.text(pLastLine) != null && cancel() != null));
    }

    @Test
    public void optionsBoardShowsTheStateAndCancelReopensTheMainMenu() {
        assertTrue(mDriver.awaitMenu(GameDriver.MAIN_MENU));
        // Sound is switched off in code before the board opens, so its OFF value shows the board
        // reads the current state, while music and vibration stay ON.
        mDriver.game.getmSoundManager().setSound(false);
        openBoard("Options", "Vibration");

        // While a board is up the tabs are off the HUD, so tabLabels is empty.
        assertTrue(mDriver.tabLabels().isEmpty());
        assertEquals("OFF", mDriver.optionValue("Sound").getText().trim());
        assertEquals("ON", mDriver.optionValue("Music").getText().trim());
        assertEquals("ON", mDriver.optionValue("Vibration").getText().trim());

        mDriver.touch(cancel());
        assertTrue(mDriver.awaitMenu(GameDriver.MAIN_MENU));
        // Cancel removes the board's texts; the Rate Us touch then proves the restored tabs
        // respond again.
        assertEquals(null, mDriver.text("Sound"));
        mDriver.touchTab("Rate Us");
        assertNotNull(shadowOf(mApplication).getNextStartedActivity());
    }

    @Test
    public void optionValuesFlipSoundMusicAndVibration() {
        assertTrue(mDriver.awaitMenu(GameDriver.MAIN_MENU));
        openBoard("Options", "Vibration");
        final SharedPreferences preferences = mApplication.getSharedPreferences("SB_PREF", Context.MODE_PRIVATE);
        final Vibrator vibrator = (Vibrator) mApplication.getSystemService(Context.VIBRATOR_SERVICE);

        // Each value text is itself the touch target; two touches flip it OFF and back ON, and
        // each flip is checked both in the label and in the sound manager.
        mDriver.touch(mDriver.optionValue("Sound"));
        assertEquals("OFF", mDriver.optionValue("Sound").getText().trim());
        assertFalse(mDriver.game.getmSoundManager().isSound());
        mDriver.touch(mDriver.optionValue("Sound"));
        assertEquals("ON", mDriver.optionValue("Sound").getText().trim());
        assertTrue(mDriver.game.getmSoundManager().isSound());

        mDriver.touch(mDriver.optionValue("Music"));
        assertEquals("OFF", mDriver.optionValue("Music").getText().trim());
        assertFalse(mDriver.game.getmSoundManager().isPlaying());
        // The default passed is the opposite of the expected value, so the check fails if the key
        // was never written.
        assertFalse(preferences.getBoolean("SB_STATUS", true));
        // A second game built now must start silent, showing the OFF choice is saved where
        // start-up reads it.
        assertFalse(new GameDriver().game.getmSoundManager().isPlaying());
        mDriver.touch(mDriver.optionValue("Music"));
        assertEquals("ON", mDriver.optionValue("Music").getText().trim());
        assertTrue(mDriver.game.getmSoundManager().isPlaying());
        assertTrue(preferences.getBoolean("SB_STATUS", false));

        mDriver.touch(mDriver.optionValue("Vibration"));
        assertEquals("OFF", mDriver.optionValue("Vibration").getText().trim());
        assertFalse(mDriver.game.getmSoundManager().isVibrate());
        // Switching vibration off gives no buzz, while switching it back on gives a 300 ms buzz as
        // feedback.
        assertFalse(shadowOf(vibrator).isVibrating());
        mDriver.touch(mDriver.optionValue("Vibration"));
        assertEquals("ON", mDriver.optionValue("Vibration").getText().trim());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void instructionsBoardFromThePauseMenuShowsBothInstructionsAndCancelReturnsThere() {
        // Play then Back pauses the game, so the board opened next belongs to the pause menu and
        // cancel must return there rather than to the main menu.
        mDriver.touchTab("Play");
        mDriver.pressBack();
        assertTrue(mDriver.awaitMenu(GameDriver.PAUSE_MENU));
        openBoard("Instructions", mDriver.game.getString(R.string.throwing_instruction));

        assertNotNull(mDriver.text("Movement:"));
        assertNotNull(mDriver.text("Throwing:"));
        assertNotNull(mDriver.text(mDriver.game.getString(R.string.movement_instruction)));

        mDriver.touch(cancel());
        assertTrue(mDriver.awaitMenu(GameDriver.PAUSE_MENU));
        assertEquals(null, mDriver.text("Movement:"));
    }

    @Test
    public void rateUsAndOtherGamesOpenTheMarket() {
        assertTrue(mDriver.awaitMenu(GameDriver.MAIN_MENU));

        // Each market tab starts an ACTION_VIEW intent with a market URI: the first opens this
        // package's details page, the second a developer search.
        mDriver.touchTab("Rate Us");
        Intent intent = shadowOf(mApplication).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.zenlenix.sb", intent.getDataString());

        mDriver.touchTab("Other Games");
        intent = shadowOf(mApplication).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=\"Sample Games Studio\"", intent.getDataString());
    }

    @Test
    public void backClosesABoardToTheMenuUnderItThenFinishesTheGameWhichGoingToTheBackgroundDoesNot() {
        assertTrue(mDriver.awaitMenu(GameDriver.MAIN_MENU));
        openBoard("Options", "Vibration");

        // The first Back closes only the board; the game keeps running behind the main menu.
        mDriver.pressBack();
        assertTrue(mDriver.awaitMenu(GameDriver.MAIN_MENU));
        assertEquals(null, mDriver.text("Sound"));
        assertFalse(mDriver.game.isFinishing());
        // A pause and resume of the activity, as when it goes to the background, must neither
        // finish it nor lose the main menu.
        mDriver.controller.pause().resume();
        assertFalse(mDriver.game.isFinishing());
        assertTrue(mDriver.awaitMenu(GameDriver.MAIN_MENU));

        // With no board open, Back on the main menu finishes the activity.
        mDriver.pressBack();
        assertTrue(mDriver.game.isFinishing());
    }
}
