// Stand-in for the early libGDX API (old scene2d), written for this project: a thing on a
// Stage, placed by public fields in its parent's coordinates (y up). Touch methods get the
// point in the actor's own coordinates (origin at its x, y).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Actor {
	public Group parent;
	public float x, y, width, height;
	public float originX, originY;
	public boolean visible = true;
	public final Color color = new Color(1, 1, 1, 1);

	/** Draws nothing; subclasses draw themselves at x, y. */
	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	public void act(float delta) {
	}

	/** This actor when the point (own coordinates) lies within its bounds, else null. */
	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/** Answer true to get this pointer's touchDragged and touchUp. */
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void touchDragged(float x, float y, int pointer) {
	}
}
