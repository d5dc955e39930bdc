package com.game.guessbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.game.guessbrand.screens.WordGame;
import com.game.guessbrand.utility.Setting;
import device.Device;
import org.junit.Test;

/** What the player did comes back after leaving and starting again; after a resume the font is rebuilt first. */
public class KeepProgressTest extends LevelSteps {
	@Test
	public void progressComesBackAndResumeRebuildsTheFont() {
		d = Device.startToMainMenu();
		tap(290, 152); // sound off
		tap(240, 270);
		tap(240, 630);
		d.waitMs(100);
		assertEquals(17, count("lockedlevel"));
		openLevel(1);
		win(); // +10 coins, level 4 opens
		tap(240, 117);
		spell("ba"); // Barbie
		tap(441, 56);
		tap(246, 272); // a hint, -10
		tap(430, 702);
		tap(441, 148);
		tap(240, 270); // the full logo, -60
		assertEquals(340, Setting.coinNum);
		d.pause(); // leave the app, which then ends
		d.controller.stop().destroy();

		Setting.coinNum = 0;
		Setting.isSoundOn = true;
		d = Device.startToMainMenu();
		assertFalse(Setting.isSoundOn);
		assertEquals(340, Setting.coinNum);
		tap(240, 270);
		tap(240, 630);
		d.waitMs(100);
		assertEquals(16, count("lockedlevel"));
		openLevel(2);
		assertEquals("ba", answer());
		assertEquals(1, count("Barbie")); // the clear logo
		tap(441, 56);
		assertTrue(d.look().contains("\"Hint1:\""));
		assertFalse(d.look().contains("\"Hint2:\""));
		tap(430, 702);

		BitmapFont font = WordGame.font;
		d.news();
		d.pause();
		d.resume();
		assertTrue(d.news().contains("log WordActivity: font rebuilt"));
		assertNotSame(font, WordGame.font);
		spell("r");
		assertEquals("bar", answer());
		assertEquals(340, Setting.coinNum);
	}
}
