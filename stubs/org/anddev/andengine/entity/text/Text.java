/*
 * Stand-in for AndEngine's Text: a shape sized by its font's measure of the text.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Shape {

	private final Font mFont;
	private String mText;

	public Text(float pX, float pY, Font pFont, String pText) {
		super(pX, pY, 0, pFont.getLineHeight());
		mFont = pFont;
		updateText(pText);
	}

	protected void updateText(String pText) {
		mText = pText;
		mWidth = mFont.getStringWidth(pText);
	}

	public String getText() {
		return mText;
	}
}
