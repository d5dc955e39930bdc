// Stand-in for the early libGDX API (old scene2d), written for this project: an actor holding
// others, placed in its own coordinates. Invisible children are neither drawn nor hit.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	protected final List<Actor> children = new ArrayList<Actor>();

	public void addActor(Actor actor) {
		if (actor.parent != null) actor.parent.removeActor(actor);
		children.add(actor);
		actor.parent = this;
	}

	public boolean removeActor(Actor actor) {
		if (!children.remove(actor)) return false;
		actor.parent = null;
		return true;
	}

	public void act(float delta) {
		for (Actor a : new ArrayList<Actor>(children)) a.act(delta);
	}

	/** Draws the visible children, offset by this group's position. */
	public void draw(SpriteBatch batch, float parentAlpha) {
		Matrix4 old = batch.getTransformMatrix().cpy();
		batch.setTransformMatrix(old.cpy().translate(x, y, 0));
		for (Actor a : new ArrayList<Actor>(children))
			if (a.visible) a.draw(batch, parentAlpha * color.a);
		batch.setTransformMatrix(old);
	}

	/** The deepest visible child, topmost first, whose hit accepts the point; else null. */
	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor a = children.get(i);
			if (!a.visible) continue;
			Actor h = a.hit(x - a.x, y - a.y);
			if (h != null) return h;
		}
		return null;
	}
}
