package com.game.guessbrand;

import static org.junit.Assert.*;

import com.game.guessbrand.screens.GameScreen;
import com.game.guessbrand.screens.WordGame;
import com.game.guessbrand.utility.Setting;
import com.game.guessbrand.utility.WordRect;
import device.Device;
import java.lang.reflect.Field;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game screen's rules: win's coins and new-level slots, the help layer's buys, the saved letters, the hint panel. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	private Device d;
	private GameScreen gs;
	private int pick; // the answer slot GameScreen's random choice takes, among the wrong ones

	/** Starts the app and opens stage 1, level 1 by taps, as a player does. */
	@Before
	public void openFirstLevel() {
		d = Device.startToMainMenu();
		d.tap(240, 530);
		d.tap(240, 170);
		d.waitMs(3000);
		d.tap(66, 176);
		gs = d.activity.mWordGame.mGameScreen;
		assertTrue(d.activity.mWordGame.getScreen() == gs);
	}

	private void open(int scene, int level) {
		WordGame.curSceneId = scene;
		gs.levelNumShow = level;
		gs.pictureId = Setting.levelMapPicId[scene][level - 1];
		d.activity.mWordGame.setGameScreen();
		d.waitMs(50);
	}

	/** Tile i (0..11), tapped on the screen. */
	private void tile(int i) {
		d.tap(39 + i % 6 * 67, i < 6 ? 744 : 652);
	}

	/** The level's tiles as saveNewLevelWordState writes them: 0 tray, -1 removed, k slot k-1, k*10 tip in slot k-1. */
	private String codes() {
		gs.saveNewLevelWordState();
		return Setting.newLevelWordState[WordGame.curSceneId][gs.curNewIndex];
	}

	private void fixRandom() throws Exception {
		Field f = GameScreen.class.getDeclaredField("rand");
		f.setAccessible(true);
		f.set(gs, new Random() {
			public int nextInt(int n) {
				return pick;
			}
		});
	}

	@Test
	public void winOnANewLevelRefillsItsSlotAndAnOldLevelPaysNothing() {
		Setting.newLevelWordState[0][1] = "0,0,1,0,0,0,0,0,0,0,0,0";
		Setting.newLevelPicShowAll[0][1] = 1;
		Setting.newLevelShowHint[0][1] = 2;
		open(0, 2);
		gs.win();
		assertEquals(GameScreen.state_win, gs.state);
		assertEquals(410, Setting.coinNum);
		assertArrayEquals(new int[] {0, 3, 2}, Setting.newLevelId[0]);
		assertEquals(4, Setting.levelNumCanUseInStageAry[0]);
		assertEquals("0,0,0,0,0,0,0,0,0,0,0,0", Setting.newLevelWordState[0][1]);
		assertEquals(0, Setting.newLevelPicShowAll[0][1] + Setting.newLevelShowHint[0][1]);
		assertTrue(Setting.mPreferences.getString("newLevelIdStr", "").startsWith("0,3,2 "));
		assertEquals(410, Setting.mPreferences.getInt("coinNum", 0));
		assertFalse(gs.isShowRate);

		open(0, 2); // solved: shown as passed; a win there gives nothing and opens nothing
		assertEquals(GameScreen.state_haspassed, gs.state);
		gs.win();
		assertEquals(0, gs.coinNumByWin);
		assertEquals(410, Setting.coinNum);
		assertArrayEquals(new int[] {0, 3, 2}, Setting.newLevelId[0]);
		assertEquals(4, Setting.levelNumCanUseInStageAry[0]);
	}

	@Test
	public void winInAStageWithEveryLevelOpenOpensOneInTheNextStageOrPassesAll() {
		Setting.levelNumCanUseInStageAry[0] = 50;
		Setting.newLevelId[0] = new int[] {47, -1, 49};
		Setting.levelNumCanUseInStageAry[1] = 50; // full too: skipped
		Setting.levelNumCanUseInStageAry[2] = 7;
		Setting.newLevelId[2] = new int[] {5, -1, 6};
		open(0, 48);
		Setting.newLevelShowHint[0][0] = 1;
		gs.win();
		assertEquals(410, Setting.coinNum);
		assertArrayEquals(new int[] {-1, -1, 49}, Setting.newLevelId[0]);
		assertEquals(0, Setting.newLevelShowHint[0][0]);
		assertArrayEquals(new int[] {-1, -1, -1}, Setting.newLevelId[1]);
		assertArrayEquals(new int[] {5, 7, 6}, Setting.newLevelId[2]);
		assertEquals(8, Setting.levelNumCanUseInStageAry[2]);
		assertEquals(50, Setting.levelNumCanUseInStageAry[0]);
		assertTrue(Setting.mPreferences.getString("newLevelIdStr", "").startsWith("-1,-1,49 -1,-1,-1 5,7,6 "));
		assertFalse(Setting.hasPassAllLevel);

		// the last stage, every level of every stage open: its wins pass all, told to Flurry once
		for (int s = 0; s < 14; s++) Setting.levelNumCanUseInStageAry[s] = 50;
		Setting.newLevelId[13] = new int[] {48, 49, -1};
		d.news();
		open(13, 50);
		gs.win();
		open(13, 49);
		gs.win();
		assertEquals(430, Setting.coinNum);
		assertArrayEquals(new int[] {-1, -1, -1}, Setting.newLevelId[13]);
		assertTrue(Setting.hasPassAllLevel);
		assertEquals(1, d.news().stream().filter(l -> l.equals("log FlurryAgent: onEvent All Level Passed")).count());
	}

	@Test
	public void showALetterPutsTheRightLetterInAWrongSlotFromWhereverItIs() throws Exception {
		// level 1: answer "amazon", tiles w r a t z m / m o x n u a
		fixRandom();
		tile(4); tile(0); tile(1); tile(3); // slots: z w r t _ _
		assertEquals("2,3,0,4,1,0,0,0,0,0,0,0", codes());
		pick = 3; // slot 3 holds t, its z sits in slot 0: t goes back, slot 0 empties
		gs.showALetter();
		assertEquals("2,3,0,0,40,0,0,0,0,0,0,0", codes());
		assertEquals(3, WordRect.ansWordsNum);
		assertEquals(390, Setting.coinNum);
		pick = 0; // slot 0, empty: its a comes from the tray
		gs.showALetter();
		assertEquals("2,3,10,0,40,0,0,0,0,0,0,0", codes());
		assertEquals(4, WordRect.ansWordsNum);
		gs.showALetter(); // slot 1 holds w: w goes back, m comes from the tray
		assertEquals("0,3,10,0,40,20,0,0,0,0,0,0", codes());
		assertEquals(4, WordRect.ansWordsNum);
		d.tap(211, 560); // r out of slot 2
		tile(11); tile(9); // slots: a m a z n _
		pick = 1; // slot 5, empty: its n sits in slot 4
		gs.showALetter();
		assertEquals("0,0,10,0,40,20,0,0,0,60,0,3", codes());
		assertEquals(5, WordRect.ansWordsNum);
		assertEquals(360, Setting.coinNum);

		Setting.coinNum = 9;
		gs.showALetter();
		assertTrue(gs.isShowBillingLayer);
		assertEquals(9, Setting.coinNum);
		assertEquals("0,0,10,0,40,20,0,0,0,60,0,3", codes());

		Setting.coinNum = 10;
		pick = 0; // the last wrong slot: the answer is complete and wins
		gs.showALetter();
		assertEquals(GameScreen.state_win, gs.state);
		assertEquals(10, Setting.coinNum);
	}

	@Test
	public void removeLettersTakesHalfTheDecoysThenTheRestThenNothing() {
		open(0, 3); // answer "bmw", tiles g n y m t m / b a w w w l: nine decoys
		tile(0); tile(1); tile(2); // g n y in the slots: wrong
		Setting.coinNum = 19;
		gs.removeLetters();
		assertTrue(gs.isShowBillingLayer);
		assertEquals(19, Setting.coinNum);
		assertEquals(0, gs.getRemoveLetterCount());
		assertEquals("1,2,3,0,0,0,0,0,0,0,0,0", codes());

		Setting.coinNum = 400;
		gs.removeLetters(); // 9/2 = 4 of the six decoys in the tray
		assertEquals(380, Setting.coinNum);
		assertEquals(1, gs.getRemoveLetterCount());
		String c = codes();
		assertTrue(c, c.matches("1,2,3,0,(0|-1),(0|-1),0,(0|-1),0,(0|-1),(0|-1),(0|-1)"));
		assertEquals(4, c.split("-1", -1).length - 1);

		gs.removeLetters(); // the other 5: two left in the tray, three from the slots
		assertEquals(360, Setting.coinNum);
		assertEquals(2, gs.getRemoveLetterCount());
		assertEquals("-1,-1,-1,0,-1,-1,0,-1,0,-1,-1,-1", codes());
		assertEquals(0, WordRect.ansWordsNum);

		gs.removeLetters();
		assertEquals(360, Setting.coinNum);
		assertEquals("-1,-1,-1,0,-1,-1,0,-1,0,-1,-1,-1", codes());
	}

	@Test
	public void savedLettersComeBackWithTipsAndRemovedTiles() {
		// level 1 "amazon": w removed, a (tile 2) a tip in slot 1, m (tile 5) in slot 2, z (tile 4) in slot 4
		Setting.newLevelWordState[0][0] = "-1,0,10,0,4,2,0,0,0,0,0,0";
		open(0, 1);
		assertEquals(3, WordRect.ansWordsNum);
		assertEquals("-1,0,10,0,4,2,0,0,0,0,0,0", codes());
		tile(0); // removed: nothing moves
		assertEquals("-1,0,10,0,4,2,0,0,0,0,0,0", codes());
		tile(11); tile(7); tile(9); // a, o, n into the free slots: the answer is right
		assertEquals(GameScreen.state_win, gs.state);
	}

	@Test
	public void hintPanelSellsAtMostThreeHintsAndNoneWithoutCoins() {
		d.tap(441, 744); // hint button
		for (int i = 0; i < 4; i++) d.tap(150, 540); // buy
		assertEquals(370, Setting.coinNum);
		assertEquals(3, Setting.newLevelShowHint[0][0]);
		String look = d.look();
		assertFalse(look, look.contains("buttonhelper"));
		for (int i = 1; i <= 3; i++) assertTrue(look, look.contains("\"Hint" + i + ":\""));
		assertTrue(look, look.contains("\"Kindle\""));

		d.back(); // closes the ad asked for on entry
		d.back(); // closes the panel
		open(0, 2);
		Setting.coinNum = 9;
		d.tap(441, 744);
		d.tap(150, 540);
		assertEquals(9, Setting.coinNum);
		assertEquals(0, Setting.newLevelShowHint[0][1]);
		assertTrue(gs.isShowBillingLayer);
		assertFalse(d.look().contains("hint_bg"));
	}
}
