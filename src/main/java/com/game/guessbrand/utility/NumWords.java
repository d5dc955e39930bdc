package com.game.guessbrand.utility;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Locale;

/**
 * Draws numbers and letters with the digit, letter and point regions that GameScreen.loadTextures
 * hands to setTextureRegion. Digits run left to right, spanX apart, and both the regions and the
 * span are multiplied by the scale.
 */
public class NumWords {
	
	public static final int DefaultSpanX = 2;
	public static final float DefaultScale = 1.0f;
	
	public int spanX = DefaultSpanX;
	public float scale = DefaultScale;
	
	private TextureRegion[] mNumTex;
	private TextureRegion[] mWordTex;
	private TextureRegion mPointTex;
	
	public void setTextureRegion(TextureRegion[] numTex, TextureRegion[] wordTex, TextureRegion pointTex) {
		mNumTex = numTex;
		mWordTex = wordTex;
		mPointTex = pointTex;
	}
	
	public void setScale(float scale) {
		this.scale = scale;
	}
	
	public void setDefaultScale() {
		scale = DefaultScale;
	}
	
	public void setNumSpanX(int spanX) {
		this.spanX = spanX;
	}
	
	public void setDefaultSpanX() {
		spanX = DefaultSpanX;
	}
	
	/**
	 * x is the left edge and y the bottom edge of the digits.
	 */
	public void drawNum(SpriteBatch batch, int num, float x, float y) {
		drawStr(batch, String.valueOf(num), x, y);
	}
	
	/**
	 * A price with two decimals, such as 1.99; the point has its own region.
	 */
	public void drawNum(SpriteBatch batch, float num, float x, float y) {
		drawStr(batch, String.format(Locale.US, "%.2f", num), x, y);
	}
	
	/**
	 * For the stage cards: x is the left edge and y the top edge of the digits.
	 */
	public void drawNum2(SpriteBatch batch, int num, float x, float y) {
		drawStr(batch, String.valueOf(num), x, y - mNumTex[0].getRegionHeight() * scale);
	}
	
	/**
	 * The width drawNum gives this number at the current scale and span.
	 */
	public int getNumWidth(int num) {
		return (int)(getStrWidth(String.valueOf(num)) * scale);
	}
	
	/**
	 * letter is 0 for 'a' to 25 for 'z', drawn centred on (cx, cy).
	 */
	public void drawWord(SpriteBatch batch, int letter, float cx, float cy) {
		TextureRegion region = mWordTex[letter];
		float w = region.getRegionWidth() * scale;
		float h = region.getRegionHeight() * scale;
		batch.draw(region, cx - w / 2, cy - h / 2, w, h);
	}
	
	private TextureRegion getRegion(char c) {
		if(c == '.')
			return mPointTex;
		return mNumTex[c - '0'];
	}
	
	private int getStrWidth(String str) {
		int len = 0;
		for(int i = 0; i < str.length(); i++) {
			len += getRegion(str.charAt(i)).getRegionWidth();
			if(i != 0) len += spanX;
		}
		return len;
	}
	
	private void drawStr(SpriteBatch batch, String str, float x, float y) {
		float curX = x;
		for(int i = 0; i < str.length(); i++) {
			TextureRegion region = getRegion(str.charAt(i));
			float w = region.getRegionWidth() * scale;
			batch.draw(region, curX, y, w, region.getRegionHeight() * scale);
			curX += w + spanX * scale;
		}
	}
	
}
