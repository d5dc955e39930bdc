// Stand-in for the Android backend of the early libGDX API, written for this project.
// initialize() sets Gdx.app/graphics/input/files/audio/gl and shows a plain focusable View that
// takes touches. When the view first has its size, listener.create() then resize(w, h) run;
// later size changes call resize. While the activity is resumed, one frame runs every 16 ms on
// the main looper (Handler.postDelayed); its delta (Gdx.graphics.getDeltaTime) comes from
// SystemClock.uptimeMillis, so a paused Robolectric looper's clock drives it. A frame first hands
// the queued input to the InputProcessor set with Gdx.input.setInputProcessor, in order, then
// calls listener.render(), then SpriteBatch.endFrame() (so SpriteBatch.lastFrame() holds what
// that frame drew). Input: the view's MotionEvents (down, pointer down -> touchDown; move ->
// touchDragged for each pointer; up, pointer up, cancel -> touchUp; view pixels, pointer ids)
// and the activity's key events (dispatchKeyEvent -> keyDown/keyTyped/keyUp). Back is consumed
// here, so it reaches the game and never finishes the activity. onPause calls pause and stops
// the frames, onResume calls resume (not before create) and restarts them, onDestroy calls
// dispose. Gdx.app.log goes to android.util.Log; Gdx.files.internal opens the activity's assets;
// a Sound's play logs its file name with the tag "Sound".
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.ArrayList;
import java.util.List;

public class AndroidApplication extends Activity implements Application {
	public static final long FRAME_MS = 16;
	private static final int TOUCH_DOWN = 0, TOUCH_DRAGGED = 1, TOUCH_UP = 2, KEY_DOWN = 3, KEY_TYPED = 4, KEY_UP = 5;

	private ApplicationListener listener;
	private View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<int[]> events = new ArrayList<int[]>();
	private InputProcessor processor;
	private boolean created, resumed, running;
	private int width, height;
	private long lastFrameTime;
	private float deltaTime;

	private final Runnable frame = new Runnable() {
		public void run() {
			if (!running) return;
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrameTime) / 1000f;
			lastFrameTime = now;
			processEvents();
			listener.render();
			SpriteBatch.endFrame();
			if (running) handler.postDelayed(this, FRAME_MS);
		}
	};

	public void initialize(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		Gdx.app = this;
		Gdx.graphics = new Graphics() {
			public int getWidth() { return width; }
			public int getHeight() { return height; }
			public float getDeltaTime() { return deltaTime; }
		};
		Gdx.input = new Input() {
			public void setInputProcessor(InputProcessor p) { processor = p; }
		};
		Gdx.files = new Files() {
			public FileHandle internal(String path) { return new FileHandle(path, getAssets()); }
		};
		Gdx.audio = new Audio() {
			public Sound newSound(FileHandle file) { return newLoggedSound(file); }
		};
		Gdx.gl = new GL10() {
			public void glClearColor(float r, float g, float b, float a) {}
			public void glClear(int mask) {}
		};
		view = new View(this) {
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				sizeChanged(w, h);
			}

			public boolean onTouchEvent(MotionEvent e) {
				touch(e);
				return true;
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		setContentView(view);
		view.requestFocus();
	}

	private void sizeChanged(int w, int h) {
		width = w;
		height = h;
		if (w == 0 || h == 0) return;
		if (!created) {
			created = true;
			listener.create();
			listener.resize(w, h);
			startFrames();
		} else listener.resize(w, h);
	}

	private static Sound newLoggedSound(final FileHandle file) {
		if (!file.exists()) throw new GdxRuntimeException("File not found: " + file + " (Internal)");
		return new Sound() {
			public void play() { Gdx.app.log("Sound", file.path()); }
			public void play(float volume) { play(); }
			public void stop() {}
			public void dispose() {}
		};
	}

	private void startFrames() {
		if (!created || !resumed || running) return;
		running = true;
		lastFrameTime = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	private void stopFrames() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private void queue(int type, int a, int b, int c) {
		synchronized (events) {
			events.add(new int[] { type, a, b, c });
		}
	}

	private void touch(MotionEvent e) {
		int i = e.getActionIndex();
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			queue(TOUCH_DOWN, (int) e.getX(i), (int) e.getY(i), e.getPointerId(i));
			break;
		case MotionEvent.ACTION_MOVE:
			for (int p = 0; p < e.getPointerCount(); p++) queue(TOUCH_DRAGGED, (int) e.getX(p), (int) e.getY(p), e.getPointerId(p));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			queue(TOUCH_UP, (int) e.getX(i), (int) e.getY(i), e.getPointerId(i));
			break;
		}
	}

	/** Every key goes to the game; Back is consumed so that it does not finish the activity. */
	public boolean dispatchKeyEvent(KeyEvent e) {
		if (e.getAction() == KeyEvent.ACTION_DOWN) {
			queue(KEY_DOWN, e.getKeyCode(), 0, 0);
			if (e.getUnicodeChar() != 0) queue(KEY_TYPED, e.getUnicodeChar(), 0, 0);
		} else if (e.getAction() == KeyEvent.ACTION_UP) queue(KEY_UP, e.getKeyCode(), 0, 0);
		if (e.getKeyCode() == KeyEvent.KEYCODE_BACK) return true;
		return super.dispatchKeyEvent(e);
	}

	private void processEvents() {
		List<int[]> batch;
		synchronized (events) {
			batch = new ArrayList<int[]>(events);
			events.clear();
		}
		InputProcessor p = processor;
		if (p == null) return;
		for (int[] ev : batch) {
			switch (ev[0]) {
			case TOUCH_DOWN: p.touchDown(ev[1], ev[2], ev[3], 0); break;
			case TOUCH_DRAGGED: p.touchDragged(ev[1], ev[2], ev[3]); break;
			case TOUCH_UP: p.touchUp(ev[1], ev[2], ev[3], 0); break;
			case KEY_DOWN: p.keyDown(ev[1]); break;
			case KEY_TYPED: p.keyTyped((char) ev[1]); break;
			case KEY_UP: p.keyUp(ev[1]); break;
			}
		}
	}

	protected void onResume() {
		super.onResume();
		resumed = true;
		if (created) listener.resume();
		startFrames();
	}

	protected void onPause() {
		resumed = false;
		stopFrames();
		if (created) listener.pause();
		super.onPause();
	}

	protected void onDestroy() {
		stopFrames();
		if (created) listener.dispose();
		super.onDestroy();
	}

	public void log(String tag, String message) {
		Log.i(tag, message);
	}
}
