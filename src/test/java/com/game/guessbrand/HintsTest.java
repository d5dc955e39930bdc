package com.game.guessbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.guessbrand.utility.Setting;
import org.junit.Test;

/** The hint panel sells up to three hints at 10 coins, each showing the level's next hint text. */
public class HintsTest extends LevelSteps {
	@Test
	public void hintsAreBoughtShownAgainAndClosed() {
		toLevelSelect();
		openLevel(1);
		tap(441, 56); // the hint button
		assertEquals(1, count("hint_bg"));
		assertFalse(d.look().contains("\"Hint1:\""));
		String[] words = {"\"multinational\"", "\"Kindle\"", "\"A\""}; // from each of Amazon's three hints
		for (int i = 0; i < 3; i++) {
			tap(246, 272); // buy a hint
			assertEquals(390 - 10 * i, Setting.coinNum);
			assertTrue(d.look().contains("\"Hint" + (i + 1) + ":\""));
			assertTrue(d.look().contains(words[i]));
		}
		assertEquals(0, count("buttonhelper")); // no fourth
		tap(246, 272);
		assertEquals(370, Setting.coinNum);
		tap(430, 702); // close
		assertEquals(0, count("hint_bg"));
		tap(441, 56);
		String look = d.look();
		assertTrue(look.contains("\"Hint1:\"") && look.contains("\"Hint3:\"") && look.contains("\"Kindle\""));
		assertEquals(370, Setting.coinNum);
	}
}
