/*
 * Stand-in for the AdMob SDK's AdView (not served by any registry here): a plain view that only
 * logs the ads asked of it; no ad service is rebuilt.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void loadAd(AdRequest pAdRequest) {
		Log.i("AdView", "loadAd");
	}
}
