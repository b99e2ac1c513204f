/*
 * Stand-in for AndEngine's MusicManager: keeps the engine's music tracks.
 */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {

	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(Music pMusic) {
		mMusics.add(pMusic);
	}
}
