package com.game.guessbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.guessbrand.utility.Setting;
import org.junit.Test;

/** Winning the new level that brings stage 1's open count to ratePopLevel shows the rate dialog. */
public class RatePromptTest extends LevelSteps {
	/** Wins the level shown; answers whether the rate dialog showed. */
	private boolean winShowsRate() {
		win();
		return count("titlerate") == 1;
	}

	@Test
	public void rateDialogLaterRateAndClose() {
		prefs().edit().putInt("ratePopLevel", 4).commit(); // 3 levels open: the first win opens the 4th
		toLevelSelect();
		openLevel(1);
		assertTrue(winShowsRate());
		tap(170, 268); // later
		assertEquals(0, count("titlerate"));
		assertEquals(24, Setting.ratePopLevel);

		tap(240, 117); // next: level 2, its win opens the 5th
		assertFalse(winShowsRate());
		Setting.ratePopLevel = 6; // a player whose prompt falls on the next level
		tap(240, 117);
		assertTrue(winShowsRate());
		d.news();
		tap(310, 268); // rate
		assertEquals(0, count("titlerate"));
		assertTrue(d.news().contains("intent android.intent.action.VIEW market://details?id=com.game.guessbrand"));
		assertEquals(-1, Setting.ratePopLevel);

		Setting.ratePopLevel = 7;
		tap(240, 117);
		assertTrue(winShowsRate());
		tap(380, 568); // close
		assertEquals(0, count("titlerate"));
		assertEquals(7, Setting.ratePopLevel);
	}
}
