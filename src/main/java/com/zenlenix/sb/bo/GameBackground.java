/*
 * Background sprite drawn from a texture region at a given position; it stores the game object,
 * but nothing here reads it.
 */
package com.zenlenix.sb.bo;

import com.zenlenix.sb.SnowGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GameBackground extends Sprite {
	
	@SuppressWarnings("unused")
	private SnowGame mSnowBrawlin;

	public GameBackground(float pX, float pY,
			TextureRegion pTextureRegion, SnowGame pSnowBrawlin) {
		super(pX, pY, pTextureRegion);
		
		mSnowBrawlin = pSnowBrawlin;	
	}
}
