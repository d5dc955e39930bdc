package com.game.guessbrand;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;
import com.game.guessbrand.utility.Setting;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Setting's stored form: what save writes, load reads back, and the repair of version 1 data. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	private static final String ZEROS = "0,0,0,0,0,0,0,0,0,0,0,0";

	@Before
	public void preferences() {
		Setting.getPreferences(Robolectric.buildActivity(Activity.class).create().get());
	}

	@Test
	public void saveThenLoadGivesEveryValueBack() {
		Setting.load(); // a fresh install's values
		Setting.coinNum = 1234;
		Setting.isPurchased = true;
		Setting.isSoundOn = false;
		Setting.ratePopLevel = 29;
		Setting.hasPassAllLevel = true;
		Setting.stagePageId = 3;
		Setting.isAddCoin = false;
		for (int s = 0; s < 14; s++) {
			Setting.levelNumCanUseInStageAry[s] = 50 - s;
			Setting.lastLevelInPageAry[s] = s % 3;
			for (int k = 0; k < 3; k++) {
				Setting.newLevelId[s][k] = k == 1 ? -1 : 47 - s + k;
				Setting.newLevelWordState[s][k] = k == 0 ? "0,-1,20,0,3,0,0,0,-1,0,0," + s : ZEROS;
				Setting.newLevelPicShowAll[s][k] = (s + k) % 2;
				Setting.newLevelShowHint[s][k] = (s + k) % 4;
			}
		}
		String[] snapshot = state();
		Setting.save();
		Setting.coinNum = 0;
		Setting.isPurchased = Setting.hasPassAllLevel = false;
		Setting.isSoundOn = Setting.isAddCoin = true;
		Setting.ratePopLevel = Setting.stagePageId = 0;
		for (int s = 0; s < 14; s++) {
			Setting.levelNumCanUseInStageAry[s] = Setting.lastLevelInPageAry[s] = 0;
			Arrays.fill(Setting.newLevelId[s], 0);
			Arrays.fill(Setting.newLevelWordState[s], "");
			Arrays.fill(Setting.newLevelPicShowAll[s], 7);
			Arrays.fill(Setting.newLevelShowHint[s], 7);
		}
		Setting.load();
		assertArrayEquals(snapshot, state());
		assertEquals(2, Setting.versionCode);
	}

	private static String[] state() {
		return new String[] {Setting.coinNum + " " + Setting.isPurchased + " " + Setting.isSoundOn + " " + Setting.ratePopLevel + " "
				+ Setting.hasPassAllLevel + " " + Setting.stagePageId + " " + Setting.isAddCoin,
				Arrays.toString(Setting.levelNumCanUseInStageAry), Arrays.toString(Setting.lastLevelInPageAry),
				Arrays.deepToString(Setting.newLevelId), Arrays.deepToString(Setting.newLevelWordState),
				Arrays.deepToString(Setting.newLevelPicShowAll), Arrays.deepToString(Setting.newLevelShowHint)};
	}

	@Test
	public void loadingVersionOneDataResetsLevelsWhoseRemovedLettersTheAnswerNeeds() {
		// stage 1: "amazon" (w r a t z m m o x n u a), "barbie" (g e i u h b q b a g r r), "bmw" (g n y m t m b a w w w l);
		// stage 2: "skoda" (s d k n a l d o w k e a)
		String amazonZGone = "-1,0,0,0,-1,0,0,0,0,0,0,0"; // w (a decoy) and z (the only one) removed
		String barbieDecoysGone = "-1,0,0,0,0,0,0,0,0,0,-1,0"; // g and one of two r: one r is enough
		String bmwMGone = "0,0,0,-1,0,-1,0,0,0,0,0,0"; // both m removed
		String skodaKGone = "0,0,-1,0,0,0,0,0,0,0,0,0"; // one of two k
		SharedPreferences.Editor e = Setting.mPreferences.edit();
		e.putInt("versionCode", 1);
		e.putString("newLevelIdStr", "0,1,2 0,-1,-1" + " -1,-1,-1".repeat(12));
		e.putString("newLevelWordState0", amazonZGone + " " + barbieDecoysGone + " " + bmwMGone);
		e.putString("newLevelWordState1", skodaKGone + " " + amazonZGone + " " + amazonZGone); // empty slots stay
		e.commit();
		Setting.load();
		assertArrayEquals(new String[] {ZEROS, barbieDecoysGone, ZEROS}, Setting.newLevelWordState[0]);
		assertArrayEquals(new String[] {skodaKGone, amazonZGone, amazonZGone}, Setting.newLevelWordState[1]);
		assertEquals(2, Setting.versionCode);
		Setting.save();
		assertEquals(2, Setting.mPreferences.getInt("versionCode", 0));

		// version 2 data is taken as it is
		e.putString("newLevelWordState0", amazonZGone + " " + barbieDecoysGone + " " + bmwMGone).commit();
		Setting.load();
		assertArrayEquals(new String[] {amazonZGone, barbieDecoysGone, bmwMGone}, Setting.newLevelWordState[0]);
	}
}
