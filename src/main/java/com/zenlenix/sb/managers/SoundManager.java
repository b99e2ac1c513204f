/*
 * Loads three music tracks from assets and plays them according to in-memory flags and stored
 * preferences. loadSounds must run first; before it, the play, stop and toggle calls fail inside
 * their try blocks and do nothing. Background music follows the stored music preference. Effects
 * follow the isSound flag, which starts false and becomes true through playSound or setSound. A
 * hit can also vibrate the device when both the caller and isVibrate allow it.
 */
package com.zenlenix.sb.managers;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.zenlenix.sb.SnowGame;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;

/*
 Manages all the sounds and music effects..
 */
public class SoundManager {

	/**
	 * Records whether this class last started or stopped the background track; toggleMusic checks
	 * the track itself instead.
	 */
	private boolean isPlaying=false;
	private boolean isSound = false;
	private boolean isVibrate = true;

	
	private Music mBackgrondMusic;
	private Music mSnowHittingMusic;
	private Music mSnowBallThrowingMusic;
	
	private final float MUSIC_VOLUME=0.5f;
	
	private SnowGame mSnowBrawlin;
	public SoundManager(SnowGame pSnowBrawlin) {

		mSnowBrawlin=pSnowBrawlin;
	}

	public void vibrate(){
		try
		{
			if(isVibrate){
				Vibrator mVibator=(Vibrator)mSnowBrawlin.getSystemService(Context.VIBRATOR_SERVICE);
				// The buzz lasts 300 ms.
				mVibator.vibrate(300);
			}
		}
		catch(Exception e)
		{

		}
	}
	public void playHittingSound(boolean pIsVibrate)
	{
		try
		{	
			// Effects sound only after isSound has been set; the stored sound preference is not
			// read here.
			if(isSound())
				mSnowHittingMusic.play();
			if(pIsVibrate)
				vibrate();
		}
		catch(Exception ex)
	    {
			
	    }
		
	}
	
	public void playThrowSound()
	{
		try
		{	
			if(isSound())
				mSnowBallThrowingMusic.play();
		}
		catch(Exception ex)
	    {
			
	    }
		
	}
	
	public void loadSounds() throws IllegalStateException, IOException
	{
		mBackgrondMusic=MusicFactory.createMusicFromAsset(mSnowBrawlin.getEngine().getMusicManager(), mSnowBrawlin, "mfx/app_background.ogg");
		mSnowHittingMusic=MusicFactory.createMusicFromAsset(mSnowBrawlin.getEngine().getMusicManager(), mSnowBrawlin, "mfx/hit.mp3");
		mSnowBallThrowingMusic=MusicFactory.createMusicFromAsset(mSnowBrawlin.getEngine().getMusicManager(), mSnowBrawlin, "mfx/throw.mp3");
	    // Both effects play once at half volume; only the background track loops.
	    mSnowBallThrowingMusic.setVolume(MUSIC_VOLUME);
	    mSnowBallThrowingMusic.setLooping(false);
	    
	    mSnowHittingMusic.setVolume(MUSIC_VOLUME);
	    mSnowHittingMusic.setLooping(false);
	    
	    mBackgrondMusic.setVolume(MUSIC_VOLUME);
	    mBackgrondMusic.setLooping(true);
	    
	} 
	
	public void playMusic()
	{
		try {
			// The stored preference is checked on each call, so a saved choice of no music keeps
			// the game silent across restarts.
			if(mSnowBrawlin.getPreferenceManager().getBackGroundMusicStatus())
			{
				mBackgrondMusic.play();
				isPlaying=true;
			}
		}catch(Exception e){
			Log.e("error ",""+e);}
	}
	
	public void playSound()
	{
		try
		{
			// Only switches sound on; when the preference is off, isSound keeps its current value.
			if(mSnowBrawlin.getPreferenceManager().getSoundStatus())
			{
				isSound = true;
			}
			
		}
		catch(Exception e)
		{
			Log.e("error ",""+e);
		}
	}
	
	public void stopMusic()
    {
        try {                                       
                mBackgrondMusic.stop();
                isPlaying=false;
                }catch(Exception e){Log.e("error ",""+e);}
    } 
	
	public void pauseMusic()
    {
        try {                                       
                mBackgrondMusic.pause();
                isPlaying=false;
                }catch(Exception e){Log.e("error ",""+e);}
    }
	
    public void resumeMusic()
    {
    	try {
    		if(mSnowBrawlin.getPreferenceManager().getBackGroundMusicStatus())
    		{
                   mBackgrondMusic.resume();
                   isPlaying=true;
    		}
        } catch (Exception e) {
        	Log.e("error ",""+e);
        }
    }
    public void toggleMusic()
    {
        try {

                // Decides from the track's own playing state, then stores the new choice so that
                // playMusic and resumeMusic honour it later.
                if(mBackgrondMusic.isPlaying())
                {
                              mBackgrondMusic.pause();
                               isPlaying=false;
                               mSnowBrawlin.getPreferenceManager().setBackGroundMusicStatus(false);
                }else{
                        mBackgrondMusic.resume();
                        isPlaying=true;
                        mSnowBrawlin.getPreferenceManager().setBackGroundMusicStatus(true);
                }
        }catch(Exception e){
        	Log.e("error ",""+e);}      
}
    
    public void setVibrate(boolean pIsVibrate)
    {
    	isVibrate = pIsVibrate;
    }
    
    public boolean isVibrate()
    {
    	return isVibrate;
    }
    
	public void setSound(boolean pIsSound)
	{
		isSound=pIsSound;
	}
	
	public boolean isSound()
	{
		return isSound;
	}
	public void setPlaying(boolean playing) {
		this.isPlaying = playing;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	
}
