package com.game.guessbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.IabHelper;
import com.game.guessbrand.utility.Setting;
import device.Device;
import org.junit.Test;

public class ShopTest extends PlayerSteps {
	/** The digits (and points) the last frame drew at height y between x0 and x1, left to right. */
	private String numberAt(int y, int x0, int x1) {
		String s = "";
		for (String line : d.look().split("\n")) {
			String[] w = line.trim().split(" ");
			if (w.length == 5 && w[2].equals("" + y) && Integer.parseInt(w[1]) >= x0 && Integer.parseInt(w[1]) < x1)
				s += w[0].equals("point") ? "." : w[0];
		}
		return s;
	}

	/** Pack i's row in the shop (camera y). */
	private void selectPack(int i) {
		tap(240, 267 + i * 50 + 25);
	}

	/** The shop shows 6 packs with their coins and prices; a pack is selected, buy asks the billing service, close hides the shop. */
	@Test
	public void shopShowsPacksAsksBillingAndCloses() {
		d = Device.startToMainMenu();
		tap(190, 152);
		assertEquals(1, count("bggetmorecoins 37 187"));
		String[] coins = {"100", "250", "600", "1400", "3200", "8000"}, prices = {"0.99", "1.99", "3.99", "7.99", "14.99", "29.99"};
		for (int i = 0; i < 6; i++) {
			assertEquals(coins[i], numberAt(275 + i * 50, 0, 300));
			assertEquals(prices[i], numberAt(275 + i * 50, 321, 480));
		}
		assertEquals(6, count("dollar"));
		selectPack(2);
		assertEquals(1, count("buttonselect 62 368"));
		d.news();
		tap(240, 225);
		assertTrue(d.news().contains("log IabHelper: launchPurchaseFlow coins_pack_2 (request 10001): IabResult: Unpaid (response 1)"));
		tap(412, 595);
		assertEquals(0, count("bggetmorecoins"));
		tap(240, 270); // the stage select's coin button opens the same shop
		tap(414, 768);
		assertEquals(1, count("bggetmorecoins 37 187"));
	}

	/** Unpaid, buying brings no coins; paid (set by the test), the pack's coins are added and saved. */
	@Test
	public void buyingAddsCoinsOnlyWhenPaid() {
		d = Device.startToMainMenu();
		tap(190, 152);
		selectPack(1);
		tap(240, 225);
		assertEquals(400, Setting.coinNum);
		assertEquals(-1, saved().getInt("coinNum", -1));
		IabHelper.setPaidForTest(true);
		try {
			tap(240, 225);
		} finally {
			IabHelper.setPaidForTest(false);
		}
		assertEquals(650, Setting.coinNum);
		assertEquals(650, saved().getInt("coinNum", -1));
		assertTrue(saved().getBoolean("isPurchased", false));
	}
}
