package com.game.guessbrand;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.guessbrand.container.DrawStringUtil;
import com.game.guessbrand.screens.WordGame;
import com.game.guessbrand.utility.Level;
import com.game.guessbrand.utility.LevelMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DrawStringUtil's wrapped text: the rows it draws, the height it tells, and the height the hint page is given. */
@RunWith(RobolectricTestRunner.class)
public class DrawStringUtilTest {
	private final SpriteBatch batch = new SpriteBatch();

	/** Draws strs at (100, 500) wrapped to width; returns the height drawn, then the draw lines. */
	private String draw(BitmapFont font, float width, String... strs) {
		SpriteBatch.endFrame(); // leaves out what an earlier test drew
		batch.begin();
		float h = DrawStringUtil.drawWrapped_autoSpan(font, batch, 100, 500, width, strs);
		batch.end();
		SpriteBatch.endFrame();
		List<String> lines = SpriteBatch.lastFrame();
		assertEquals(h, DrawStringUtil.getHeight_autoSpan(font, width, strs), 0);
		return h + " " + String.join(" | ", lines);
	}

	@Test
	public void rowsFitBreakOrCloseUpAndTheHeightCountsThem() {
		BitmapFont font = new BitmapFont("abcd", 20, null); // 10 wide a letter, 14 high: a row is 24
		assertEquals("24.0 \"ab\" 100 500 20 14 | \"cd\" 130 500 20 14", draw(font, 100, "ab", "cd"));
		assertEquals("72.0 \"abcd\" 100 500 40 14 | \"abcd\" 100 476 40 14 | \"abcd\" 100 452 40 14", draw(font, 50, "abcd", "abcd", "abcd"));
		// 3 too wide for one gap of 10: the gap closes up and the row ends at the width
		assertEquals("24.0 \"abc\" 100 500 30 14 | \"ab\" 137 500 20 14", draw(font, 57, "abc", "ab"));
	}

	@Test
	public void aWordWiderThanTheRowTakesARowOfItsOwn() throws InterruptedException {
		BitmapFont font = new BitmapFont("abcd", 20, null);
		String[] drawn = new String[1];
		Thread t = new Thread(() -> drawn[0] = draw(font, 50, "abcdabcd", "ab"));
		t.setDaemon(true); // a word that fits no row must not keep the draw busy
		t.start();
		t.join(10000);
		assertEquals("48.0 \"abcdabcd\" 100 500 80 14 | \"ab\" 100 476 20 14", drawn[0]);
	}

	@Test
	public void aHintPageIsNeverShorterThanItsHintsDrawn() {
		BitmapFont font = new BitmapFont(WordGame.DEFAULT_CHARS, 22, null); // the game's font
		for (int p = 0; p < 14; p++)
			for (int id = 1; id <= 50; id++) {
				Level l = LevelMessage.getLevel(p, id);
				for (String hint : l.hintStr) {
					String[] strs = hint.split(" ");
					batch.begin();
					float drawn = DrawStringUtil.drawWrapped_autoSpan(font, batch, 0, 0, 387, strs);
					batch.end();
					assertTrue(hint, DrawStringUtil.getHeight_autoSpan(font, 387, strs) >= drawn && drawn > 0);
				}
			}
	}
}
