// Stand-in for the early libGDX API (old scene2d), written for this project: a root Group seen
// through a camera (width x height, centred), drawn with the given batch, which draw() begins
// and ends itself. Touches come in screen pixels, are unprojected with the stage's camera and
// go to the deepest visible actor whose hit accepts the point (in that actor's coordinates);
// the actor whose touchDown answers true gets that pointer's touchDragged and touchUp.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class Stage implements InputProcessor {
	protected final Group root = new Group();
	protected final SpriteBatch batch;
	protected OrthographicCamera camera;
	private final Actor[] focus = new Actor[20];
	private final Vector3 point = new Vector3();

	public Stage(float width, float height, boolean stretch, SpriteBatch batch) {
		this.batch = batch;
		root.width = width;
		root.height = height;
		camera = new OrthographicCamera(width, height);
		camera.position.set(width / 2, height / 2, 0);
		camera.update();
	}

	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	/** Unprojects screen pixels into point, then into actor's own coordinates. */
	private Vector3 toActor(int x, int y, Actor actor) {
		camera.unproject(point.set(x, y, 0));
		for (Actor a = actor; a != null; a = a.parent) point.set(point.x - a.x, point.y - a.y, 0);
		return point;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		if (pointer < 0 || pointer >= focus.length) return false;
		camera.unproject(point.set(x, y, 0));
		Actor hit = root.hit(point.x - root.x, point.y - root.y);
		if (hit == null) return false;
		toActor(x, y, hit);
		if (!hit.touchDown(point.x, point.y, pointer)) return false;
		focus[pointer] = hit;
		return true;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		if (pointer < 0 || pointer >= focus.length || focus[pointer] == null) return false;
		toActor(x, y, focus[pointer]);
		focus[pointer].touchDragged(point.x, point.y, pointer);
		return true;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		if (pointer < 0 || pointer >= focus.length || focus[pointer] == null) return false;
		Actor a = focus[pointer];
		focus[pointer] = null;
		toActor(x, y, a);
		a.touchUp(point.x, point.y, pointer);
		return true;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}
}
