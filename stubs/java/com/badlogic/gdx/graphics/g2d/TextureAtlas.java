// Stand-in for the early libGDX API, written for this project: reads a libGDX text atlas (a
// blank line, a page image file name, that page's "key: value" lines, then its regions, each a
// name line followed by indented "key: value" lines). Only "xy" and "size" of a region are used;
// other keys are skipped. Page images are loaded as Textures, relative to the atlas file.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	private final List<Texture> pages = new ArrayList<Texture>();
	private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	public TextureAtlas(FileHandle packFile) {
		Texture page = null;
		AtlasRegion region = null;
		boolean newPage = true;
		for (String line : packFile.readString().split("\r?\n")) {
			String t = line.trim();
			if (t.isEmpty()) {
				newPage = true;
				region = null;
			} else if (newPage) {
				page = new Texture(packFile.parent().child(t));
				pages.add(page);
				newPage = false;
			} else if (t.indexOf(':') < 0) {
				if (page == null) throw new GdxRuntimeException("Atlas region before a page: " + packFile);
				region = new AtlasRegion(page, t);
				regions.add(region);
			} else if (region != null && Character.isWhitespace(line.charAt(0))) {
				String key = t.substring(0, t.indexOf(':')).trim();
				String[] v = t.substring(t.indexOf(':') + 1).split(",");
				try {
					if (key.equals("xy")) region.setRegion(Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()), region.regionWidth, region.regionHeight);
					else if (key.equals("size")) region.setRegion(region.regionX, region.regionY, Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()));
				} catch (RuntimeException e) {
					throw new GdxRuntimeException("Bad atlas line in " + packFile + ": " + line, e);
				}
			}
		}
	}

	/** The first region of that name, or null. */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion r : regions)
			if (r.name.equals(name)) return r;
		return null;
	}

	public void dispose() {
		for (Texture t : pages) t.dispose();
		pages.clear();
	}

	public static class AtlasRegion extends TextureRegion {
		public String name;

		public AtlasRegion(Texture texture, String name) {
			super(texture, 0, 0, 0, 0);
			this.name = name;
			label = name;
		}
	}
}
