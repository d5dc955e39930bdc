package com.game.guessbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.guessbrand.screens.HelpScreen;
import device.Device;
import org.junit.Test;

/** The stage select's help button plays LevelMessage.getHelpLevel() with the player; its end or Back returns. */
public class HowToPlayTest extends LevelSteps {
	@Test
	public void guidedPlayThenBackToStageSelect() {
		d = Device.startToMainMenu();
		tap(240, 270);
		tap(240, 768); // help
		assertEquals("HelpScreen", screen());
		assertTrue(d.look().contains("\"" + HelpScreen.playTip + "\""));
		tap(39, 56); // the first tile, 'd', is under the cover: nothing moves
		assertEquals("", answer());
		spell("ama");
		assertEquals("ama", answer());
		spell("zon");
		assertEquals("amazon", answer());
		assertTrue(d.look().contains("\"" + HelpScreen.endTip + "\""));
		tap(240, 400);
		assertEquals("StageSelectScreen", screen());

		tap(240, 768);
		spell("a");
		assertEquals("a", answer());
		d.back(); // closes the full-screen ad asked for on entering
		assertEquals("HelpScreen", screen());
		d.back();
		assertEquals("StageSelectScreen", screen());
	}
}
