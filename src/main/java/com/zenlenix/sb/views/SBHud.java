/*
 * Draws the game's overlay menus on a HUD: the main, pause and game-end tab menus, the options and
 * instructions panels, a pause button and a falling-snow backdrop. The tab menus reuse one set of
 * tab sprites and two label lists built in the constructor, and createMenu only relabels and
 * attaches them. The open-menu flags decide what a tab release does, and most scene changes are
 * queued through runOnUpdateThread. hideGameMenu, hideGameInstructionsMenu and hideGameOptionsMenu
 * each end by setting the volatile isShowMainMenu to true. That releases a background thread
 * started by runShowMenuThread or runStartAgainGameThread, which spins on the flag before
 * reopening a menu or resuming play.
 */
package com.zenlenix.sb.views;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import com.zenlenix.sb.R;
import com.zenlenix.sb.SnowGame;
import com.zenlenix.sb.bo.GameConstants;
import com.zenlenix.sb.bo.HudConstants;
import com.zenlenix.sb.utils.Methods;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class SBHud extends HUD implements HudConstants{

	/**
	 * The game activity: source of the camera, the texture, font, sound and preference managers,
	 * the enemies controller, and the update thread that scene changes are queued to.
	 */
	private SnowGame mSnowBrawlin;
	/**
	 * Full-screen tinted overlay used by every menu. It is built lazily in setHUDBase or replaced
	 * by setFrontBG, and nulled by hideHUDBase so the next menu builds a fresh one.
	 */
	private Rectangle rectangle;
	/**
	 * Vertical bar drawn behind the tab column; it exists only while a menu base is shown.
	 */
	private Sprite mVerticalBar;
	private Sprite mTitle;
	/**
	 * Tab sprites indexed by tab number, built once and reattached for every tab menu.
	 */
	private ArrayList<Sprite> mTabSprites;
	/**
	 * Front label of each tab, indexed like mTabSprites; it is hidden while its tab is held down.
	 */
	private ArrayList<ChangeableText> mChangeableTextsUp;
	/**
	 * Shadow label of each tab, in the background font and offset by TEXT_MARGIN; it moves to the
	 * front label's spot while the tab is pressed.
	 */
	private ArrayList<ChangeableText> mChangeableTextsDown;
	/**
	 * Screen position of the first tab, taken as a fraction of the camera width and height in the
	 * constructor; every later tab is laid out from it.
	 */
	private float mTabStartingXPostion ;
	private float mTabStartingYPostion ;
	/**
	 * Which menu is up. The main, resume and game-end flags pick what a tab release does. The main
	 * and resume flags stay set while options or instructions are shown, which is how
	 * runShowMenuThread knows which menu to reopen.
	 */
	private boolean isMainMenuOpened = false;
	private boolean isResumeMenuOpened = false;
	private boolean isGameEndMenuOpened = false;
	private boolean isOptionMenuOpened = false;
	private boolean isInstructionMenuOpened = false;
	/**
	 * Handshake between the update thread and the menu threads. The hide methods set it true once
	 * their teardown has run, and a waiting thread spins until it is true, then clears it. It is
	 * volatile so the spinning thread sees a write made on another thread.
	 */
	private volatile boolean isShowMainMenu = false;

	/**
	 * Close button of the options or instructions panel; it is rebuilt each time a panel opens and
	 * nulled when the panel closes.
	 */
	private Sprite mCancel;
	/**
	 * Pause button, built on first show and then reattached each time.
	 */
	private Sprite mPause;
	private Text mInstructionHeadingText1;
	private Text mInstructionHeadingText2;
	private Text mInstructionText1;
	private Text mInstructionText2;
	/**
	 * Board sprite behind the options and instructions panels; its final position anchors their
	 * text layout.
	 */
	private Sprite mWoodBoard;
	/**
	 * Toggle label for sound, reading "ON " or "OFF"; a tap reads it back to decide the new state.
	 */
	private ChangeableText mSoundOnOffText;
	private Text mSoundText;
	private ChangeableText mMusicOnOffText;
	private Text mMusicText;
	private Text mVibrationText;
	private ChangeableText mVibrationOnOffText;


	/**
	 * Builds the tab sprites and label lists but attaches nothing; a menu appears only when a show
	 * method is called. The starting position must be set before initializeTabs, which reads it
	 * for the first tab.
	 */
	public SBHud(SnowGame pSnowBrawlin){
		mSnowBrawlin = pSnowBrawlin;
		// Set starting position for Main Menu Tab  
		mTabStartingXPostion = mSnowBrawlin.getCamera().getWidth() * TAB_STARTING_X_POSITION_IN_PERCENT;
		mTabStartingYPostion = mSnowBrawlin.getCamera().getHeight() * TAB_STARTING_Y_POSITION_IN_PERCENT;
		initializeTabs();
		initializeTabsText();
	}

	private void setHUDBase(){
		// The bar is centred horizontally on the first tab, and its top sits a fifth of the tab's
		// height below the tab's top. Example: a tab at x 100 and width 200 with a bar 20 wide
		// gives x 100 + 100 − 10 = 190.
		if(mVerticalBar == null){
			float pX = mTabSprites.get(0).getX() + (mTabSprites.get(0).getWidth()/2) - mSnowBrawlin.getTextureManager()
			.getVerticalBarTextureRegion().getWidth()/2;
			float pY = mTabSprites.get(0).getY() + mTabSprites.get(0).getHeight()/5;
			TextureRegion pTextureRegion = mSnowBrawlin.getTextureManager().getVerticalBarTextureRegion();
			mVerticalBar = new Sprite(pX, pY, pTextureRegion);
		}
		mVerticalBar.setVisible(true);

		if(rectangle == null){
			// Covers the whole camera. A touch on it counts as handled while it is visible, and
			// not once it is hidden.
			rectangle = new Rectangle(0, 0, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
						final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					return isVisible();
				}
			};
		}

		if(mTitle == null){
			// Centred on the point one third across the camera, at the HUD's own y. It starts
			// hidden and is revealed by showGameTitleOnScreen.
			float pX = this.getX() + (mSnowBrawlin.getCamera().getWidth()/3) - mSnowBrawlin.getTextureManager()
			.getGameTitleTextureRegion().getWidth()/2;
			float pY = this.getY();
			TextureRegion pTextureRegion = mSnowBrawlin.getTextureManager().getGameTitleTextureRegion();
			mTitle = new Sprite(pX, pY, pTextureRegion);
		}

		mTitle.setVisible(false);
		// Same colour as setFrontBG's 113/255, 149/255, 190/255, but at alpha 0.5. The overlay
		// stays hidden until showHUDBase attaches it.
		rectangle.setColor(0.4431372549f, 0.5843137255f, 0.7450980392f);
		rectangle.setAlpha(0.5f);
		rectangle.setVisible(false);
	}

	private void showGameTitleOnScreen(){
		// Slides the title from just above the screen (y = −height) down to y 0 over half a
		// second, and the modifier removes itself when done. Any exception is swallowed, so a
		// failure leaves the title unshown without stopping createMenu.
		try{
			if(mTitle != null){
				mTitle.setVisible(true);
				this.attachChild(mTitle);
				MoveYModifier moveYModifier = new MoveYModifier(0.5f, -mTitle.getHeight(),0);
				moveYModifier.setRemoveWhenFinished(true);
				mTitle.registerEntityModifier(moveYModifier);
			}
		}
		catch(Exception e){

		}
	}

	/**
	 * Initialize Changeable texts for Main Menu Tabs
	 */
	private void initializeTabsText(){
		// Both lists hold NO_OF_CHANGEABLE_TEXT labels, hidden until createMenu sets their text.
		// createMenu and the press effects read them by tab index.
		mChangeableTextsUp = new ArrayList<ChangeableText>(NO_OF_CHANGEABLE_TEXT);
		mChangeableTextsDown = new ArrayList<ChangeableText>(NO_OF_CHANGEABLE_TEXT);

		for(int i=0 ; i<NO_OF_CHANGEABLE_TEXT ; i++){
			// With this constructor, the twenty-space placeholder fixes the text's character
			// capacity at twenty, so tab labels must fit within it.
			ChangeableText mChangeableText = new ChangeableText(0, 0,
					mSnowBrawlin.getFontManager().getFont(),"                    ");
			mChangeableText.setVisible(false);
			mChangeableTextsUp.add(mChangeableText);
		}
		for(int i=0 ; i<NO_OF_CHANGEABLE_TEXT ; i++){
			// The shadow copies use the background font. Once createMenu places them, they sit
			// TEXT_MARGIN right and down of the front label and are attached before it, so they
			// draw beneath.
			ChangeableText mChangeableText = new ChangeableText(0, 0,
					mSnowBrawlin.getFontManager().getBackgroundFont(),"                    ");
			mChangeableText.setVisible(false);
			mChangeableTextsDown.add(mChangeableText);
		}
	}

	/**
	 * Initialize Tab (Sprites) for showing Main menu
	 */
	private void initializeTabs() {
		mTabSprites = new ArrayList<Sprite>(NO_OF_TABS);
		float pX, pY; 
		TextureRegion pTextureRegion;
		// Tabs stack downward: each tab's y is the previous tab's y plus that tab's height. Tab 0
		// uses region 0. Odd tabs shift 10 right of the previous tab and use region 1, and later
		// even tabs keep the previous x and use region 2. Example: a starting x of 100 gives x
		// 100, 110, 110, 120, 120 for tabs 0 to 4.
		for(int i=0 ; i<NO_OF_TABS ; i++){
			if (i == 0) {
				pX = mTabStartingXPostion;
				pY = mTabStartingYPostion; 
				pTextureRegion = mSnowBrawlin.getTextureManager()
				.getTabsTextureRegions().get(i);
			} else {
				if ((i % 2) != 0) {
					pX = mTabSprites.get(i - 1).getX()+10;
					pTextureRegion = mSnowBrawlin.getTextureManager()
					.getTabsTextureRegions().get(1);
				} else {
					pX = mTabSprites.get(i - 1).getX();
					pTextureRegion = mSnowBrawlin.getTextureManager()
					.getTabsTextureRegions().get(2);
				}
				pY = mTabSprites.get(i - 1).getY() + mTabSprites.get(i - 1).getHeight(); 

			}
			// Copy of the loop index for the anonymous handler; the switches in
			// tabPressedActionDown and tabPressedActionUP compare this value with TAB_1 to TAB_5.
			final int TAB = i;
			Sprite mSprite = new Sprite(pX, pY, pTextureRegion){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
						final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					MotionEvent mMotionEvent = pSceneTouchEvent.getMotionEvent();

					// Down and up are dispatched separately: a press sinks the label, and the
					// release restores it and runs the tab's action. Every touch on a tab is
					// reported as handled.
					if(mMotionEvent.getAction() == MotionEvent.ACTION_DOWN){
						tabPressedActionDown(TAB);
					}
					if(mMotionEvent.getAction() == MotionEvent.ACTION_UP){
						tabPressedActionUP(TAB);
					}
					return true;
				}
			};
			mTabSprites.add(i, mSprite);
		}
	}

	/**
	 * @param pTab
	 * Event on pressing of Tab
	 */
	protected synchronized void tabPressedActionDown(final int pTab) {
		// Every case does the same thing with its own constant, and an index matching none of
		// TAB_1 to TAB_5 is ignored. The constant is then used as an index into the label lists.
		switch (pTab) {
		case TAB_1:
			showMenuPressedEffect(TAB_1);
			break;
		case TAB_2:
			showMenuPressedEffect(TAB_2);
			break;
		case TAB_3:
			showMenuPressedEffect(TAB_3);
			break;
		case TAB_4:
			showMenuPressedEffect(TAB_4);
			break;
		case TAB_5:
			showMenuPressedEffect(TAB_5);
			break;
		}
	}

	private void showMenuPressedEffect(final int pTab) {
		// The press look applies only in the three tab menus. It hides the front label and moves
		// the shadow onto the front label's position, so the text seems to sink by TEXT_MARGIN.
		if (isMainMenuOpened || isResumeMenuOpened || isGameEndMenuOpened) {
			mChangeableTextsUp.get(pTab).setVisible(false);
			mChangeableTextsDown.get(pTab).setPosition(mChangeableTextsUp.get(pTab));
		}
	}

	private void showMenuUnPressedEffect(final int pTab) {
		// Reverses showMenuPressedEffect: the front label returns, and the shadow goes back to
		// TEXT_MARGIN right and down of it.
		if (isMainMenuOpened || isResumeMenuOpened || isGameEndMenuOpened) {
			mChangeableTextsUp.get(pTab).setVisible(true);
			mChangeableTextsDown.get(pTab).setPosition(
					mChangeableTextsUp.get(pTab).getX() + TEXT_MARGIN, 
					mChangeableTextsUp.get(pTab).getY() + TEXT_MARGIN);
		}
	}

	/**
	 * @param pTab
	 * Event on Release of each Tab
	 */
	public synchronized void tabPressedActionUP(final int pTab) {
		// Each release first restores the label, then acts on whichever menu flag is set. Options
		// and instructions leave the main and resume flags set, so closing those panels returns to
		// the same menu.
		switch (pTab) {
		case TAB_1:
			showMenuUnPressedEffect(TAB_1);
			// Play from the main menu starts the enemies, removes the menu, shows the pause button
			// and clears the main flag.
			if (isMainMenuOpened) {
				Methods.FlurryIntegration.manageEvent(Methods.FlurryIntegration.GAME_PLAY);
				mSnowBrawlin.getEnemiesController().startEnemies();
				hideGameMenu();
				showPauseBtn();
				setMainMenuOpened(false);
			} else if (isResumeMenuOpened) {
				// Resume from the pause menu also lifts the forced stop that showGameResumeMenu
				// put on the player.
				mSnowBrawlin.getPlayer().setForcedStop(false);
				mSnowBrawlin.getEnemiesController().startEnemies();
				hideGameMenu();
				showPauseBtn();
				setResumeMenuOpened(false);
			}
			break;
		case TAB_2:
			showMenuUnPressedEffect(TAB_2);
			// In the game-end menu the first two tabs show the scores, so releasing them only
			// restores the label.
			if (isMainMenuOpened || isResumeMenuOpened) {
				hideGameMenu();
				showGameOptionsMenu();
			}
			break;
		case TAB_3:
			showMenuUnPressedEffect(TAB_3);
			if (isMainMenuOpened || isResumeMenuOpened) {
				hideGameMenu();
				showGameInstructionsMenu();
			}else if(isGameEndMenuOpened){
				// The reset is queued before the menu teardown, so the waiting thread, woken by
				// whichever of the two sets isShowMainMenu first, starts the enemies only after it.
				mSnowBrawlin.getEnemiesController().restart();
				hideGameMenu();
				isShowMainMenu = false;
				runStartAgainGameThread();
				setGameEndMenuOpened(false);
			}
			break;
		case TAB_4:
			showMenuUnPressedEffect(TAB_4);
			// Rate-us does the same thing in every menu.
			showRateUsScreen();
			break;
		case TAB_5:
			showMenuUnPressedEffect(TAB_5);
			// From the main menu the fifth tab opens a store search. From the pause or game-end
			// menu it returns to the main menu.
			if(isMainMenuOpened){
				showOtherGamesScreen();
			}else if (isResumeMenuOpened || isGameEndMenuOpened) {
				// The main flag is set before the thread starts, so once hideGameMenu has run and
				// set isShowMainMenu, runShowMenuThread picks showGameMainMenu.
				setGameEndMenuOpened(false);
				setResumeMenuOpened(false);
				setMainMenuOpened(true);
				hideGameMenu();
				isShowMainMenu = false;
				mSnowBrawlin.getEnemiesController().restart();
				runShowMenuThread();
			}
			break;
		}
	}

	private void runStartAgainGameThread() {
		// Runs off the update thread because it blocks. It spins until a queued hide sets
		// isShowMainMenu, then clears the flag so the next waiter must wait for a new hide.
		new Thread(){
			@Override
			public void run() {
				while(!isShowMainMenu){}
				isShowMainMenu = false;
				// The engine's lists are changed on its update thread, not on this one.
				mSnowBrawlin.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						mSnowBrawlin.getEnemiesController().startEnemies();
						showPauseBtn();
					}
				});
			};
		}.start();
	}

	public void runShowMenuThread(){
		// Waits the same way as runStartAgainGameThread, then reopens the main menu if its flag is
		// set, otherwise the pause menu if that flag is set, otherwise nothing. The show methods
		// are called on this thread, but they queue their scene changes through createMenu.
		new Thread(){
			@Override
			public void run() {
				while(!isShowMainMenu){}
				isShowMainMenu = false;
				if(isMainMenuOpened){
					showGameMainMenu();
				}else if(isResumeMenuOpened){
					showGameResumeMenu();
				}
			};
		}.start();
	}

	private void showOtherGamesScreen() {
		// Opens the store search with an ACTION_VIEW intent; startActivity throws
		// ActivityNotFoundException if no installed app handles the URI.
		Intent gotoMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=\"Sample Games Studio\""));
		mSnowBrawlin.startActivity(gotoMarket);
	}

	private void showRateUsScreen() {
		// The store details page is addressed by this app's own package name.
		Intent gotoMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+
				mSnowBrawlin.getApplicationContext().getPackageName()));
		mSnowBrawlin.startActivity(gotoMarket);
	}

	private void showHUDBase(){
		// setHUDBase creates any missing pieces first, so the overlay and bar exist before they
		// are attached. The overlay's touch area is registered only by createMenu, not here. An
		// exception is swallowed, leaving whatever was attached before it.
		try{
			setHUDBase();
			this.attachChild(rectangle);
			rectangle.setVisible(true);
			this.attachChild(mVerticalBar);
			mVerticalBar.setVisible(true);
		}catch(Exception e){

		}
	}

	private void hideHUDBase(){
		// Nulling the three sprites makes the next setHUDBase build fresh ones, so each menu gets
		// its own overlay, bar and title. If any step throws, the remaining steps are skipped.
		try{
			mVerticalBar.setVisible(false);
			rectangle.setVisible(false);
			mTitle.setVisible(false);
			this.detachChild(mVerticalBar);
			this.detachChild(rectangle);
			this.detachChild(mTitle);
			this.unregisterTouchArea(rectangle);
			mVerticalBar = null;
			rectangle = null;
			mTitle = null;
		}catch(Exception e){

		}
	}

	private void createMenu(final String[] pTabNames){
		// All scene edits run on the update thread. Each label is centred on its tab sprite, and
		// the first tab's label is then lowered by a quarter of its y: a centred y of 80 becomes
		// 80 + 20 = 100. The names array needs an entry for each tab. An index past its end throws
		// inside the try, and that tab is skipped.
		mSnowBrawlin.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				showHUDBase();
				for(int i=0 ; i<NO_OF_TABS ; i++){
					try{
					Sprite mSprite = mTabSprites.get(i);
					ChangeableText mChangeableTextUp = mChangeableTextsUp.get(i);
					ChangeableText mChangeableTextDown = mChangeableTextsDown.get(i);
					mChangeableTextUp.setText(pTabNames[i]);
					mChangeableTextDown.setText(pTabNames[i]);
					float pX = mSprite.getX() + (mSprite.getWidth()/2) - (mChangeableTextUp.getWidth()/2);
					float pY = mSprite.getY() + (mSprite.getHeight()/2) - (mChangeableTextUp.getHeight()/2); 
					if(i == 0)
						pY += (pY / 4);
					mChangeableTextUp.setPosition(pX, pY);
					mChangeableTextDown.setPosition(pX+TEXT_MARGIN, pY+TEXT_MARGIN);
					// The order sprite, shadow, front label sets the draw order, so the front
					// label draws over its shadow and both draw over the tab.
					attachChild(mSprite);
					attachChild(mChangeableTextDown);
					attachChild(mChangeableTextUp);
					mChangeableTextDown.setVisible(true);
					mChangeableTextUp.setVisible(true);
					mSprite.setVisible(true);
					registerTouchArea(mSprite);
					}catch(Exception e){

					}
				}
				// The overlay is registered as a touch area only here, after every tab, and
				// unregistered again by hideHUDBase.
				showGameTitleOnScreen();
				registerTouchArea(rectangle);
			}
		});
	}

	/**
	 * Show Main Menu of the game
	 */
	public void showGameMainMenu(){
		// The main flag is set before building, so tab releases take the main-menu branches. The
		// labels in order are play, options, instructions, rate us and other games.
		Methods.FlurryIntegration.manageEvent(Methods.FlurryIntegration.MAIN_MENU);
		setMainMenuOpened(true);
		String[] pTabNames = {TEXT_PLAY,TEXT_OPTIONS,TEXT_INSTRUCTIONS,TEXT_RATE_US,TEXT_OTHER_GAMES};
		createMenu(pTabNames);
	}

	/**
	 * Show Resume Menu of the game
	 */
	public void showGameResumeMenu(){
		Methods.FlurryIntegration.manageEvent(Methods.FlurryIntegration.PAUSE_MENU);
		// Forces the player to stop while paused; the resume tab lifts it.
		mSnowBrawlin.getPlayer().setForcedStop(true);
		setResumeMenuOpened(true);
		String[] pTabNames = {TEXT_RESUME,TEXT_OPTIONS,TEXT_INSTRUCTIONS,TEXT_RATE_US,TEXT_BACK_TO_MAIN_MENU};
		createMenu(pTabNames);
	}

	/**
	 * Show Game End Menu of the game
	 */
	public void showGameEndMenu(int pCurrentScore, int pBestScore){
		Methods.FlurryIntegration.manageEvent(Methods.FlurryIntegration.END_MENU);
		setGameEndMenuOpened(true);
		// The pause button's removal is queued ahead of createMenu's task.
		hidePauseBtn();
		// A tie or a higher score counts as a new best: the best label shows the current score,
		// and that score is saved. Example: 120 against a best of 100 shows and stores 120. 80
		// against 100 shows 100 and saves nothing.
		if(pCurrentScore >= pBestScore){
			String[] pTabNames = {TEXT_SCORE+pCurrentScore,TEXT_BEST_SCORE+pCurrentScore,TEXT_PLAY_AGAIN,TEXT_RATE_US,TEXT_BACK_TO_MAIN_MENU};
			mSnowBrawlin.getPreferenceManager().setPlayerBestScore(pCurrentScore);
			createMenu(pTabNames);
		}else{
			String[] pTabNames = {TEXT_SCORE+pCurrentScore,TEXT_BEST_SCORE+pBestScore,TEXT_PLAY_AGAIN,TEXT_RATE_US,TEXT_BACK_TO_MAIN_MENU};
			createMenu(pTabNames);
		}
	}

	/**
	 * Show Instructions to user
	 */
	private void showGameInstructionsMenu(){
		// The whole panel is built on the update thread. The base overlay is shown without its
		// bar, and the board, centred on the camera width, slides from above to y 0 over half a
		// second. Text is added only when the slide finishes.
		mSnowBrawlin.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				setInstructionMenuOpened(true);
				showHUDBase();
				mVerticalBar.setVisible(false);
				float pX = getX() + (getCamera().getWidth()/2 ) - mSnowBrawlin.getTextureManager()
				.getWrittenInstructionTextureRegion().getWidth()/2;
				float pY = getY();
				TextureRegion pTxTextureRegion = mSnowBrawlin.getTextureManager()
				.getWrittenInstructionTextureRegion();
				mWoodBoard = new Sprite(pX, pY, pTxTextureRegion);
				IEntityModifier.IEntityModifierListener modiferListener = new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> iModifier,
							IEntity iEntity) {
						
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> iModifier,
							IEntity iEntity) {
						showInstructions();
					}
				};
				mWoodBoard.setVisible(true);
				attachChild(mWoodBoard);
				// When the move ends, the listener calls showInstructions, which queues another
				// update-thread task that lays out the text from the board's final position.
				MoveYModifier moveYModifier = new MoveYModifier(0.5f, -mWoodBoard.getHeight(),0, modiferListener);
				moveYModifier.setRemoveWhenFinished(true);
				mWoodBoard.registerEntityModifier(moveYModifier);
			}
		});
	}

	private void showInstructions() {
		mSnowBrawlin.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Headings start a tenth of the board width in, body text an eighth in, and the
				// first heading a third of the board height down. Each body sits half a heading
				// height below its heading, and the second heading sits one body height below the
				// first body. Example: a 400×300 board at (100, 0) puts headings at x 140, body
				// text at x 150 and the first heading at y 100.
				float pX = mWoodBoard.getX() + mWoodBoard.getWidth()/10;
				float pY = mWoodBoard.getY() + mWoodBoard.getHeight()/3;
				float pX1 = mWoodBoard.getX() + mWoodBoard.getWidth()/8;
				Font mHeadingFont = mSnowBrawlin.getFontManager().getHeadingFont();
				Font mInstructionsFont = mSnowBrawlin.getFontManager().getFont();
				mInstructionHeadingText1 = new Text(pX, pY, mHeadingFont, TEXT_INSTRUCTION_HEADING_1);
				pY = mInstructionHeadingText1.getY() + mInstructionHeadingText1.getHeight() + mInstructionHeadingText1.getHeight()/2;
				mInstructionText1 = new Text(pX1, pY, mInstructionsFont, mSnowBrawlin.getString(R.string.movement_instruction));
				attachChild(mInstructionHeadingText1);
				attachChild(mInstructionText1);
				pY = mInstructionText1.getY() + mInstructionText1.getHeight()*2;
				mInstructionHeadingText2 = new Text(pX, pY, mHeadingFont, TEXT_INSTRUCTION_HEADING_2);
				pY = mInstructionHeadingText2.getY() + mInstructionHeadingText2.getHeight() + mInstructionHeadingText2.getHeight()/2;
				mInstructionText2 = new Text(pX1, pY, mInstructionsFont, mSnowBrawlin.getString(R.string.throwing_instruction));
				attachChild(mInstructionHeadingText2);
				attachChild(mInstructionText2);
				// The close button sits in the top-right corner, 8 pixels in from the right edge
				// and the top.
				pX = mSnowBrawlin.getCamera().getWidth() - mSnowBrawlin.getTextureManager()
				.getCancelButtonTextureRegion().getWidth() - 8;
				pY = 8;
				mCancel = new Sprite(pX, pY, mSnowBrawlin.getTextureManager()
						.getCancelButtonTextureRegion()){
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
							final float pTouchAreaLocalX, final float pTouchAreaLocalY){
						MotionEvent mMotionEvent = pSceneTouchEvent.getMotionEvent();
						// On release, clears the handshake flag, queues the panel teardown (which
						// sets the flag true) and starts the thread that reopens the menu still
						// flagged as open.
						if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
							isShowMainMenu = false;
							hideGameInstructionsMenu();
							runShowMenuThread();
						}
						return true;
					}
				};
				attachChild(mCancel);
				registerTouchArea(mCancel);
			}
		});
	}

	/**
	 * Show options menu to allow user to enable or disable sound music etc
	 */
	private void showGameOptionsMenu(){
		// Built like the instructions panel: the overlay without its bar, a board sliding from
		// above, and showOptions called when the slide ends.
		mSnowBrawlin.runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
				setOptionMenuOpened(true);
				showHUDBase();
				mVerticalBar.setVisible(false);
				float pX = getX() + (getCamera().getWidth()/2) - mSnowBrawlin.getTextureManager()
				.getWrittenInstructionTextureRegion().getWidth()/2;
				float pY = getY();
				TextureRegion pTxTextureRegion = mSnowBrawlin.getTextureManager()
				.getWrittenInstructionTextureRegion();
				mWoodBoard = new Sprite(pX, pY, pTxTextureRegion);
				IEntityModifier.IEntityModifierListener modiferListener = new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> iModifier,
							IEntity iEntity) {
						
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> iModifier,
							IEntity iEntity) {
						showOptions();
					}
				};
				mWoodBoard.setVisible(true);
				attachChild(mWoodBoard);
				MoveYModifier moveYModifier = new MoveYModifier(0.5f, -mWoodBoard.getHeight(),0, modiferListener);
				moveYModifier.setRemoveWhenFinished(true);
				mWoodBoard.registerEntityModifier(moveYModifier);
			}
		});
	}


	private void showOptions() {
		mSnowBrawlin.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// Toggles sit a quarter of the board width in from its right edge, and labels an
				// eighth in from its left; each row is two label heights below the one before.
				// Example: a 400-wide board at x 100 puts labels at x 150 and toggles at x 400.
				float pX = mWoodBoard.getX() + mWoodBoard.getWidth()- (mWoodBoard.getWidth()/4);
				float pY = mWoodBoard.getY() + mWoodBoard.getHeight()/3;
				float pX1 = mWoodBoard.getX() + mWoodBoard.getWidth()/8;
				Font mFont = mSnowBrawlin.getFontManager().getHeadingFont();
				String pCurrentText;

				// "ON " is padded to three characters, the length of "OFF", so either value fits
				// the capacity set by the first text. The handlers trim before comparing.
				if(mSnowBrawlin.getmSoundManager().isSound()) {
					pCurrentText = "ON ";
				} else {
					pCurrentText = "OFF";
				}

				mSoundText = new Text(pX1, pY, mFont, "Sound");
				mSoundOnOffText = new ChangeableText(pX, pY, mFont, pCurrentText){
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
							final float pTouchAreaLocalX, final float pTouchAreaLocalY){
						MotionEvent mMotionEvent = pSceneTouchEvent.getMotionEvent();
						if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
							// The new state comes from the label, not from the sound manager. An
							// "ON" label is switched off and the manager is told false; anything
							// else is switched on.
							if(mSoundOnOffText.getText().trim().equals("ON")){
								mSoundOnOffText.setText("OFF");
								mSnowBrawlin.getmSoundManager().setSound(false);
							}else{
								mSoundOnOffText.setText("ON ");
								mSnowBrawlin.getmSoundManager().setSound(true);
							}
						}
						return true;
					}
				};

				attachChild(mSoundText);	
				attachChild(mSoundOnOffText);
				registerTouchArea(mSoundOnOffText);
				// The music label starts from whether music is playing right now.
				if(mSnowBrawlin.getmSoundManager().isPlaying()) {
					pCurrentText = "ON ";
				} else {
					pCurrentText = "OFF";
				}
				pY = mSoundText.getY() + mSoundText.getHeight()*2;
				mMusicText = new Text(pX1, pY, mFont, "Music");
				mMusicOnOffText = new ChangeableText(pX, pY, mFont, pCurrentText){
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
							final float pTouchAreaLocalX, final float pTouchAreaLocalY){
						MotionEvent mMotionEvent = pSceneTouchEvent.getMotionEvent();
						if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
							// Both branches call toggleMusic, so every tap flips the music once
							// and the label follows. Label and music stay matched only if they
							// matched when the panel opened.
							if(mMusicOnOffText.getText().trim().equals("ON")){
								mMusicOnOffText.setText("OFF");
								mSnowBrawlin.getmSoundManager().toggleMusic();
							}else{
								mMusicOnOffText.setText("ON ");
								mSnowBrawlin.getmSoundManager().toggleMusic();
							}
						}
						return true;
					}
				};
				attachChild(mMusicText);	
				attachChild(mMusicOnOffText);
				registerTouchArea(mMusicOnOffText);
				if(mSnowBrawlin.getmSoundManager().isVibrate()) {
					pCurrentText = "ON ";
				} else {

					pCurrentText = "OFF";
				}
				pY = mMusicText.getY() + mMusicText.getHeight()*2;	
				mVibrationText = new Text(pX1, pY, mFont, "Vibration");
				mVibrationOnOffText = new ChangeableText(pX, pY, mFont, pCurrentText){
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
							final float pTouchAreaLocalX, final float pTouchAreaLocalY){
						MotionEvent mMotionEvent = pSceneTouchEvent.getMotionEvent();
						if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
							if(mVibrationOnOffText.getText().trim().equals("ON")){
								mVibrationOnOffText.setText("OFF");
								mSnowBrawlin.getmSoundManager().setVibrate(false);
							}else{
								// Turning vibration on also triggers one vibrate() call at once.
								mVibrationOnOffText.setText("ON ");
								mSnowBrawlin.getmSoundManager().setVibrate(true);
								mSnowBrawlin.getmSoundManager().vibrate();
							}
						}
						return true;
					}
				};

				attachChild(mVibrationText);
				attachChild(mVibrationOnOffText);
				registerTouchArea(mVibrationOnOffText);
				pX = mSnowBrawlin.getCamera().getWidth() - mSnowBrawlin.getTextureManager()
				.getCancelButtonTextureRegion().getWidth() - 8;
				pY = 8;
				mCancel = new Sprite(pX, pY, mSnowBrawlin.getTextureManager()
						.getCancelButtonTextureRegion()){
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
							final float pTouchAreaLocalX, final float pTouchAreaLocalY){
						MotionEvent mMotionEvent = pSceneTouchEvent.getMotionEvent();
						// Same close path as the instructions panel, but with the options
						// teardown.
						if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
							isShowMainMenu = false;
							hideGameOptionsMenu();
							runShowMenuThread();
						}
						return true;
					}
				};
				attachChild(mCancel);
				registerTouchArea(mCancel);	
			}
		});
	}

	/**
	 * Hide Game Menu
	 */
	public void hideGameMenu(){
		// Tears down on the update thread: first the base pieces, then each tab's touch area,
		// sprite and labels, each tab in its own try so one failure does not stop the rest.
		// isShowMainMenu is set last, so a waiting thread resumes only after this teardown has
		// run.
		mSnowBrawlin.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				hideHUDBase();
				for(int i=0 ; i<NO_OF_TABS ; i++){
					try{
					unregisterTouchArea(mTabSprites.get(i));
					detachChild(mTabSprites.get(i));
					detachChild(mChangeableTextsUp.get(i));
					detachChild(mChangeableTextsDown.get(i));
					}catch(Exception e){

					}
				}
				isShowMainMenu = true;
			}
		});
	}

	/**
	 * Hide Game Instruction Menu
	 */
	public void hideGameInstructionsMenu(){
		mSnowBrawlin.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// Detaches every panel piece and nulls the references, so showInstructions builds
				// new ones next time. The flag set at the end releases the thread that reopens the
				// menu.
				setInstructionMenuOpened(false);
				hideHUDBase();
				detachChild(mInstructionHeadingText1);
				detachChild(mInstructionHeadingText2);
				detachChild(mInstructionText1);
				detachChild(mInstructionText2);
				detachChild(mWoodBoard);
				detachChild(mCancel);
				unregisterTouchArea(mCancel);
				mInstructionHeadingText1 = null;
				mInstructionHeadingText2 = null;
				mInstructionText1 = null;
				mInstructionText2 = null;
				mWoodBoard = null;
				mCancel = null;
				isShowMainMenu = true;
			}
		});
	}

	/**
	 * Hide Game Options Menu
	 */
	public void hideGameOptionsMenu(){
		mSnowBrawlin.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Mirrors hideGameInstructionsMenu for the options panel. The toggles' touch areas
				// are also unregistered, so they stop taking taps.
				setOptionMenuOpened(false);
				hideHUDBase();
				detachChild(mSoundOnOffText);
				detachChild(mSoundText);
				detachChild(mMusicOnOffText);
				detachChild(mMusicText);
				detachChild(mVibrationOnOffText);
				detachChild(mVibrationText);
				detachChild(mWoodBoard);
				detachChild(mCancel);
				unregisterTouchArea(mCancel);
				unregisterTouchArea(mSoundOnOffText);
				unregisterTouchArea(mMusicOnOffText);
				unregisterTouchArea(mVibrationOnOffText);
				mSoundOnOffText = null;
				mSoundText = null;
				mMusicOnOffText = null;
				mMusicText = null;
				mVibrationOnOffText = null;
				mVibrationText = null;
				mWoodBoard = null;
				mCancel = null;
				isShowMainMenu = true;
			}
		});
	}

	/**
	 * Show Pause button over the game screen
	 */
	public void showPauseBtn(){
		// Built on the first call and kept, in the top-right corner 8 pixels in. The attach runs
		// on the caller's thread. In this class that is either a tab touch handler or a task
		// already queued on the update thread.
		if(mPause == null){
			mPause = new Sprite(GameConstants.CAMERA_WIDTH - mSnowBrawlin.getTextureManager()
					.getPauseTextureRegion().getWidth() - 8, 8, mSnowBrawlin.getTextureManager()
					.getPauseTextureRegion()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
						final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					MotionEvent mMotionEvent = pSceneTouchEvent.getMotionEvent();
					// Pausing shows the pause menu, stops the enemies and removes this button.
					if(mMotionEvent.getAction() == MotionEvent.ACTION_UP){
						showGameResumeMenu();
						mSnowBrawlin.getEnemiesController().stopEnemies();
						hidePauseBtn();
					}
					return true;
				}
			};
		}
		try{
			attachChild(mPause);
			registerTouchArea(mPause);
		}catch(Exception e){

		}
	}

	/**
	 * Hide Pause Button from game screen
	 */
	public void hidePauseBtn(){
		// Removal is queued to the update thread, like the menu teardown.
		mSnowBrawlin.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				unregisterTouchArea(mPause);
				detachChild(mPause);
			}
		});
	}

	/**
	 * Null between hideHUDBase and the next setHUDBase or setFrontBG.
	 */
	public Rectangle getRectangle() {
		return rectangle;
	}

	public void setRectangle(Rectangle rectangle) {
		this.rectangle = rectangle;
	}

	/**
	 * Replaces the overlay field with a full-screen rectangle whose touch handler always returns
	 * true, tints it at alpha 0.4 and attaches it at once; its touch area is not registered here.
	 * removeFrontBG keeps the reference, so a later setHUDBase reuses this rectangle, recolours it
	 * to alpha 0.5 and keeps its always-true handler.
	 */
	public void setFrontBG() {
		rectangle = new Rectangle(0, 0, GameConstants.CAMERA_WIDTH,GameConstants.CAMERA_HEIGHT){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
					final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				return true;
			}
		};
		rectangle.setColor(113/255f, 149/255f, 190/255f);
		rectangle.setAlpha(0.4f);
		attachChild(rectangle);
	}

	public void removeFrontBG() {
		// Hides, unregisters and detaches the overlay but keeps the reference.
		rectangle.setVisible(false);
		unregisterTouchArea(rectangle);
		detachChild(rectangle);
	}

	public void showSnowFalling(){
		// Each particle gets an x velocity between 0 and 15 and a y velocity between 30 and 80
		// pixels per second, so flakes drift right as they fall. Over a 12-second life a flake
		// falls 360 to 960 pixels.
		final VelocityInitializer mVelocityInitializer = new VelocityInitializer(
				0, 15,30, 80);

		// Alpha fades from 0.5 to 0 over the first 3 seconds, then returns to 0.5 by 6 seconds.
		// Scale grows from 0.7 to 1 over seconds 0 to 6 and shrinks back to 0.7 over seconds 6 to
		// 12. These modifier instances are shared by all the emitters.
		final AlphaModifier mAlphaModifier1 = new AlphaModifier(0.5f, 0.0f, 0.0f, 3);
		final AlphaModifier mAlphaModifier2 = new AlphaModifier(0.0f, 0.5f, 3, 6);
		final ScaleModifier mScaleModifier1 = new ScaleModifier(0.7f, 1.0f, 0,6);	
		final ScaleModifier mScaleModifier2 = new ScaleModifier(1,0.7f,6,12);
		// Particles are removed 12 seconds after they appear.
		final ExpireModifier mExpireModifier = new ExpireModifier(12);

		// Fourteen point emitters along y 0, at x positions from −5 to 730. Each spawns 1 to 2
		// flakes per second with a cap of 99999, so at a 12-second life each holds about 12 to 24
		// flakes at a time. The emitters at −5, 480, 180, 410 and 540 use only the expire and
		// alpha modifiers; the other nine also scale.
		ParticleSystem particleSystem = new ParticleSystem(
				new PointParticleEmitter(-5, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		// Additive blending, so overlapping flakes brighten.
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(120, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(240, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(350, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(480, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(590, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(700, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(47, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(180, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(300, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(410, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(540, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(650, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);

		particleSystem = new ParticleSystem(
				new PointParticleEmitter(730, 0), 1,2, 99999,
				mSnowBrawlin.getTextureManager().getParticleTextureRegion());
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particleSystem.addParticleInitializer(mVelocityInitializer);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier1);
		particleSystem.addParticleModifier(mScaleModifier2);
		particleSystem.addParticleModifier(mExpireModifier);
		particleSystem.addParticleModifier(mAlphaModifier1);
		particleSystem.addParticleModifier(mAlphaModifier2);
		attachChild(particleSystem);
	}

	/**
	 * A replacement list changes what createMenu attaches. Sprites that initializeTabs did not
	 * build carry no tab touch handling.
	 */
	public void setTabSprites(ArrayList<Sprite> mTabSprites) {
		this.mTabSprites = mTabSprites;
	}

	public ArrayList<Sprite> getTabSprites() {
		return mTabSprites;
	}

	/**
	 * Setting the main, resume or game-end flag from outside changes what tab releases do and
	 * which menu runShowMenuThread reopens.
	 */
	public void setMainMenuOpened(boolean isMainMenuOpened) {
		this.isMainMenuOpened = isMainMenuOpened;
	}

	public boolean isMainMenuOpened() {
		return isMainMenuOpened;
	}

	public void setResumeMenuOpened(boolean isResumeMenuOpened) {
		this.isResumeMenuOpened = isResumeMenuOpened;
	}

	public boolean isResumeMenuOpened() {
		return isResumeMenuOpened;
	}

	public void setGameEndMenuOpened(boolean isGameEndMenuOpened) {
		this.isGameEndMenuOpened = isGameEndMenuOpened;
	}

	public boolean isGameEndMenuOpened() {
		return isGameEndMenuOpened;
	}

	public void setOptionMenuOpened(boolean isOptionMenuOpened) {
		this.isOptionMenuOpened = isOptionMenuOpened;
	}

	public boolean isOptionMenuOpened() {
		return isOptionMenuOpened;
	}

	public void setInstructionMenuOpened(boolean isInstructionMenuOpened) {
		this.isInstructionMenuOpened = isInstructionMenuOpened;
	}

	public boolean isInstructionMenuOpened() {
		return isInstructionMenuOpened;
	}
	
	/**
	 * Replacement lists are read by tab index in createMenu and in the press effects, so they need
	 * an entry for each tab.
	 */
	public void setChangeableTextsUp(ArrayList<ChangeableText> mChangeableTextsUp) {
		this.mChangeableTextsUp = mChangeableTextsUp;
	}

	public ArrayList<ChangeableText> getChangeableTextsUp() {
		return mChangeableTextsUp;
	}

	public void setChangeableTextsDown(
			ArrayList<ChangeableText> mChangeableTextsDown) {
		this.mChangeableTextsDown = mChangeableTextsDown;
	}

	public ArrayList<ChangeableText> getChangeableTextsDown() {
		return mChangeableTextsDown;
	}

	/**
	 * Lets other code release a thread waiting in runShowMenuThread or runStartAgainGameThread, or
	 * hold it back by clearing the flag first.
	 */
	public void setShowMainMenu(boolean pShowMenu) {
		isShowMainMenu = pShowMenu;
	}

}
