// Stand-in for the early libGDX API (old scene2d), written for this project: an actor with a
// preferred size that lays itself out when invalid.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Widget extends Actor {
	private boolean needsLayout = true;

	public float getPrefHeight() {
		return 0;
	}

	public void layout() {
	}

	public void invalidate() {
		needsLayout = true;
	}

	/** Lays out when invalid. */
	public void validate() {
		if (!needsLayout) return;
		needsLayout = false;
		layout();
	}
}
