// Stand-in for the early libGDX API, written for this project: a rectangle of a texture, in
// texels. A draw of it records its name: the atlas region's name, else the texture's file name.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	Texture texture;
	int regionX, regionY, regionWidth, regionHeight;
	/** Set for atlas regions; kept by copies. */
	String label;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		setRegion(x, y, width, height);
	}

	public TextureRegion(TextureRegion region) {
		texture = region.texture;
		label = region.label;
		setRegion(region.regionX, region.regionY, region.regionWidth, region.regionHeight);
	}

	public void setRegion(int x, int y, int width, int height) {
		regionX = x;
		regionY = y;
		regionWidth = width;
		regionHeight = height;
	}

	public Texture getTexture() {
		return texture;
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}

	/** What a draw of this region records. */
	String name() {
		return label != null ? label : texture.getName();
	}
}
