/*
 * Holds the game's shared state in static fields and stores them in a private SharedPreferences
 * file. getPreferences must run first, because load, save, saveBillingCoin and loadBilling all use
 * mPreferences. load reads each value with a default, parses the delimited strings into the
 * per-stage arrays, and then runs checkWrong. save writes everything back in the same comma and
 * space formats and commits. saveBillingCoin and loadBilling read or write only the coin count and
 * the purchase flag.
 */
package com.game.guessbrand.utility;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Random;

public class Setting {
	
	/**
	 * Equals packageNum times LongSaveId (14 × 50).
	 */
	public static final int TotalLevelNum = 700;
	public static boolean isPurchased;
	public static int coinNum;
	public static boolean isSoundOn;
	public static int ratePopLevel;
	public static boolean hasPassAllLevel;
	public static int versionCode;
	
	public static int stagePageId;
	
	/**
	 * Sizes the first dimension of every per-stage array; each default string in load holds
	 * exactly 14 entries to match.
	 */
	public static final int packageNum = 14;
	
	/**
	 * StageScreenSlide treats stages up to the first zero entry as unlocked; the default unlocks
	 * only stage 0, with value 3.
	 */
	public static int[] levelNumCanUseInStageAry = new int[packageNum];
	public static int[] lastLevelInPageAry = new int[packageNum];
	public static final int LongSaveId = 50;
	/**
	 * Rebuilt in load as 1..50 for every stage rather than read back; save still writes each row
	 * under its own key.
	 */
	public static int[][] levelMapPicId = new int[packageNum][LongSaveId];
	
	/**
	 * Three slots per stage, where -1 marks an empty slot; checkWrong passes a stored value plus
	 * one to LevelMessage.getLevel.
	 */
	public static int[][] newLevelId = new int[packageNum][3];
	/**
	 * Each entry is a comma list for one slot; checkWrong treats a -1 at position i as the removal
	 * of character i of the level's words.
	 */
	public static String[][] newLevelWordState = new String[packageNum][3];
	public static boolean isAddCoin;
	public static int[][] newLevelPicShowAll = new int[packageNum][3];
	public static int[][] newLevelShowHint = new int[packageNum][3];
	
	public static final String fileName = ".guessbrand";
	public static SharedPreferences mPreferences;
	
	/**
	 * Seeded with the current time, so each launch gives a different sequence.
	 */
	public static Random rand = new Random(System.currentTimeMillis());
	
	public static void getPreferences(Activity mActivity) {
		// Must be called before any other method here; until then mPreferences is null.
		mPreferences = mActivity.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
	}
	
