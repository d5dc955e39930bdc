package com.game.guessbrand;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** After a win, next opens the next level (after level 50 the stage select); back keeps the level's letters. */
public class NextLevelTest extends LevelSteps {
	@Test
	public void nextOpensTheNextLevelAndBackKeepsTheLetters() {
		prefs().edit().putString("levelNumCanUseInStageAry", "50,0,0,0,0,0,0,0,0,0,0,0,0,0").commit();
		toLevelSelect();
		openLevel(1);
		spell("am");
		tap(55, 768); // the back button
		assertEquals("PassSelectScreen", screen());
		openLevel(1);
		assertEquals("am", answer());
		spell("a");
		d.back(); // closes the full-screen ad asked for on entering the game
		d.back();
		assertEquals("PassSelectScreen", screen());
		openLevel(1);
		assertEquals("ama", answer());

		win();
		tap(240, 117); // next
		assertEquals(1, count("x_Barbie")); // level 2
		assertEquals("", answer());

		d.back();
		d.back();
		assertEquals("PassSelectScreen", screen());
		d.drag(400, 400, 200, 400); // two pages on: levels 41 to 50
		d.drag(400, 400, 200, 400);
		openLevel(10);
		assertEquals(1, count("Shell")); // level 50, solved: its clear logo
		tap(240, 117); // next on a level solved before
		assertEquals("StageSelectScreen", screen());
	}
}
