package com.game.guessbrand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.guessbrand.utility.Level;
import com.game.guessbrand.utility.LevelMessage;
import com.game.guessbrand.utility.Setting;
import org.junit.Test;

public class PlayTest extends PlayerSteps {
	private Level level = LevelMessage.getLevel(0, 1);

	private void tapTile(int i) {
		tap(9 + (i % 6) * 67 + 30, (i < 6 ? 26 : 118) + 30);
	}

	private void tapSlot(int i) {
		int n = level.ans.length();
		tap((480 - n * 50 - (n - 1) * 8) / 2 + i * 58 + 25, 240);
	}

	/** Tiles fill the answer from the left, a filled slot sends its letter back, a wrong answer flashes red with the wrong sound, the right one wins 10 coins and opens the next level, saved. */
	@Test
	public void spellTheAnswerOfLevelOne() {
		int n = level.ans.length();
		int[] tile = new int[n]; // the tile that holds each letter of the answer
		String words = level.words;
		for (int k = 0; k < n; k++) {
			tile[k] = words.indexOf(level.ans.charAt(k));
			words = words.substring(0, tile[k]) + "_" + words.substring(tile[k] + 1);
		}
		toLevelSelect();
		tap(16 + 50, 574 + 50);
		assertEquals("GameScreen", screen());
		tapTile(tile[0]);
		assertEquals(11, count("letterbg"));
		assertEquals(1, count(level.ans.charAt(0) + " " + ((480 - n * 58 + 8) / 2 + 7) + " 221 "));
		tapSlot(0);
		assertEquals(12, count("letterbg"));
		d.news();
		for (int k = 0; k < n; k++) tapTile(tile[k < n - 2 ? k : 2 * n - 3 - k]); // the last two swapped
		assertTrue(d.news().contains("log Sound: wrong.ogg"));
		d.waitMs(150);
		assertTrue(d.look().contains("tint=1,0,0,1"));
		d.waitMs(1000);
		tapSlot(n - 1);
		tapSlot(n - 2);
		assertEquals(14 - n, count("letterbg"));
		tapTile(tile[n - 2]);
		tapTile(tile[n - 1]);
		assertTrue(d.news().contains("log Sound: right.ogg"));
		assertEquals(410, Setting.coinNum);
		assertEquals(4, Setting.levelNumCanUseInStageAry[0]);
		assertArrayEquals(new int[] {3, 1, 2}, Setting.newLevelId[0]);
		assertEquals(410, saved().getInt("coinNum", -1));
		assertTrue(saved().getString("levelNumCanUseInStageAry", "").startsWith("4,"));
		d.waitMs(2000);
		assertTrue(d.look().contains("textyouwon"));
	}
}
