// Stand-in for the early libGDX API, written for this project.
package com.badlogic.gdx.graphics;

public class Color {
	public float r, g, b, a;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		set(r, g, b, a);
	}

	public Color set(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return this;
	}

	public Color set(Color c) {
		return set(c.r, c.g, c.b, c.a);
	}
}
