/*
 * Supplies a shared random number source and static wrappers around Flurry analytics calls for
 * session start, session end and named events. Each wrapper catches and discards any exception, so
 * an analytics error never reaches the calling game code.
 */
package com.zenlenix.sb.utils;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.zenlenix.sb.SnowGame;

import java.util.Random;

public class Methods {

    public static final Random RANDOM_GENERATOR = new Random();

    /**
     * Returns a value from 0 inclusive to pRange exclusive, so pRange must be positive; for
     * example, 3 yields 0, 1 or 2.
     */
    public static int getRandomNumber(int pRange){
        return RANDOM_GENERATOR.nextInt(pRange);
    }

    public static class FlurryIntegration{
        public static final String GAME_TAG = "<<SF>>";
        /**
         * Each screen name is GAME_TAG prepended to a fixed label.
         */
        public static final String MAIN_MENU = GAME_TAG +"Snow Fight Main Menu";
        public static final String GAME_PLAY = GAME_TAG +"Snow Fight Game Play Screen";
        public static final String END_MENU = GAME_TAG +"Snow Fight End Menu";
        public static final String PAUSE_MENU = GAME_TAG +"Snow Fight Pause Menu";


        public static void startFlurrySession(SnowGame pSnowBrawlin){
            try{
                FlurryAgent.onStartSession(pSnowBrawlin, "YOUR_FLURRY_API_KEY");
            }catch (Exception e){
            }
        }

        public static void terminateFlurrySession(Context context){
            try{
                FlurryAgent.onEndSession(context);
            }catch (Exception e){
            }
        }

        public static void manageEvent(String event){
            try{
                FlurryAgent.onEvent(event);
            }catch (Exception e){
            }
        }

    }
}
