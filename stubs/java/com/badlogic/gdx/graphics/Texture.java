// Stand-in for the early libGDX API, written for this project: an image file of the assets.
// Nothing is uploaded anywhere; the texture knows its file name and reads its size from the
// file's header (PNG IHDR or JPEG SOF). A missing or unreadable file fails loudly.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class Texture {
	public enum TextureFilter { Linear }

	private final String name;
	private int width, height;

	public Texture(FileHandle file) {
		name = file.path();
		readSize(file.readBytes());
	}

	/** A texture made in memory (by the font factory); name is what a draw of it records. */
	public Texture(String name, int width, int height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	private void readSize(byte[] b) {
		if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
			width = be32(b, 16);
			height = be32(b, 20);
			return;
		}
		if (b.length > 4 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
			int i = 2;
			while (i + 9 < b.length) {
				if ((b[i] & 0xff) != 0xFF) { i++; continue; }
				int m = b[i + 1] & 0xff;
				if (m == 0xFF) { i++; continue; }
				if (m == 0xD8 || m == 0x01 || (m >= 0xD0 && m <= 0xD7)) { i += 2; continue; }
				int len = ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
				if (m >= 0xC0 && m <= 0xCF && m != 0xC4 && m != 0xC8 && m != 0xCC) {
					height = ((b[i + 5] & 0xff) << 8) | (b[i + 6] & 0xff);
					width = ((b[i + 7] & 0xff) << 8) | (b[i + 8] & 0xff);
					return;
				}
				i += 2 + len;
			}
		}
		throw new GdxRuntimeException("Couldn't load texture, not a PNG or JPEG image: " + name);
	}

	private static int be32(byte[] b, int o) {
		return ((b[o] & 0xff) << 24) | ((b[o + 1] & 0xff) << 16) | ((b[o + 2] & 0xff) << 8) | (b[o + 3] & 0xff);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Nothing is sampled here, so the filters change nothing. */
	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	/** The asset path of its file. */
	public String getName() {
		return name;
	}

	public void dispose() {
	}

	public String toString() {
		return name;
	}
}
