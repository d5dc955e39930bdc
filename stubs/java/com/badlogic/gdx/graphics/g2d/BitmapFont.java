// Stand-in for the early libGDX API, written for this project: a font measured from simple
// metrics and drawn by recording its strings on the SpriteBatch. From a .fnt file (AngelCode
// text) it takes lineHeight and each char's xadvance and loads its page image; the stb-truetype
// factory gives each of its chars an advance of half the size. A char the font lacks has no
// width (a space always has the advance of half the line height). A string is one line high
// (cap height = 0.7 line height); wrapped text breaks words at the wrap width. All times the scale.
// A draw records the string (see SpriteBatch) with the font's colour.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BitmapFont {
	private final Map<Character, Float> advances = new HashMap<Character, Float>();
	private float lineHeight;
	private float scaleX = 1, scaleY = 1;
	private final Color color = new Color(1, 1, 1, 1);
	private TextureRegion region;

	/** Reads an AngelCode text .fnt file, with imageFile as its page. */
	public BitmapFont(FileHandle fontFile, FileHandle imageFile, boolean flip) {
		for (String line : fontFile.readString().split("\r?\n")) {
			Map<String, String> kv = new HashMap<String, String>();
			for (String part : line.trim().split("\\s+")) {
				int eq = part.indexOf('=');
				if (eq > 0) kv.put(part.substring(0, eq), part.substring(eq + 1));
			}
			try {
				if (line.startsWith("common ")) lineHeight = Float.parseFloat(kv.get("lineHeight"));
				else if (line.startsWith("char ")) advances.put((char) Integer.parseInt(kv.get("id")), Float.parseFloat(kv.get("xadvance")));
			} catch (RuntimeException e) {
				throw new GdxRuntimeException("Bad font line in " + fontFile + ": " + line, e);
			}
		}
		if (lineHeight <= 0) throw new GdxRuntimeException("Font file without a common lineHeight: " + fontFile);
		Texture page = new Texture(imageFile);
		region = new TextureRegion(page, 0, 0, page.getWidth(), page.getHeight());
	}

	/** A font of the given chars, each half of size wide, size high; used by TrueTypeFontFactory. */
	public BitmapFont(String chars, float size, TextureRegion region) {
		lineHeight = size;
		for (int i = 0; i < chars.length(); i++) advances.put(chars.charAt(i), size / 2);
		this.region = region;
	}

	public TextureRegion getRegion() {
		return region;
	}

	private float width(CharSequence str, int start, int end) {
		float w = 0;
		for (int i = start; i < end; i++) {
			Float a = advances.get(str.charAt(i));
			if (a != null) w += a;
			else if (str.charAt(i) == ' ') w += lineHeight / 2;
		}
		return w * scaleX;
	}

	public TextBounds getBounds(CharSequence str) {
		return new TextBounds(width(str, 0, str.length()), getCapHeight());
	}

	/** Breaks str into lines no wider than wrapWidth, at spaces (a longer word keeps its own line) and at '\n'. */
	private List<String> wrap(CharSequence str, float wrapWidth) {
		List<String> lines = new ArrayList<String>();
		for (String para : str.toString().split("\n", -1)) {
			String line = "";
			for (String word : para.split(" ")) {
				String joined = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && width(joined, 0, joined.length()) > wrapWidth) {
					lines.add(line);
					line = word;
				} else line = joined;
			}
			lines.add(line);
		}
		return lines;
	}

	public TextBounds getWrappedBounds(CharSequence str, float wrapWidth) {
		List<String> lines = wrap(str, wrapWidth);
		float w = 0;
		for (String l : lines) w = Math.max(w, width(l, 0, l.length()));
		return new TextBounds(w, getCapHeight() + (lines.size() - 1) * getLineHeight());
	}

	/** Records the string; y is the top of the text. */
	public TextBounds draw(SpriteBatch batch, CharSequence str, float x, float y) {
		TextBounds b = getBounds(str);
		batch.record("\"" + str + "\"", x, y, b.width, b.height, color);
		return b;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getLineHeight() {
		return lineHeight * scaleY;
	}

	public float getCapHeight() {
		return lineHeight * 0.7f * scaleY;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void dispose() {
		if (region != null) region.getTexture().dispose();
	}

	public static class TextBounds {
		public float width, height;

		public TextBounds(float width, float height) {
			this.width = width;
			this.height = height;
		}
	}
}
