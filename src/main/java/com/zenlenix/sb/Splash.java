/*
 * Shows the asset image gfx/splash.png as a landscape splash screen for three seconds and then
 * starts SnowGame. BaseSplashActivity calls each override here to read these settings, and each of
 * them returns a fixed value.
 */
package com.zenlenix.sb;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

/**
 * Splash screen shown before the game starts
 */
public class Splash extends BaseSplashActivity {

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		// Reads a field declared below; field initializers run when the object is constructed,
		// before the base class asks for this.
		return this.nextActivity;
	}

	private final String backgroundImage = "gfx/splash.png";
	private final int SPLASH_DURATION_SEC = 3;
	private final Class<? extends Activity> nextActivity = SnowGame.class;
	private final EngineOptions.ScreenOrientation screenOrientation = EngineOptions.ScreenOrientation.LANDSCAPE;

	
	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseSplashActivity#getScreenOrientation()
	 */
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return this.screenOrientation;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseSplashActivity#getSplashDuration()
	 */
	@Override
	protected float getSplashDuration() {
		// The int constant widens to the float the base class expects, so the splash lasts 3.0
		// seconds.
		return this.SPLASH_DURATION_SEC;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseSplashActivity#onGetSplashTextureAtlasSource()
	 */
	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
		return new AssetBitmapTextureAtlasSource(this, backgroundImage);
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseSplashActivity#getSplashScaleFrom()
	 */
	@Override
	protected float getSplashScaleFrom() {
		// Starting at scale 0 and ending at 1 makes the image grow from nothing to its natural
		// size while the splash is shown.
		return 0;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseSplashActivity#getSplashScaleTo()
	 */
	@Override
	protected float getSplashScaleTo() {
		return 1;
	}
}