	public static void load() {
		isPurchased = mPreferences.getBoolean("isPurchased", false);
		coinNum = mPreferences.getInt("coinNum", 400);
		isSoundOn = mPreferences.getBoolean("isSoundOn", true);
		ratePopLevel = mPreferences.getInt("ratePopLevel", 9);
		hasPassAllLevel = mPreferences.getBoolean("hasPassAllLevel", false);
		
		versionCode = mPreferences.getInt("versionCode", 2);
		
		stagePageId = mPreferences.getInt("stagePageId", 0);
		
		// Entries fill the array from index 0, so a shorter stored list leaves the later entries
		// unchanged, and more than packageNum entries would overrun the array.
		String levelNumCanUseInStageStr = mPreferences.getString("levelNumCanUseInStageAry", "3,0,0,0,0,0,0,0,0,0,0,0,0,0");
		String[] strAry = levelNumCanUseInStageStr.split(",");
		for(int i = 0; i < strAry.length; i++)
			levelNumCanUseInStageAry[i] = Integer.parseInt(strAry[i]);
		
		
		String lastLevelInPageAryStr = mPreferences.getString("lastLevelInPageAry", "0,0,0,0,0,0,0,0,0,0,0,0,0,0");
		String[] tmpAry = lastLevelInPageAryStr.split(",");
		for(int i = 0; i < tmpAry.length; i++)
			lastLevelInPageAry[i] = Integer.parseInt(tmpAry[i]);
		
		// Every row becomes 1, 2, …, 50.
		for(int i = 0; i < levelMapPicId.length; i++) {
			for(int j = 0; j < levelMapPicId[i].length; j++)
				levelMapPicId[i][j] = j + 1;
		}
		
		// Stages are separated by spaces and slots by commas; by default stage 0 holds slots 0,1,2
		// and every other stage is empty.
		String newLevelIdStr = mPreferences.getString("newLevelIdStr", "0,1,2 -1,-1,-1 -1,-1,-1 -1,-1,-1 -1,-1,-1 -1,-1,-1 -1,-1,-1 -1,-1,-1 -1,-1,-1 -1,-1,-1 -1,-1,-1 -1,-1,-1 -1,-1,-1 -1,-1,-1");
		tmpAry = newLevelIdStr.split(" ");
		for(int i = 0; i < tmpAry.length; i++) {
			String[] tAry = tmpAry[i].split(",");
			for(int j = 0; j < tAry.length; j++)
				newLevelId[i][j] = Integer.parseInt(tAry[j]);
		}
		
		for(int i = 0; i < newLevelWordState.length; i++) {
			// Each stage uses its own key, newLevelWordState0 to newLevelWordState13, and its
			// value is split on spaces into three slot strings.
			String newLevelWordStateStr = mPreferences.getString("newLevelWordState" + i, "0,0,0,0,0,0,0,0,0,0,0,0 0,0,0,0,0,0,0,0,0,0,0,0 0,0,0,0,0,0,0,0,0,0,0,0");
			newLevelWordState[i] = newLevelWordStateStr.split(" ");
		}
		
		isAddCoin = mPreferences.getBoolean("isAddCoin", true);
		
		String newLevelPicShowAllStr = mPreferences.getString("newLevelPicShowAll", "0");
		// "0" is the default when the key is absent, and it zeroes the whole array. A string
		// written by save always holds 14 rows, so it never equals "0".
		if(newLevelPicShowAllStr.equals("0")) {
			for(int i = 0; i < newLevelPicShowAll.length; i++) {
				for(int j = 0; j < newLevelPicShowAll[i].length; j++)
					newLevelPicShowAll[i][j] = 0;
			}
		}
		else {
			tmpAry = newLevelPicShowAllStr.split(" ");
			for(int i = 0; i < newLevelPicShowAll.length; i++) {
				String[] tAry = tmpAry[i].split(",");
				for(int j = 0; j < newLevelPicShowAll[i].length; j++)
					newLevelPicShowAll[i][j] = Integer.parseInt(tAry[j]);
			}
		}
		
		String newLevelShowHintStr = mPreferences.getString("newLevelShowHint", "0");
		if(newLevelShowHintStr.equals("0")) {
			for(int i = 0; i < newLevelShowHint.length; i++) {
				for(int j = 0; j < newLevelShowHint[i].length; j++)
					newLevelShowHint[i][j] = 0;
			}
		}
		else {
			String[] tmpAry2 = newLevelShowHintStr.split(" ");
			for(int i = 0; i < newLevelShowHint.length; i++) {
				String[] tAry = tmpAry2[i].split(",");
				for(int j = 0; j < newLevelShowHint[i].length; j++)
					newLevelShowHint[i][j] = Integer.parseInt(tAry[j]);
			}
		}
		
		// Runs after both newLevelId and newLevelWordState are filled, because it reads them. Any
		// state it resets and its versionCode bump persist only once save is called.
		checkWrong();
		
	}
	
	public static void save() {
		// Every value uses the same delimiters that load splits on, so a save followed by a load
		// restores them.
		SharedPreferences.Editor editor = mPreferences.edit();
		
		editor.putInt("coinNum", coinNum);
		editor.putBoolean("isPurchased", isPurchased);
		editor.putBoolean("isSoundOn", isSoundOn);
		editor.putInt("ratePopLevel", ratePopLevel);
		editor.putBoolean("hasPassAllLevel", hasPassAllLevel);
	
		editor.putInt("versionCode", versionCode);
		
		editor.putInt("stagePageId", stagePageId);
		
		// Joined with commas and no trailing separator; for example {3,0,…,0} becomes "3,0,…,0".
		StringBuffer tmpBuffer = new StringBuffer();
		int i;
		for(i = 0; i < levelNumCanUseInStageAry.length; i++) {
			tmpBuffer.append(levelNumCanUseInStageAry[i]);
			if(i != levelNumCanUseInStageAry.length - 1)
				tmpBuffer.append(",");
		}
		editor.putString("levelNumCanUseInStageAry", tmpBuffer.toString());
		
		StringBuffer tmpBuffer1 = new StringBuffer();
		for(i = 0; i < lastLevelInPageAry.length; i++) {
			tmpBuffer1.append(lastLevelInPageAry[i]);
			if(i != lastLevelInPageAry.length - 1)
				tmpBuffer1.append(",");
		}
		editor.putString("lastLevelInPageAry", tmpBuffer1.toString());
		
		for(i = 0; i < levelMapPicId.length; i++) {
			StringBuffer tmpBuffer2 = new StringBuffer();
			for(int j = 0; j < levelMapPicId[i].length; j++) {
				tmpBuffer2.append(levelMapPicId[i][j]);
				if(j != levelMapPicId[i].length - 1)
					tmpBuffer2.append(",");
			}
			editor.putString("levelMapPicIdStr" + i, tmpBuffer2.toString());
		}
		
		// Rows are joined by single spaces and slots by commas, which rebuilds strings like the
		// default "0,1,2 -1,-1,-1 …".
		StringBuffer tmpBuffer2 = new StringBuffer();
		for(i = 0; i < newLevelId.length; i++) {
			
			for(int j = 0; j < newLevelId[i].length; j++) {
				tmpBuffer2.append(newLevelId[i][j]);
				if(j != newLevelId[i].length - 1)
					tmpBuffer2.append(",");
			}
			if(i != newLevelId.length - 1)
				tmpBuffer2.append(" ");
		}
		editor.putString("newLevelIdStr", tmpBuffer2.toString());
		
		// Slot strings are joined with spaces, the inverse of the split in load.
		for(i = 0; i < newLevelWordState.length; i++) {
			StringBuffer tmpBuffer3 = new StringBuffer();
			for(int j = 0; j < newLevelWordState[i].length; j++) {
				tmpBuffer3.append(newLevelWordState[i][j]);
				if(j != newLevelWordState[i].length - 1)
					tmpBuffer3.append(" ");
			}
			editor.putString("newLevelWordState" + i, tmpBuffer3.toString());
		}
		
		editor.putBoolean("isAddCoin", isAddCoin);
		
		StringBuffer tmpBuffer3 = new StringBuffer();
		for(i = 0; i < newLevelPicShowAll.length; i++) {
			for(int j = 0; j < newLevelPicShowAll[i].length; j++) {
				tmpBuffer3.append(newLevelPicShowAll[i][j]);
				if(j != newLevelPicShowAll[i].length - 1)
					tmpBuffer3.append(",");
			}
			if(i != newLevelPicShowAll.length - 1)
				tmpBuffer3.append(" ");
		}
		editor.putString("newLevelPicShowAll", tmpBuffer3.toString());
		
		StringBuffer tmpBuffer4 = new StringBuffer();
		for(i = 0; i < newLevelShowHint.length; i++) {
			for(int j = 0; j < newLevelShowHint[i].length; j++) {
				tmpBuffer4.append(newLevelShowHint[i][j]);
				if(j != newLevelShowHint[i].length - 1)
					tmpBuffer4.append(",");
			}
			if(i != newLevelShowHint.length - 1)
				tmpBuffer4.append(" ");
		}
		editor.putString("newLevelShowHint", tmpBuffer4.toString());
		
		// commit writes synchronously, on the calling thread.
		editor.commit();
		
	}
	
