// Stand-in for the early libGDX API, written for this project: an axis-aligned 2D camera.
// unproject turns screen pixels (origin top left, y down, over Gdx.graphics' size) into world
// coordinates (y up): the screen spans the viewport, centred on position.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public float viewportWidth, viewportHeight;
	public float zoom = 1;
	public float near = 0, far = 100;
	public final Matrix4 combined = new Matrix4();

	public OrthographicCamera() {
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		update();
	}

	/** Recomputes combined from position, viewport and zoom. */
	public void update() {
		float hw = viewportWidth * zoom / 2, hh = viewportHeight * zoom / 2;
		combined.setToOrtho(position.x - hw, position.x + hw, position.y - hh, position.y + hh, near, far);
	}

	public void unproject(Vector3 v) {
		float w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
		float vw = viewportWidth * zoom, vh = viewportHeight * zoom;
		v.set(position.x - vw / 2 + v.x * vw / w, position.y - vh / 2 + (h - v.y) * vh / h, v.z);
	}
}
