/*
 * Describes one tappable rectangle, tagged by a type constant, with its touch and hint flags.
 * setTouchRect derives a larger hit area from it.
 */
package com.game.guessbrand.utility;

import com.badlogic.gdx.math.Rectangle;

public class WordRect {
	
	public static final int type_words = 0;
	public static final int type_ans = 1;
	public static final int type_moreFunc = 2;
	public static final int type_hint = 3;
	
	public Rectangle rect;
	public Rectangle touchRect;
	
	public int type;
	public int wordIndex;
	public boolean isTouchDown;
	public boolean isATipLetter;
	
	public int linkIndex;
	public static int ansWordsNum = 0;
	
	public WordRect(int type, Rectangle rect) {
		this.rect = rect;
		this.type = type;
		this.wordIndex = -1;
		isTouchDown = false;
		this.isATipLetter = false;
	}
	
	public static void initStatic() {
		ansWordsNum = 0;
	}
	
	public void setTouchRect() {
		// Every type gets the same padding, 3 on each side and 15 above and below; for example,
		// (100,200,40,50) becomes (97,185,46,80). An unknown type leaves touchRect unchanged.
		if(type == type_words) {
			touchRect = new Rectangle(rect.x - 3, rect.y - 15, rect.width + 6, rect.height + 2 * 15);
		} else if(type == type_ans) {
			touchRect = new Rectangle(rect.x - 3, rect.y - 15, rect.width + 6, rect.height + 2 * 15);
		} else if(type == type_moreFunc) {
			touchRect = new Rectangle(rect.x - 3, rect.y - 15, rect.width + 6, rect.height + 2 * 15);
		} else if(type == type_hint) {
			touchRect = new Rectangle(rect.x - 3, rect.y - 15, rect.width + 6, rect.height + 2 * 15);
		}
	}
	
}
