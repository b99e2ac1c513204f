/*
 * Stand-in for the Heyzap SDK (not served by any registry here): only logs its calls.
 */
package com.heyzap.sdk;

import android.content.Context;
import android.util.Log;

public class HeyzapLib {

	public static void load(Context pContext) {
		Log.i("HeyzapLib", "load");
	}
}
