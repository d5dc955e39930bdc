/*
 * Starts the app cold and follows the loading screen to the main menu, checking the drawn frames,
 * the loaded assets and the menu's buttons.
 */
package com.game.guessbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Device;
import org.junit.Test;

public class LaunchTest extends PlayerSteps {
	/** The loading screen with its dots cycling 0-1-2-3 every 0.7 s, every asset loaded, then the main menu after about 5.5 s. */
	@Test
	public void loadingScreenThenMainMenu() {
		d = Device.start();
		String dots = "";
		// Sampling every 350 ms, half the 0.7 s step, records each dot count twice, so fourteen
		// samples cover 4.9 s.
		for (int t = 0; t < 14; t++) {
			d.waitMs(350);
			assertEquals(1, count("loading_text.png 130 250 174 39"));
			dots += count("loading_text.png 3");
		}
		assertEquals("01122330011223", dots);
		// Tops the wait up to 5 s, when loading still shows; 1.5 s later the menu does.
		d.waitMs(5000 - 14 * 350);
		assertEquals("LoadingScreen", screen());
		d.waitMs(1500);
		assertEquals("MainScreen", screen());
		for (String a : new String[] {"game_run_bg.jpg", "main_bg.jpg", "selectbg.jpg", "mainelements.atlas", "gameelements.atlas", "selectelements.atlas",
				"click2.ogg", "buy_item.ogg", "coin2.ogg", "letterup.ogg", "letterdown.ogg", "right.ogg", "wrong.ogg"})
			assertTrue(a, d.activity.mWordGame.mAssetManager.isLoaded(a));
		for (String b : new String[] {"play 140 225", "shop 150 112", "moregames 50 112", "sound 250 112", "button_rate 350 112"})
			assertEquals(b, 1, count(b));
	}
}
