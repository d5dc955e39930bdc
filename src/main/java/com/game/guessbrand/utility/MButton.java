package com.game.guessbrand.utility;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button drawn centred on (ox, oy). Its touch area is its image around the centre unless
 * setTouchRect gave one. A press is marked by touchDown and drawn at 90% size; touchUp answers
 * true only for a pressed button released inside. A button given an off image as well is the
 * sound switch: it shows the off image while Setting.isSoundOn is false and flips it on touchUp.
 */
public class MButton {
	
	public static final float PressScale = 0.9f;
	
	public int id;
	public float ox, oy;
	public boolean isPressed;
	
	private TextureRegion mTex;
	private TextureRegion mOffTex;
	private Rectangle mTouchRect;
	private boolean mHasTouchRect;
	
	public MButton(int id, float ox, float oy) {
		this.id = id;
		this.ox = ox;
		this.oy = oy;
	}
	
	public MButton(int id) {
		this.id = id;
	}
	
	public void setTouchRect(Rectangle rect) {
		mTouchRect = rect;
		mHasTouchRect = true;
	}
	
	public void setTexture(TextureRegion tex) {
		mTex = tex;
		if(!mHasTouchRect)
			mTouchRect = new Rectangle(ox - tex.getRegionWidth() * 0.5f, oy - tex.getRegionHeight() * 0.5f, tex.getRegionWidth(), tex.getRegionHeight());
	}
	
	public void setTexture(TextureRegion onTex, TextureRegion offTex) {
		setTexture(onTex);
		mOffTex = offTex;
	}
	
	public boolean touchDown(float x, float y) {
		if(mTouchRect != null && mTouchRect.contains(x, y)) {
			isPressed = true;
			return true;
		}
		return false;
	}
	
	public boolean touchUp(float x, float y) {
		boolean wasPressed = isPressed;
		isPressed = false;
		if(wasPressed && mTouchRect != null && mTouchRect.contains(x, y)) {
			if(mOffTex != null)
				Setting.isSoundOn = !Setting.isSoundOn;
			return true;
		}
		return false;
	}
	
	public void draw(SpriteBatch batch) {
		draw(batch, 1.0f);
	}
	
	/**
	 * Drawn at scale around the centre.
	 */
	public void draw(SpriteBatch batch, float scale) {
		TextureRegion tex = getShownTex();
		if(tex == null)
			return;
		drawCentred(batch, tex, tex.getRegionWidth() * scale, tex.getRegionHeight() * scale);
	}
	
	/**
	 * Drawn w wider and h taller than its image, around the centre.
	 */
	public void draw(SpriteBatch batch, int w, int h) {
		TextureRegion tex = getShownTex();
		if(tex == null)
			return;
		drawCentred(batch, tex, tex.getRegionWidth() + w, tex.getRegionHeight() + h);
	}
	
	private TextureRegion getShownTex() {
		if(mOffTex != null && !Setting.isSoundOn)
			return mOffTex;
		return mTex;
	}
	
	private void drawCentred(SpriteBatch batch, TextureRegion tex, float width, float height) {
		if(isPressed) {
			width *= PressScale;
			height *= PressScale;
		}
		batch.draw(tex, ox - width * 0.5f, oy - height * 0.5f, width, height);
	}
	
}
