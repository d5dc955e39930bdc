package com.game.guessbrand;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import device.Device;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the tests share: taps in camera coordinates (y up) and reading the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerSteps {
	protected Device d;

	/** Taps camera point (x, y); the screen's y runs down from the top. */
	protected void tap(float x, float y) {
		d.tap(x, 800 - y);
	}

	/** Drags sideways across the middle of the screen by dx. */
	protected void swipe(int dx) {
		d.drag(240 - dx / 2, 400, 240 + dx / 2, 400);
	}

	/** How many lines of the last frame start with this text. */
	protected int count(String start) {
		int n = 0;
		for (String line : d.look().split("\n")) if (line.trim().startsWith(start)) n++;
		return n;
	}

	protected String screen() {
		return d.activity.mWordGame.getScreen().getClass().getSimpleName();
	}

	protected SharedPreferences saved() {
		return d.activity.getSharedPreferences(".guessbrand", 0);
	}

	/** Main menu, play, the first album: the level select of stage 1. */
	protected void toLevelSelect() {
		d = Device.startToMainMenu();
		tap(240, 270);
		tap(240, 630);
		d.waitMs(100);
		assertEquals("PassSelectScreen", screen());
	}
}
