package com.game.guessbrand;

import static org.junit.Assert.assertEquals;

import com.game.guessbrand.utility.Setting;
import org.junit.Test;

/** The more (bomb) button's help layer: show a letter, remove wrong letters, show the full logo; too few coins opens the shop. */
public class HelpLayerTest extends LevelSteps {
	private static final int LETTER = 476, REMOVE = 373, LOGO = 270;

	/** Opens the help layer with the bomb button and taps one of its buttons; answers the coins left. */
	private int help(int buttonY) {
		tap(441, 148);
		assertEquals(1, count("titlehelper"));
		tap(240, buttonY);
		assertEquals(0, count("titlehelper"));
		return Setting.coinNum;
	}

	@Test
	public void helpSpendsCoinsAndSendsToTheShopWhenShort() {
		prefs().edit().putInt("coinNum", 120).commit();
		toLevelSelect();
		openLevel(1); // Amazon: 6 letters, 6 wrong ones among the 12 tiles
		assertEquals(1, count("x_Amazon"));
		assertEquals(60, help(LOGO));
		assertEquals(1, count("Amazon")); // the clear logo instead of the blurred one
		assertEquals(60, help(LOGO)); // once only
		assertEquals(50, help(LETTER));
		assertEquals(1, answer().length());
		assertEquals(1, count("inputhint"));
		assertEquals(30, help(REMOVE));
		assertEquals(8, count("letterbg"));
		assertEquals(10, help(REMOVE));
		assertEquals(5, count("letterbg"));
		assertEquals(10, help(REMOVE)); // both batches done: nothing more to remove, nothing spent
		assertEquals(5, count("letterbg"));
		assertEquals(0, help(LETTER));
		assertEquals(2, count("inputhint"));
		assertEquals(0, count("bggetmorecoins"));
		assertEquals(0, help(LETTER));
		assertEquals(1, count("bggetmorecoins"));
	}
}
