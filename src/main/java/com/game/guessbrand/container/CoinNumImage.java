/*
 * Image actor that first draws the hint cost num through NumWords.drawNum at its own position
 * offset by num_x and num_y, then draws its image over it.
 */
package com.game.guessbrand.container;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.guessbrand.utility.NumWords;

public class CoinNumImage extends Image {
	public NumWords numWords;
	public static final int num_x = 0, num_y = 0;
	/**
	 * Coin cost of one hint; HintPanel.showHint checks the coin count against it and deducts it.
	 */
	public static final int num = 10;
	public CoinNumImage(NumWords numWords) {
		super();
		this.numWords = numWords;
	}
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		numWords.drawNum(spriteBatch, num, x+num_x, y+num_y);
		super.draw(spriteBatch, parentAlpha);
	}
}
