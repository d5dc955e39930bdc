package com.game.guessbrand;

import android.content.SharedPreferences;
import com.game.guessbrand.screens.GameScreen;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/** What the tests inside a level add: the saved game before a start, opening a level, spelling on its tiles. */
public abstract class LevelSteps extends PlayerSteps {
	/** The saved game, to give the player a state before the app starts. */
	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(".guessbrand", 0);
	}

	protected GameScreen game() {
		return d.activity.mWordGame.mGameScreen;
	}

	/** Taps the cell of the n-th level (1..20) of the level select's page. */
	protected void openLevel(int n) {
		tap(66 + (n - 1) % 4 * 116, 624 - (n - 1) / 4 * 116);
	}

	/** Taps, for each letter in turn, a tile showing it (as the last frame drew the tiles). */
	protected void spell(String letters) {
		String[] lines = d.look().split("\n");
		List<String[]> tiles = new ArrayList<String[]>();
		for (int i = 1; i < lines.length; i++)
			if (lines[i - 1].trim().startsWith("letterbg ")) tiles.add(lines[i].trim().split(" "));
		for (char c : letters.toCharArray())
			for (String[] t : tiles)
				if (t[0].equals(String.valueOf(c))) {
					tiles.remove(t);
					tap(Float.parseFloat(t[1]) + 18, Float.parseFloat(t[2]) + 20);
					break;
				}
	}

	/** The letters the answer slots show, left to right. */
	protected String answer() {
		StringBuilder s = new StringBuilder();
		for (String line : d.look().split("\n")) {
			String[] w = line.trim().split(" ");
			if (w.length == 5 && w[0].matches("[a-z]") && Integer.parseInt(w[2]) > 200 && Integer.parseInt(w[2]) < 266) s.append(w[0]);
		}
		return s.toString();
	}

	/** Fills in the rest of the answer and waits until the win items and the next button show. */
	protected void win() {
		spell(game().level.ans.substring(answer().length()));
		d.waitMs(2000);
	}
}
