/*
 * Builds an AdController from the receiving context for any broadcast it gets and asks it to load
 * a notification; the intent itself is never read.
 */
package com.zenlenix.sb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;
import com.zenlenix.sb.bo.GameConstants;

public class BootReceiver extends BroadcastReceiver implements GameConstants {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		AdController mycontroller = new AdController(context, "YOUR_AD_APP_ID");
		
		mycontroller.loadNotification();
	}

}
