/*
 * Stand-in for the Flurry analytics SDK (not served by any registry here): only logs its calls.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context pContext, String pApiKey) {
		Log.i(TAG, "onStartSession");
	}

	public static void onEndSession(Context pContext) {
		Log.i(TAG, "onEndSession");
	}

	public static void onEvent(String pEvent) {
		Log.i(TAG, "onEvent " + pEvent);
	}
}
