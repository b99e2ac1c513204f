/*
 * Hosts the game as a layout-based AndEngine activity and owns the shared camera, scene,
 * background, player, entity layers, HUD and managers that other classes reach through its
 * getters. The engine drives setup in order: onLoadEngine builds the camera and engine,
 * onLoadResources loads sounds, textures and fonts and turns on the accelerometer, and onLoadScene
 * attaches the layers to the scene and installs the HUD on the camera. After that, tilt readings
 * move the player, while pause and the back key go through showGameMenu, which steps back through
 * the HUD's menus. The load callbacks create their objects only while the matching field is null,
 * so repeated calls reuse existing instances.
 */
package com.zenlenix.sb;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.heyzap.sdk.HeyzapLib;
import com.pad.android.xappad.AdController;
import com.zenlenix.sb.bl.EnemiesController;
import com.zenlenix.sb.bo.GameBackground;
import com.zenlenix.sb.bo.GameCamera;
import com.zenlenix.sb.bo.GameConstants;
import com.zenlenix.sb.bo.GameScene;
import com.zenlenix.sb.bo.HudConstants;
import com.zenlenix.sb.bo.Player;
import com.zenlenix.sb.managers.FontManager;
import com.zenlenix.sb.managers.LevelManager;
import com.zenlenix.sb.managers.PreferenceManager;
import com.zenlenix.sb.managers.SoundManager;
import com.zenlenix.sb.managers.TextureManager;
import com.zenlenix.sb.utils.Methods;
import com.zenlenix.sb.utils.SBLog;
import com.zenlenix.sb.views.SBHud;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * this class controls the game operations like handling the global
 * Camera, Scene, Entities, HUD etc.
 * such global entities are held by the main class, so all other classes can use the same
 * one instance of each entity. hence wrapper around all the manager classes 
 * this is main Manager class around all small manager classes 
 * 
 */
