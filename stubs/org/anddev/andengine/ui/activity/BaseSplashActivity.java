/*
 * Stand-in for AndEngine's BaseSplashActivity: shows its image, scaled from one factor to another
 * over the splash duration, then starts the follow-up activity and finishes.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseSplashActivity extends BaseGameActivity {

	private IBitmapTextureAtlasSource mSplashSource;
	private TextureRegion mSplashTextureRegion;

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected float getSplashScaleFrom() {
		return 1;
	}

	protected float getSplashScaleTo() {
		return 1;
	}

	@Override
	public Engine onLoadEngine() {
		mSplashSource = onGetSplashTextureAtlasSource();
		final int width = mSplashSource.getWidth();
		final int height = mSplashSource.getHeight();
		return new Engine(new EngineOptions(true, getScreenOrientation(), new RatioResolutionPolicy(width, height),
				new Camera(0, 0, width, height)));
	}

	@Override
	public void onLoadResources() {
		// The atlas is exactly the image's size, while AndEngine's splash rounds each side up to a
		// power of two, as its atlases require.
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(mSplashSource.getWidth(), mSplashSource.getHeight(),
				TextureOptions.DEFAULT);
		mSplashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, mSplashSource, 0, 0);
		getEngine().getTextureManager().loadTexture(atlas);
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();
		final Sprite splash = new Sprite(0, 0, mSplashTextureRegion);
		splash.setScale(getSplashScaleFrom());
		splash.registerEntityModifier(new ScaleModifier(getSplashDuration(), getSplashScaleFrom(), getSplashScaleTo()));
		scene.attachChild(splash);
		return scene;
	}

	@Override
	public void onLoadComplete() {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(BaseSplashActivity.this, getFollowUpActivity()));
				finish();
			}
		}, (long) (getSplashDuration() * 1000));
	}
}
