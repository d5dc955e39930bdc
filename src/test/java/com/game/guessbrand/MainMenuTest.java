package com.game.guessbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.guessbrand.utility.Setting;
import device.Device;
import org.junit.Test;

public class MainMenuTest extends PlayerSteps {
	/** The sound button flips the setting and its picture, no game sound plays while off, and the choice is saved. */
	@Test
	public void soundButtonSwitchesSoundAndSavesIt() {
		d = Device.startToMainMenu();
		assertTrue(Setting.isSoundOn);
		d.news();
		tap(290, 152);
		assertFalse(Setting.isSoundOn);
		assertEquals(1, count("sound_off 250 112"));
		tap(190, 152); // the shop and its close button click silently
		tap(412, 595);
		assertTrue(d.news().stream().noneMatch(l -> l.startsWith("log Sound")));
		d.pause();
		assertFalse(saved().getBoolean("isSoundOn", true));
		d.resume();
		tap(290, 152);
		assertTrue(Setting.isSoundOn);
		assertEquals(1, count("sound 250 112"));
		assertTrue(d.news().contains("log Sound: click2.ogg"));
	}

	/** More games and rate open the store; rate also stops the rate prompt. */
	@Test
	public void moreGamesAndRateOpenTheStore() {
		d = Device.startToMainMenu();
		d.news();
		tap(90, 152);
		assertTrue(d.news().contains("intent android.intent.action.VIEW market://search?q=com.game"));
		assertEquals(9, Setting.ratePopLevel);
		tap(390, 152);
		assertTrue(d.news().contains("intent android.intent.action.VIEW market://details?id=com.game.guessbrand"));
		assertEquals(-1, Setting.ratePopLevel);
	}
}