public class SnowGame extends LayoutGameActivity implements
									IAccelerometerListener,
									GameConstants{

	/**
	 * These two are created in onLoadResources, not at construction, so they stay null until the
	 * engine reaches that callback.
	 */
	private TextureManager mTextureManager = null;
	private FontManager mFontManager = null;
	/**
	 * Built as the activity object is constructed, so these managers already exist when onCreate,
	 * onPause and onResume use them.
	 */
	private SoundManager mSoundManager = new SoundManager(this);
	private PreferenceManager mPreferenceManager = new PreferenceManager(this); 
	private LevelManager mLevelManager = new LevelManager(this); 
	private EnemiesController mEnemiesController = new EnemiesController(this);
	
	/**
	 * onLoadScene fills these in, so code that runs before it sees null here.
	 */
	private SBHud mSbHud = null;
	private GameCamera mCamera = null;
	private GameScene mScene = null;
	private GameBackground mBackground = null;
	private Player  mPlayer = null;
	/**
	 * Empty container entities attached after the background and before the player, so children
	 * later added to them draw above the background and beneath the player.
	 */
	private Entity mEnemiesEntity = null;
	private Entity mPlayerSnowBallEntity = null;
	/**
	 * Kept as a field so the Runnable in showPlayAd can read it; it stays null if the layout has
	 * no view with the game_ad id.
	 */
	private AdView playAdView = null;
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		// Any exception from HeyzapLib.load is ignored, so the ad setup and super.onCreate below
		// still run.
		try {
			HeyzapLib.load(this);
		} catch (Exception e) {
		}
		try {
			adController();
		} catch (Exception e) {
			
		} 
		// Runs after the library and ad setup, so both happen before the superclass begins the
		// engine load callbacks.
		super.onCreate(pSavedInstanceState);
	}
	
	/**
	 * Uses the application context rather than the activity; onCreate catches whatever this
	 * throws.
	 */
	private void adController() throws Exception{
		
		AdController myController = new AdController(getApplicationContext(), "YOUR_AD_APP_ID");
		   myController.loadNotification();
	}

	@Override
	protected int getLayoutID() {
		// The layout holds the render surface named below and, when present, the game_ad view that
		// showPlayAd looks up.
		return R.layout.admob;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}
	
	
	/**
	 * Requests an ad first and then makes the view visible; the visibility change goes through
	 * runOnUiThread so it runs on the UI thread whichever thread calls this.
	 */
	private void showPlayAd(){
		playAdView = (AdView)this.findViewById(R.id.game_ad);
		if(playAdView!=null){
	    	playAdView.loadAd(new AdRequest());
	    	runOnUiThread(new Runnable(){

				@Override
				public void run() {
					playAdView.setVisibility(View.VISIBLE);
				}});
		}
	}
	
	@Override
	public void onLoadComplete() {
	}

	@Override
	public Engine onLoadEngine() {
		// create gameCamera if it is first time.
		if (mCamera == null) {
			// The camera starts at the origin with the constant size; onLoadScene later recentres
			// it on the background.
			mCamera = new GameCamera(0, 0, CAMERA_WIDTH,
										CAMERA_HEIGHT);
		}
		// set engine options
		final EngineOptions engineOptions = new EngineOptions(true,
															EngineOptions.ScreenOrientation.LANDSCAPE,
															new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
															mCamera);
		// Fullscreen (the true argument above) and a ratio policy keep the camera's aspect ratio
		// on any screen; music support has to be set on the options before the Engine is built
		// from them.
		engineOptions.setNeedsMusic(true);
		// Keeps screen on while the game is playing
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		// touch events are handled on the update thread
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		
		// engine options now set
		// create engine with passed engine option
		if (mEngine == null) {
			// An existing engine is returned as is, so options built on a later call are never
			// applied to it.
			mEngine = new Engine(engineOptions);
		}

		return mEngine;
	}

	@Override
	public void onLoadResources() {
		// Any sound failure is logged and skipped, so textures, fonts and the accelerometer still
		// load.
		try {
			if (mSoundManager == null) {
				mSoundManager = new SoundManager(this);
			}
			mSoundManager.loadSounds();
			mSoundManager.playSound();
			mSoundManager.playMusic();
		} catch (Exception e) {
			SBLog.e(e.getMessage());
		}
		
		// load game textures
		if (mTextureManager == null) {
			mTextureManager = new TextureManager(this);
		}
		// Textures must be loaded here because onLoadScene reads the background and player regions
		// from this manager.
		mTextureManager.loadTextures(mEngine);
		
		//load game fonts
		if (mFontManager == null) {
			mFontManager = new FontManager(this);
		}
		mFontManager.initializeFont(mEngine);
		
		// enable Accelerometer Sensor to smoothly move player 
		// accordingly
		enableAccelerometerSensor(this);
	}

	@Override
	public Scene onLoadScene() {
		// create mScene if its not created yet. 
		if (mScene == null) {
			mScene = new GameScene(this);
		}
		if (mBackground == null) {
			mBackground = new GameBackground(0, 0,
									mTextureManager.getBackgrondTextureRegion(),
									this);
			// Attached first, so it is drawn beneath every layer added after it.
			mScene.attachChild(mBackground);
		}
		
		if (mEnemiesEntity == null) {
			mEnemiesEntity = new Entity();
			mScene.attachChild(mEnemiesEntity);
		}
		if (mPlayerSnowBallEntity == null) {
			mPlayerSnowBallEntity = new Entity();
			mScene.attachChild(mPlayerSnowBallEntity);
		}
		// Centres the player horizontally and lifts it off the bottom edge by a fifth of its tile
		// height; for example, with an 800x480 camera and a 64x64 tile, x = (800 - 64) / 2 = 368
		// and y = 480 - (64 + 12) = 404, since 64 / 5 rounds down to 12.
		int x = (int) ((mCamera.getWidth() - mTextureManager
				.getPlayerTextureRegion().getTileWidth()) / 2);
		int y = (int) (mCamera.getHeight() - (mTextureManager
				.getPlayerTextureRegion().getTileHeight() + mTextureManager
				.getPlayerTextureRegion().getTileHeight() / 5));

		if (mPlayer == null) {
			mPlayer = new Player(x, y, 
									mTextureManager.getPlayerTextureRegion(),
									this);
			mScene.attachChild(mPlayer);
		}
		
		if (mCamera != null) {
			// Puts the camera's centre on the background's centre, so a background larger than the
			// camera shows its middle part.
			mCamera.setCenter(mBackground.getWidth() / 2,
								mBackground.getHeight() / 2);
		}
		try {
			// Ad failures are ignored so the HUD is still created and installed below.
			showPlayAd();
		} catch (Exception e) {
		}
		// The HUD is built and shown only once, starting with the snowfall and the main menu;
		// later calls keep whatever menu state it has.
		if (mSbHud == null) {
			mSbHud = new SBHud(this);
			mSbHud.showSnowFalling();
			mSbHud.showGameMainMenu();
		}
		
		// Avoids replacing a HUD the camera already has.
		if (!mCamera.hasHUD()) {
			mCamera.setHUD(mSbHud);
		}

		return mScene;
	}
	/*
	 * Pause the music and show the pause menu when the activity goes to the background
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// Only music that is playing is paused; showGameMenu(true) then opens the resume menu if a
		// game was in progress, and skips the actions meant for the back key.
		if (mSoundManager.isPlaying()) {
			mSoundManager.pauseMusic();
		}
		showGameMenu(true);
		super.onPause();
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		// Music restarts on resume whenever the saved background-music setting is on, whether or
		// not it was playing at pause.
		if (mPreferenceManager.getBackGroundMusicStatus()) {
			mSoundManager.playMusic();
		}
		super.onResume();
	}
	
	
	/* (non-Javadoc)
	 * @see org.anddev.andengine.sensor.accelerometer.IAccelerometerListener#onAccelerometerChanged(org.anddev.andengine.sensor.accelerometer.AccelerometerData)
	 */
	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		// Tilt moves the player only while it is not throwing, dead or force-stopped; the X
		// reading is truncated to an int, so readings between -1 and 1 give 0.
		if (!getPlayer().isPlayerThrowingBall()  && !getPlayer().isPlayerDead()
				&& !getPlayer().isForcedStop()) {
			mPlayer.movePlayer((int) pAccelerometerData.getX());
		}
	}
	
	/**
	 * Walks the HUD's menu state one step back, and the first matching branch wins. An options or
	 * instructions submenu over the main or resume menu returns to that menu; with no menu open
	 * and the game not ended, it opens the resume menu, stops enemies and hides the pause button.
	 * Only with a false flag (the back key) does an open resume menu fire the HUD's Back To Menu
	 * tab, and an open main menu restart enemies and close the activity. It returns true only in
	 * that last case, and false when there is no HUD.
	 */
	private boolean showGameMenu(boolean isGamePause){
		if (mSbHud != null) {
			if(mSbHud.isOptionMenuOpened() && mSbHud.isMainMenuOpened()){
				mSbHud.hideGameOptionsMenu();
				mSbHud.showGameMainMenu();
			}else if(mSbHud.isInstructionMenuOpened() && mSbHud.isResumeMenuOpened()){
				mSbHud.hideGameInstructionsMenu();
				mSbHud.showGameResumeMenu();
			}else if(mSbHud.isInstructionMenuOpened() && mSbHud.isMainMenuOpened()){
				mSbHud.hideGameInstructionsMenu();
				mSbHud.showGameMainMenu();
			}else if(mSbHud.isOptionMenuOpened() && mSbHud.isResumeMenuOpened()){
				mSbHud.hideGameOptionsMenu();
				mSbHud.showGameResumeMenu();
			}else if (!mSbHud.isMainMenuOpened() && !mSbHud.isResumeMenuOpened() && !mSbHud.isGameEndMenuOpened()) {
				mSbHud.showGameResumeMenu();
				getEnemiesController().stopEnemies();
				mSbHud.hidePauseBtn();
			}else if(mSbHud.isResumeMenuOpened() && !isGamePause){
				// Passed to the HUD as a press release on TAB_5, Back To Menu.
				mSbHud.tabPressedActionUP(HudConstants.TAB_5);
			}else if(mSbHud.isMainMenuOpened() && !isGamePause){
				getEnemiesController().restart();
				finish();
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void onStart() {
		// The session starts after super.onStart, and the main-menu event is logged on every
		// start, including a return from the background.
		super.onStart();
		//Flurry Start Session.
		Methods.FlurryIntegration.startFlurrySession(this);
		
		Methods.FlurryIntegration.manageEvent(Methods.FlurryIntegration.MAIN_MENU);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		//Flurry End Session
		Methods.FlurryIntegration.terminateFlurrySession(this);

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns true only when showGameMenu closes the activity; other keys return false
		// without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return showGameMenu(false);
			}
		return false;
	}
	
	public SBHud getSBHud() {
		return mSbHud;
	}

	public void setSBHud(SBHud mSbHud) {
		this.mSbHud = mSbHud;
	}

	public PreferenceManager getPreferenceManager() {
		return mPreferenceManager;
	}

	public void setPreferenceManager(PreferenceManager mPreferenceManager) {
		this.mPreferenceManager = mPreferenceManager;
	}

	public SoundManager getmSoundManager() {
		return mSoundManager;
	}

	public void setSoundManager(SoundManager mSoundManager) {
		this.mSoundManager = mSoundManager;
	}

	/**
	 * return initialized FontManager 
	 * @return object of FontManager
	 */
	public FontManager getFontManager() {
		return mFontManager;
	}

	/**
	 * set FontManager object
	 * @param mFontManager
	 */
	public void setFontManager(FontManager mFontManager) {
		this.mFontManager = mFontManager;
	}
	
	/***
	 * return initialized TextureManger
	 * @return object of TextureManager
	 */
	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	/**
	 * set TextureManager Object
	 * @param mTextureManager
	 */
	public void setTextureManager(TextureManager mTextureManager) {
		this.mTextureManager = mTextureManager;
	}
	
	/***
	 * returns GameCamera Object 
	 * @return initialized GameCamera mCamera
	 */
	public GameCamera getCamera() {
		return mCamera;
	}

	/**
	 * set Game Camera Object
	 * @param mCamera
	 */
	public void setCamera(GameCamera mCamera) {
		this.mCamera = mCamera;
	}
	/**
	 * get Scene Object 
	 * @return
	 */
	public GameScene getScene() {
		return mScene;
	}

	/**
	 * Assigning a scene here does not hand it to the engine, which keeps the scene returned by
	 * onLoadScene.
	 */
	public void setScene(GameScene mScene) {
		this.mScene = mScene;
	}

	public GameBackground getBackground() {
		return mBackground;
	}

	public void setBackground(GameBackground mBackground) {
		this.mBackground = mBackground;
	}

	/**
	 * Read by onAccelerometerChanged on each sensor update.
	 */
	public Player getPlayer() {
		return mPlayer;
	}

	public void setPlayer(Player mPlayer) {
		this.mPlayer = mPlayer;
	}

	public void setLevelManager(LevelManager mLevelManager) {
		this.mLevelManager = mLevelManager;
	}

	public LevelManager getLevelManager() {
		return mLevelManager;
	}

	public void setEnemiesController(EnemiesController mEnemiesController) {
		this.mEnemiesController = mEnemiesController;
	}

	/**
	 * showGameMenu uses this controller to stop or restart enemies.
	 */
	public EnemiesController getEnemiesController() {
		return mEnemiesController;
	}

	public void setEnemiesEntity(Entity mEnemiesEntity) {
		this.mEnemiesEntity = mEnemiesEntity;
	}

	public Entity getEnemiesEntity() {
		return mEnemiesEntity;
	}

	public void setPlayerSnowBallEntity(Entity mPlayerSnowBallEntity) {
		this.mPlayerSnowBallEntity = mPlayerSnowBallEntity;
	}

	public Entity getPlayerSnowBallEntity() {
		return mPlayerSnowBallEntity;
	}
	
	@Override
	protected void onDestroy() {
		// Any exception while detaching the HUD's children is ignored, so super.onDestroy still
		// runs.
		if (mSbHud != null) {
			try{
				mSbHud.detachChildren();
			}catch (Exception e) {
			}
		}
		super.onDestroy();
	}
}
