/*
 * Creates and holds three fonts drawn from one TTF asset: white size 20 for text, dark brown size
 * 20 for background text and white size 24 for headings. initializeFont must run before any getter
 * is used, since every field is null until then. Each font gets its own 256x256 bilinear,
 * premultiplied-alpha atlas. Both the atlases and the fonts are handed to the engine's managers so
 * the glyphs can be rendered.
 */
package com.zenlenix.sb.managers;

import android.graphics.Color;

import com.zenlenix.sb.SnowGame;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/*
 Fonts of the game...
 */
public class FontManager {
	
	private Font mFont;
	private Font mBackgroundFont;
	private Font mHeadingFont;

	private SnowGame mSnowBrawlin;
	
	public FontManager(SnowGame pSnowBrawlin) {
		
		mSnowBrawlin=pSnowBrawlin;
	}
	
	public void initializeFont(Engine pEngine)
	{
		/***************************************************
		 *  font textures and fonts of the game
		  **************************************************/
		/* Text Font */		
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// True turns on antialiasing; the glyphs are drawn into mFontTexture, so that atlas must
		// be loaded below for them to appear.
		mFont = FontFactory.createFromAsset(mFontTexture, mSnowBrawlin, "font/gameFont.ttf", 20, true,Color.WHITE);
		/* Background Text Font */
		
		BitmapTextureAtlas mBackgroundFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackgroundFont = FontFactory.createFromAsset(mBackgroundFontTexture, mSnowBrawlin, "font/gameFont.ttf", 20, true,Color.rgb(32, 23, 20));
		/* Heading Font */
		
		BitmapTextureAtlas mHeadingFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mHeadingFont = FontFactory.createFromAsset(mHeadingFontTexture, mSnowBrawlin, "font/gameFont.ttf", 24, true,Color.WHITE);
		

		
		// load font textures and font files
		pEngine.getTextureManager().loadTexture(mFontTexture);
		pEngine.getTextureManager().loadTexture(mBackgroundFontTexture);
		pEngine.getTextureManager().loadTexture(mHeadingFontTexture);

		pEngine.getFontManager().loadFont(mFont);
		pEngine.getFontManager().loadFont(mBackgroundFont);
		pEngine.getFontManager().loadFont(mHeadingFont);
	}
	
	/**
	 * Replaces only the reference; a font passed here is not loaded into the engine by this class,
	 * so the caller must load it.
	 */
	public void setHeadingFont(Font pHeadingFont)
	{
		mHeadingFont=pHeadingFont;
	}
	
	public Font getHeadingFont()
	{
		return mHeadingFont;
	}
	
	public void setBackgroundFont(Font pBackgroundFont)
	{
		mBackgroundFont=pBackgroundFont;
	}
	
	public Font getBackgroundFont()
	{
		return mBackgroundFont;
	}
	///*****************************************************
	
	public void setFont(Font pFont)
	{
		mFont=pFont;
	}
	
	public Font getFont()
	{
		return mFont;
	}		
}
