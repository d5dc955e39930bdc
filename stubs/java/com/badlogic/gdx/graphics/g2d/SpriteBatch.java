// Stand-in for the early libGDX API, written for this project. It puts nothing on a screen: it
// checks begin/draw/end as libGDX does (IllegalStateException on begin while drawing, draw
// outside begin/end, end without begin) and records each draw of the current frame as a line
//   name x y width height [tint=r,g,b,a]
// (name: the atlas region's name, else the texture's file name;
// numbers rounded, world units after the transform's translation; tint only when the batch
// colour is not opaque white). A font draw records  "string" x y width height [tint=...]
// with the font's colour as tint.
// The backend calls SpriteBatch.endFrame() after each render; lastFrame() then answers the
// lines of that completed frame.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpriteBatch {
	private static List<String> currentFrame = new ArrayList<String>();
	private static List<String> lastFrame = Collections.emptyList();

	private final Color color = new Color(1, 1, 1, 1);
	private final Matrix4 transform = new Matrix4();
	private boolean drawing;

	/** Rolls the draws recorded since the last call into lastFrame(). */
	public static synchronized void endFrame() {
		lastFrame = Collections.unmodifiableList(currentFrame);
		currentFrame = new ArrayList<String>();
	}

	/** The draw lines of the last completed frame. */
	public static synchronized List<String> lastFrame() {
		return lastFrame;
	}

	public void begin() {
		if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		drawing = true;
	}

	public void end() {
		if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		drawing = false;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void setColor(Color tint) {
		color.set(tint);
	}

	/** Nothing is put on a screen, so blending and the projection change nothing here. */
	public void enableBlending() {
	}

	public void disableBlending() {
	}

	public void setProjectionMatrix(Matrix4 projection) {
	}

	public void setTransformMatrix(Matrix4 transform) {
		this.transform.set(transform);
	}

	public Matrix4 getTransformMatrix() {
		return transform;
	}

	/** Draws srcWidth x srcHeight texels from (srcX, srcY) of the texture, unscaled, at (x, y). */
	public void draw(Texture texture, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
		record(texture.getName(), x, y, srcWidth, srcHeight, color);
	}

	public void draw(TextureRegion region, float x, float y) {
		draw(region, x, y, region.getRegionWidth(), region.getRegionHeight());
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
		record(region.name(), x, y, width, height, color);
	}

	/** Records one draw line, with the tint when it is not opaque white. */
	void record(String name, float x, float y, float width, float height, Color tint) {
		if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
		String line = name + " " + Math.round(x + transform.val[12]) + " " + Math.round(y + transform.val[13]) + " "
				+ Math.round(width) + " " + Math.round(height);
		if (tint.r != 1 || tint.g != 1 || tint.b != 1 || tint.a != 1) line += " tint=" + fmt(tint.r) + "," + fmt(tint.g) + "," + fmt(tint.b) + "," + fmt(tint.a);
		synchronized (SpriteBatch.class) {
			currentFrame.add(line);
		}
	}

	private static String fmt(float f) {
		return f == (int) f ? String.valueOf((int) f) : String.format(java.util.Locale.US, "%.2f", f);
	}

	public void dispose() {
	}
}
