// Stand-in for the early libGDX API, written for this project: a region stretched to a size,
// its top and bottom borders kept whole. A draw records the region once, at the patch's bounds.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
	private final TextureRegion region;
	private final int top, bottom;

	public NinePatch(TextureRegion region) {
		this(region, 0, 0, 0, 0);
	}

	public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
		this.region = region;
		this.top = top;
		this.bottom = bottom;
	}

	public void draw(SpriteBatch batch, float x, float y, float width, float height) {
		batch.draw(region, x, y, width, height);
	}

	public float getTotalWidth() {
		return region.getRegionWidth();
	}

	public float getTotalHeight() {
		return region.getRegionHeight();
	}

	/** The smallest height that keeps the top and bottom borders whole. */
	public float getMinHeight() {
		return top + bottom;
	}
}
