// Stand-in for the early libGDX API, written for this project: loads Textures, TextureAtlases
// (with their page images) and Sounds from the app's assets. load queues; each update loads
// one queued asset and answers true once none is left; a file that fails to load throws.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
	private final Map<String, Class<?>> queue = new LinkedHashMap<String, Class<?>>();
	private final Map<String, Object> loaded = new LinkedHashMap<String, Object>();

	public synchronized <T> void load(String fileName, Class<T> type) {
		if (type != Texture.class && type != TextureAtlas.class && type != Sound.class)
			throw new GdxRuntimeException("No loader for type: " + type.getSimpleName());
		if (!loaded.containsKey(fileName)) queue.put(fileName, type);
	}

	/** Loads the next queued asset; true once all queued assets are loaded. */
	public synchronized boolean update() {
		if (!queue.isEmpty()) {
			String name = queue.keySet().iterator().next();
			Class<?> type = queue.remove(name);
			try {
				FileHandle file = Gdx.files.internal(name);
				Object asset = type == Texture.class ? new Texture(file) : type == TextureAtlas.class ? new TextureAtlas(file) : Gdx.audio.newSound(file);
				loaded.put(name, asset);
			} catch (RuntimeException e) {
				throw new GdxRuntimeException("Couldn't load asset: " + name, e);
			}
		}
		return queue.isEmpty();
	}

	public synchronized <T> T get(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (asset == null || !type.isInstance(asset)) throw new GdxRuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}

	public synchronized boolean isLoaded(String fileName) {
		return loaded.containsKey(fileName);
	}

	public synchronized void unload(String fileName) {
		boolean queued = queue.remove(fileName) != null;
		Object asset = loaded.remove(fileName);
		if (asset != null) dispose(asset);
		else if (!queued) throw new GdxRuntimeException("Asset not loaded: " + fileName);
	}

	private static void dispose(Object asset) {
		if (asset instanceof Texture) ((Texture) asset).dispose();
		else if (asset instanceof TextureAtlas) ((TextureAtlas) asset).dispose();
		else if (asset instanceof Sound) ((Sound) asset).dispose();
	}

	/** Disposes every loaded asset and forgets the queue. */
	public synchronized void dispose() {
		for (Object asset : loaded.values()) dispose(asset);
		loaded.clear();
		queue.clear();
	}
}
