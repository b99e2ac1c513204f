/*
 * Stand-in for AndEngine's Engine, headless: nothing is drawn, but time runs. Once started it
 * updates about every 16 ms on the main looper (the update thread here) with the real elapsed
 * time: first the runnables queued by runOnUpdateThread (from any thread), then the scene and the
 * camera's HUD. Touches on the view are mapped from view pixels to the camera, then go to the HUD
 * and, if it does not take them, to the scene.
 */
package org.anddev.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

public class Engine implements View.OnTouchListener, SensorEventListener {

	private static final long UPDATE_INTERVAL_MILLISECONDS = 16;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager;
	private final ConcurrentLinkedQueue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Each tick runs on the main looper and reschedules itself 16 ms later while running, taking
	 * elapsed time from SystemClock.uptimeMillis; AndEngine's Engine instead ticks in a loop on
	 * its own update thread, with no fixed interval.
	 */
	private final Runnable mUpdateRunnable = new Runnable() {
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastUpdateMilliseconds) / 1000f);
			mLastUpdateMilliseconds = now;
			if (mRunning) {
				mHandler.postDelayed(this, UPDATE_INTERVAL_MILLISECONDS);
			}
		}
	};
	private Scene mScene;
	private boolean mRunning;
	private long mLastUpdateMilliseconds;
	private IAccelerometerListener mAccelerometerListener;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
		mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		if (mMusicManager == null) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return mMusicManager;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastUpdateMilliseconds = SystemClock.uptimeMillis();
			mHandler.postDelayed(mUpdateRunnable, UPDATE_INTERVAL_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mUpdateRunnable);
	}

	protected void onUpdate(float pSecondsElapsed) {
		for (int i = mUpdateThreadRunnables.size(); i > 0; i--) {
			mUpdateThreadRunnables.poll().run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		if (mCamera.hasHUD()) {
			mCamera.getHUD().onUpdate(pSecondsElapsed);
		}
	}

	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		if (!mRunning) {
			return false;
		}
		final float x = pMotionEvent.getX() * mCamera.getWidth() / pView.getWidth();
		final float y = pMotionEvent.getY() * mCamera.getHeight() / pView.getHeight();
		if (mCamera.hasHUD() && mCamera.getHUD().onSceneTouchEvent(new TouchEvent(x, y, pMotionEvent))) {
			return true;
		}
		if (mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(mCamera.getMinX() + x, mCamera.getMinY() + y, pMotionEvent));
		}
		return true;
	}

	public boolean enableAccelerometerSensor(Context pContext, IAccelerometerListener pAccelerometerListener) {
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		mAccelerometerListener = pAccelerometerListener;
		return sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public void onSensorChanged(SensorEvent pEvent) {
		if (mRunning && pEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			mAccelerometerListener.onAccelerometerChanged(new AccelerometerData(pEvent.values));
		}
	}

	/**
	 * This stub ignores accuracy changes, whereas AndEngine, while running, records the new
	 * accuracy and passes the accelerometer data on to its listener.
	 */
	public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
	}
}
