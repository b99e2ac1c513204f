/*
 * Reads and writes the background music switch, the sound switch and the best score in the private
 * SharedPreferences file SB_PREF. Each call fetches the preferences anew. Every setter uses
 * commit, which writes synchronously, so the value is stored when the setter returns.
 */
package com.zenlenix.sb.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlenix.sb.SnowGame;

public class PreferenceManager {

	private SnowGame mSnowBrawlin;

	public PreferenceManager(SnowGame pSnowBrawlin) {

		mSnowBrawlin = pSnowBrawlin;
	}

	public boolean getBackGroundMusicStatus() {
		SharedPreferences settings = mSnowBrawlin.getSharedPreferences("SB_PREF", Context.MODE_PRIVATE);
		// Defaults to true, so music stays on until a value is saved.
		return settings.getBoolean("SB_STATUS", true);
	}

	/**
	 * The boxed Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
	 */
	public void setBackGroundMusicStatus(Boolean pBGMusicStatus) {
		SharedPreferences settings = mSnowBrawlin.getSharedPreferences("SB_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SB_STATUS", pBGMusicStatus);
		editor.commit();
	}

	public boolean getSoundStatus() {
		SharedPreferences settings = mSnowBrawlin.getSharedPreferences("SB_PREF", Context.MODE_PRIVATE);
		return settings.getBoolean("SB_SOUND_STATUS", true);
	}

	/**
	 * Despite the parameter name, this writes the SB_SOUND_STATUS key, not the music key.
	 */
	public void setSoundStatus(Boolean pBGMusicStatus) {
		SharedPreferences settings = mSnowBrawlin.getSharedPreferences("SB_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SB_SOUND_STATUS", pBGMusicStatus);
		editor.commit();
	}

	public void setPlayerBestScore(int pBestScore) {
		SharedPreferences settings = mSnowBrawlin.getSharedPreferences("SB_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("SB_BEST_SCORE", pBestScore);
		editor.commit();
	}

	public int getPlayerBestScore() {
		SharedPreferences settings = mSnowBrawlin.getSharedPreferences("SB_PREF", Context.MODE_PRIVATE);
		// Returns 0 when no score has been saved yet.
		return settings.getInt("SB_BEST_SCORE", 0);
	}
}
