package com.game.guessbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.guessbrand.screens.WordGame;
import com.game.guessbrand.utility.Setting;
import device.Device;
import org.junit.Test;

public class SelectTest extends PlayerSteps {
	/** Pages of 3 album cards (14 stages: the last page holds 2), turned by drags; only stage 1 is open, with its counts; a locked card does nothing, the open one loads its level select. */
	@Test
	public void stageSelectPagesLocksAndOpensAStage() {
		d = Device.startToMainMenu();
		tap(240, 270);
		assertEquals("StageSelectScreen", screen());
		assertEquals(3, count("bgalbum"));
		assertEquals(1, count("textalbum")); // "album 1" with its number and solved count
		assertEquals(1, count("level50"));
		assertEquals(2, count("lockedalbum"));
		for (int p = 1; p <= 5; p++) swipe(-200);
		assertEquals(4, Setting.stagePageId);
		assertEquals(2, count("bgalbum"));
		assertEquals(2, count("lockedalbum"));
		for (int p = 1; p <= 4; p++) swipe(200);
		assertEquals(0, Setting.stagePageId);
		tap(240, 420);
		assertEquals("StageSelectScreen", screen());
		tap(240, 630);
		assertEquals(1, count("loading_text.png"));
		d.waitMs(100);
		assertEquals("PassSelectScreen", screen());
		assertEquals(0, WordGame.curSceneId);
	}

	/** Pages of 20 level cells (50 levels), turned by drags; the 3 open levels are marked new, a locked one does nothing, an open one starts the game. */
	@Test
	public void levelSelectPagesLocksAndOpensALevel() {
		toLevelSelect();
		assertEquals(20, count("bgphoto"));
		assertEquals(3, count("new "));
		assertEquals(17, count("lockedlevel"));
		swipe(-200);
		assertEquals(20, count("lockedlevel"));
		swipe(-200);
		swipe(-200);
		assertEquals(2, Setting.lastLevelInPageAry[0]);
		assertEquals(10, count("lockedlevel"));
		swipe(200);
		swipe(200);
		assertEquals(0, Setting.lastLevelInPageAry[0]);
		tap(364 + 50, 574 + 50); // level 4, locked
		assertEquals("PassSelectScreen", screen());
		tap(132 + 50, 574 + 50); // level 2, open
		assertEquals("GameScreen", screen());
		assertEquals(2, d.activity.mWordGame.mGameScreen.levelNumShow);
		assertTrue(d.look().contains("x_Barbie 60 333 360 360"));
	}
}
