/*
 * Stand-in for the LeadBolt ad SDK's AdController (not served by any registry here): only logs its
 * calls; no ad service is rebuilt.
 */
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {

	private final String mSectionId;

	public AdController(Context pContext, String pSectionId) {
		mSectionId = pSectionId;
	}

	public void loadNotification() {
		Log.i("AdController", "loadNotification " + mSectionId);
	}
}