	public static void saveBillingCoin(int coin) {
		// Adds to the in-memory count, marks the game purchased, and persists only these two keys;
		// other keys keep their last saved values.
		coinNum += coin;
		isPurchased = true;
		
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putInt("coinNum", coinNum);
		editor.putBoolean("isPurchased", isPurchased);
		editor.commit();
	}
	
	public static void loadBilling() {
		// Uses the same defaults as load, so a fresh install gives 400 coins and not purchased.
		coinNum = mPreferences.getInt("coinNum", 400);
		isPurchased = mPreferences.getBoolean("isPurchased", false);
	}
	
	public static void checkWrong() {
		// Runs only for stored versionCode 1, and setting it to 2 at the end makes the check run
		// once. For each filled slot it counts the letters of the answer and of the letter pool,
		// then removes the letters marked -1. If a removed letter leaves the pool with fewer
		// copies than the answer needs, the slot state is reset to all zeros. For example, answer
		// "aab", a pool with two 'a's, and one 'a' removed gives 1 < 2, so the slot is reset.
		if(versionCode == 1) {
			int[] ansWordNum = new int[26];
			int[] wordsWordNum = new int[26];
			ArrayList<Integer> removeWordList = new ArrayList<Integer>();
			for(int stage = 0; stage < packageNum; stage++) {
				for(int slot = 0; slot < 3; slot++) {
					if(Setting.newLevelId[stage][slot] != -1) {
						boolean flag = false;
						for(int i = 0; i < ansWordNum.length; i++) {
							ansWordNum[i] = 0;
						}
						for(int i = 0; i < wordsWordNum.length; i++)
							wordsWordNum[i] = 0;
						removeWordList.clear();
						
						Level level = LevelMessage.getLevel(stage, Setting.newLevelId[stage][slot] + 1);
						for(int i = 0; i < level.ans.length(); i++) {
							// Assumes only the letters 'a' to 'z'; any other character would index
							// outside the 26 counters.
							ansWordNum[level.ans.charAt(i) - 'a']++;
						}
						for(int i = 0; i < level.words.length(); i++)
							wordsWordNum[level.words.charAt(i) - 'a']++;
						
						// Position i in this list matches character i of level.words.
						String[] tmp = Setting.newLevelWordState[stage][slot].split(",");
						for(int i = 0; i < tmp.length; i++) {
							if(Integer.parseInt(tmp[i]) == -1) {
								removeWordList.add(i);
								
								int letterIndex = level.words.charAt(i) - 'a';
								wordsWordNum[letterIndex]--;
							}
						}
						for(int i = 0; i < removeWordList.size(); i++) {
							int removeIndex = level.words.charAt(removeWordList.get(i)) - 'a';
							// Checking only removed letters is enough, since only their pool
							// counts went down.
							if(wordsWordNum[removeIndex] < ansWordNum[removeIndex]) {
								flag = true;
								break;
							}
						}
						if(flag)
							Setting.newLevelWordState[stage][slot] = "0,0,0,0,0,0,0,0,0,0,0,0";
					}
				}
			}
			versionCode = 2;
		}
	}
	
}
