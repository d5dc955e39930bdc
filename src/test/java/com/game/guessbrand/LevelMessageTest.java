/*
 * Checks LevelMessage.getLevel for all 14 stages of 50 levels each, and what an out-of-range id or
 * stage falls back to.
 */
package com.game.guessbrand;

import static org.junit.Assert.*;

import com.game.guessbrand.utility.Level;
import com.game.guessbrand.utility.LevelMessage;
import org.junit.Test;

/** LevelMessage.getLevel: every stage's levels, and what an id or stage out of range falls back to. */
public class LevelMessageTest {
	@Test
	public void everyLevelIsFoundAndCanBeSpelledFromItsTiles() {
		for (int p = 0; p < 14; p++)
			for (int id = 1; id <= 50; id++) {
				Level l = LevelMessage.getLevel(p, id);
				String at = p + "/" + id + " " + l.ans + " " + l.words;
				// packId counts from 1, while the stage index p counts from 0.
				assertEquals(at, p + 1, l.packId);
				assertEquals(at, id, l.id);
				assertTrue(at, l.ans.matches("[a-z]{1,10}") && l.words.matches("[a-z]{12}"));
				// Each answer letter uses up one matching tile, so a repeated letter needs as many
				// tiles; for example, the two a's of "amazon" use both a's in "wratzmmoxnua".
				String left = l.words;
				for (char c : l.ans.toCharArray()) {
					assertTrue(at, left.indexOf(c) >= 0);
					left = left.replaceFirst(String.valueOf(c), "");
				}
				for (String h : l.hintStr) assertFalse(at, h.isEmpty());
			}
	}

	@Test
	public void anIdOrStageOutOfRangeFallsBackToTheFirst() {
		Level first = LevelMessage.getLevel(20, 99);
		assertEquals("amazon", first.ans);
		assertEquals("wratzmmoxnua", first.words);
		assertEquals("A _ _ _ _ n", first.hintStr[2]);
		assertTrue(first.hintStr[0].startsWith("US-based"));
		// Id 0 and id 51 both fall back to id 1, and stages 14 and -1 both fall back to stage 0.
		assertEquals(LevelMessage.getLevel(3, 1).ans, LevelMessage.getLevel(3, 0).ans);
		assertEquals(LevelMessage.getLevel(3, 1).ans, LevelMessage.getLevel(3, 51).ans);
		assertEquals(LevelMessage.getLevel(0, 7).ans, LevelMessage.getLevel(14, 7).ans);
		assertEquals(LevelMessage.getLevel(0, 7).ans, LevelMessage.getLevel(-1, 7).ans);
		assertEquals("maersk", LevelMessage.getLevel(13, 50).ans);
	}
}
