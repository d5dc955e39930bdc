package com.game.guessbrand.utility;

import java.util.Locale;

/**
 * One level, built by LevelMessage from an entry cut apart on ",%,": pack, number, the clear
 * picture's name, the blurred picture's name, the answer, the twelve letters and three hints.
 * ans and words are kept in lower case, because the screens map letters to 0..25 with indexOf and
 * charAt(i)-'a'.
 */
public class Level {
	
	public int packId;
	public int id;
	public String littlePicName;
	public String halfPicName;
	public String ans;
	public String words;
	public String[] hintStr;
	
	public Level(String[] strAry) {
		packId = Integer.parseInt(strAry[0]);
		id = Integer.parseInt(strAry[1]);
		littlePicName = strAry[2];
		halfPicName = strAry[3];
		ans = strAry[4].toLowerCase(Locale.US);
		words = strAry[5].toLowerCase(Locale.US);
		hintStr = new String[] {strAry[6], strAry[7], strAry[8]};
	}
	
}
