/*
 * Supplies a shared random number source and static wrappers that start and end Flurry sessions
 * and log screen events.
 */
package com.zenlenix.utils;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.zenlenix.sb.SnowGame;

import java.util.Random;

public class Methods {

	public static final Random RANDOM_GENERATOR;
	
	static{
		RANDOM_GENERATOR = new Random();
	}
	
	 public static int getRandomNumber(int maxInt)
	 {
         // The result lies in 0 to maxInt-1; nextInt throws IllegalArgumentException if maxInt is
         // zero or negative.
         return RANDOM_GENERATOR.nextInt(maxInt);
	 }
	
	public static class FlurryIntegration{
		
		/**
		 * The screen event names below all start with this prefix.
		 */
		public static final String GAME_TAG ="<<SF>>";
		public static final String MAIN_MENU 			= GAME_TAG+"Snow Fight Main Menu";
		public static final String PAUSE_MENU 			= GAME_TAG+"Snow Fight Pause Menu";
		public static final String END_MENU 			= GAME_TAG+"Snow Fight End Menu";
		public static final String GAME_PLAY 			= GAME_TAG+"Snow Fight Game Play Screen";
		
		public static void startFlurrySession(SnowGame sonakshiRush){
			try {
				// Any exception from starting the session is caught and discarded, so the caller
				// continues without analytics.
				FlurryAgent.onStartSession(sonakshiRush,"YOUR_FLURRY_API_KEY");
			} catch (Exception e) {
			}
		}
		
		public static void terminateFlurrySession(Context context){
			try {
				FlurryAgent.onEndSession(context);
			} catch (Exception e) {
			}
		}
		/**
		 * Logs a name such as MAIN_MENU as a Flurry event.
		 */
		public static void manageEvent(String event){
			try {
				FlurryAgent.onEvent(event);
			} catch (Exception e) {
			}
		}
	}
}
