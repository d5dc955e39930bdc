package com.game.guessbrand;

import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
	@Test
	public void run() {
		Device d = Device.startToMainMenu();
		System.out.println(d.look());
		d.tap(240, 800 - 270);
		d.waitMs(500);
		System.out.println(d.look());
		d.tap(240, 800 - 630);
		d.waitMs(3000);
		System.out.println(d.look());
		d.tap(66, 800 - 624);
		d.waitMs(500);
		System.out.println(d.look());
		System.out.println(d.news());
	}
}
