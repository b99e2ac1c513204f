/*
 * Stand-in for AndEngine's Font: a typeface at a size and colour. Glyphs are not rendered; text is
 * measured with android.graphics.Paint.
 */
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

	private final Paint mPaint = new Paint();

	public Font(Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public int getLineHeight() {
		final Paint.FontMetricsInt metrics = mPaint.getFontMetricsInt();
		return metrics.descent - metrics.ascent;
	}

	public float getStringWidth(String pText) {
		return mPaint.measureText(pText);
	}
}
