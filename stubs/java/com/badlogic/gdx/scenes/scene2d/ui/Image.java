// Stand-in for the early libGDX API (old scene2d), written for this project: draws its region
// at its bounds, tinted by its colour.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Image extends Widget {
	private TextureRegion region;

	public Image() {
	}

	/** Sized to the region. */
	public Image(TextureRegion region) {
		setRegion(region);
		width = region.getRegionWidth();
		height = getPrefHeight();
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
		invalidate();
	}

	public TextureRegion getRegion() {
		return region;
	}

	public float getPrefHeight() {
		return region == null ? 0 : region.getRegionHeight();
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		validate();
		if (region == null) return;
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, x, y, width, height);
	}
}
