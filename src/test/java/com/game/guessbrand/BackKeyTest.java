package com.game.guessbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import device.Device;
import java.security.Permission;
import org.junit.Test;
import org.robolectric.annotation.internal.DoNotInstrument;

/** Back closes the open layer, else goes one screen back; on the main menu it saves and ends the app. */
public class BackKeyTest extends LevelSteps {
	/** Turns System.exit into a SecurityException. Not instrumented: its checks must not call back into the sandbox. */
	@DoNotInstrument
	static class ExitTrap extends SecurityManager {
		public void checkPermission(Permission p) {
		}

		public void checkExit(int status) {
			throw new SecurityException("exit " + status);
		}
	}

	/** The screen shown, with "+shop" while the coin shop shows over it. */
	private String shown() {
		return screen() + (count("bggetmorecoins") == 1 ? "+shop" : "");
	}

	private String back() {
		d.back();
		return shown();
	}

	@Test
	public void backClosesLayersThenScreensThenTheApp() {
		prefs().edit().putInt("ratePopLevel", 4).commit();
		d = Device.startToMainMenu();
		assertEquals("MainScreen", back()); // closes the full-screen ad asked for on the main menu
		tap(190, 152);
		assertEquals("MainScreen+shop", shown());
		assertEquals("MainScreen", back());
		tap(240, 270);
		tap(240, 630);
		d.waitMs(100);
		tap(414, 768);
		assertEquals("PassSelectScreen+shop", shown());
		assertEquals("PassSelectScreen", back());
		openLevel(1);
		assertEquals("GameScreen", back()); // closes the full-screen ad asked for on entering
		tap(441, 148); // the help layer
		assertEquals(1, count("titlehelper"));
		assertEquals("GameScreen", back());
		assertEquals(0, count("titlehelper"));
		tap(441, 56); // the hint panel
		assertEquals(1, count("hint_bg"));
		assertEquals("GameScreen", back());
		assertEquals(0, count("hint_bg"));
		tap(426, 768);
		assertEquals("GameScreen+shop", shown());
		assertEquals("GameScreen", back());
		win(); // the rate dialog
		assertEquals(1, count("titlerate"));
		assertEquals("GameScreen", back());
		assertEquals(0, count("titlerate"));
		assertEquals("PassSelectScreen", back());
		assertEquals("StageSelectScreen", back());
		tap(414, 768);
		assertEquals("StageSelectScreen+shop", shown());
		assertEquals("StageSelectScreen", back());
		assertEquals("MainScreen", back());
		assertEquals("MainScreen", back()); // the ad again
		tap(290, 152); // sound off, not saved yet
		assertTrue(prefs().getBoolean("isSoundOn", true));

		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new ExitTrap());
		try {
			d.back();
			fail("the app did not end");
		} catch (RuntimeException e) {
			Throwable t = e;
			while (!(t instanceof SecurityException)) t = t.getCause();
			assertEquals("exit 0", t.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		assertFalse(prefs().getBoolean("isSoundOn", true));
	}
}
