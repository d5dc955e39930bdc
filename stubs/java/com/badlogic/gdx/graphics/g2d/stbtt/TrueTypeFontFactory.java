// Stand-in for the early libGDX API, written for this project: the stb-truetype font factory.
// It reads the .ttf file it is given (a missing or non-TrueType file fails) and builds a
// BitmapFont of the given chars whose size is fontSize times scale, in the viewWidth x
// viewHeight camera units the game draws in; the other packing arguments are ignored. Nothing
// is rasterised: the page is an empty pageWidth x pageHeight texture named after the font file.
package com.badlogic.gdx.graphics.g2d.stbtt;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class TrueTypeFontFactory {
	public static BitmapFont createBitmapFont(FileHandle fontFile, String characters, float arg2, float fontSize,
			float scale, float viewWidth, float viewHeight, int arg7, int arg8, boolean arg9, boolean arg10,
			int pageWidth, int pageHeight, TextureFilter minFilter, TextureFilter magFilter) {
		byte[] b = fontFile.readBytes();
		int tag = b.length < 12 ? 0 : ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
		if (tag != 0x00010000 && tag != 0x74727565 && tag != 0x4F54544F) // 1.0, 'true', 'OTTO'
			throw new GdxRuntimeException("Not a TrueType font: " + fontFile);
		Texture page = new Texture(fontFile.path(), pageWidth, pageHeight);
		page.setFilter(minFilter, magFilter);
		return new BitmapFont(characters, fontSize * scale, new TextureRegion(page, 0, 0, pageWidth, pageHeight));
	}
}
