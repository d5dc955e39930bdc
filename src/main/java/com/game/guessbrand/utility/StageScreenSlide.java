/*
 * Draws a column of stage cards for the stage select screen at a horizontal offset x, which
 * callers change to slide the column. setInScreen must be called before Draw, because every
 * texture comes from that screen. Each card shows stage beginIndex + i: an unlocked card shows its
 * number and level count, and a locked card shows the locked text and icon. The card whose index
 * matches currentTouchDownIndex is drawn at 90% size while it is pressed.
 */
package com.game.guessbrand.utility;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.game.guessbrand.screens.StageSelectScreen;

public class StageScreenSlide {

	public static final int TOTAL_PASS_COUNT = 3;
	/**
	 * The y values fall from 530 to 110, so index 0 is the top card in y-up coordinates. The y
	 * positions are absolute, while the x positions are shifted by the slide's x.
	 */
	public static Rectangle[] singPassRectangle = 
		{
		new Rectangle(107, 530, 267, 200),
		new Rectangle(107, 320, 267, 200),
		new Rectangle(107, 110, 267, 200),
		};
	
	
	private static int[] offsetX = 
		{11, 36, 61};
	private static int[] offsetY =
		{13, 5, 13};
	
	private static int[] selectOffsetX = 
		{13, 34, 54};
	private static int[] selectOffsetY = 
		{16, 9, 16};

	private final int  starWidth = 25, starHeight = 25;
	private float x, y, width, height;
	
	/**
	 * Recomputed on every Draw as the number of leading stages with a nonzero level count; for
	 * example {3,5,0,…} gives 2.
	 */
	public static int currentCanPlayIndex = 1;
	
	private TextureRegion bubbleTextureRegion;
	private TextureRegion grayBubbleTextureRegion;
	private TextureRegion lockTextureRegion;
	private TextureRegion starTextureRegion;
	
	private StageSelectScreen mStageSelectScreen;
	
	private float beginPositionX;
	private float beginX, beginY;
	private float alpha;
	
	/**
	 * Stage index shown by the first card; card i shows stage beginIndex + i.
	 */
	private int beginIndex = 0;
	private int starsCount = 0;
	/**
	 * -1 means no card is pressed.
	 */
	private int currentTouchDownIndex = -1;
	
	/**
	 * Draw skips any index past the three rectangles.
	 */
	public int showNum = 4;
	
	public StageScreenSlide(float x , float y, float width, float height, int beginIndex) {
		// Only the position is stored here, with beginPositionX starting equal to x and alpha
		// fully opaque.
		this.x = x;
		this.y = y;
		
		this.beginPositionX = x;
		alpha = 1f;
	}
	
	public void setInScreen(StageSelectScreen mStageSelectScreen) {
		this.mStageSelectScreen = mStageSelectScreen;
	}
	
	public void SetParameter(float x, float y) {
		this.x = x;
		this.y = y;
		
		// Moving the column with this method also resets beginPositionX, unlike SetX.
		beginPositionX = x;
	}
	
	public void SetAlpha(float alpha) {
		this.alpha = alpha;
	}
	
	public float GetAlpha() {
		return alpha;
	}
	
	public void SetBeginIndex(int beginIndex) {
		this.beginIndex = beginIndex;
	}
	
	public void SetBubbleTextureRegion(TextureRegion bubbleTextureRegion,
			TextureRegion grayBubbleTextureRegion, TextureRegion lockTextureRegion, TextureRegion starTextureRegion) {
		this.bubbleTextureRegion = bubbleTextureRegion;
		this.grayBubbleTextureRegion = grayBubbleTextureRegion;
		this.lockTextureRegion = lockTextureRegion;
		this.starTextureRegion = starTextureRegion;
	}
	
	public void UpdateCurrentTouchDownIndex(int currentIndex) {
		this.currentTouchDownIndex = currentIndex;
	}
	
	public int GetCurrentTouchDownIndex() {
		return currentTouchDownIndex;
	}
	
	public void SetBeginPositionX(float x) {
		this.beginPositionX = x;
	}
	
	public float GetBeginPositionX() {
		return this.beginPositionX;
	}
	
	public void SetX(float x) {
		this.x = x;
	}
	
	public float GetX() {
		return this.x;
	}
	
	public void Draw(SpriteBatch spriteBatch, NumWords numWords, int sceneIndex) {

		// The clamped alpha is stored back, so out-of-range values set earlier are corrected for
		// good.
		if (alpha <= 0) {
			alpha = 0.0f;
		}
		if(alpha >= 1.0f) {
			alpha = 1.0f;
		}
		
		for(int i = 0; i < Setting.levelNumCanUseInStageAry.length; i++) {
			if(Setting.levelNumCanUseInStageAry[i] == 0)
				break;
			currentCanPlayIndex = i + 1;
		}
		
		// The tint fades every card. It is reset to opaque at the end so later batch draws are not
		// faded.
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, alpha);

		for (int i = 0; i < showNum; i++){
			if(i >= singPassRectangle.length || i < 0)
				continue;
			// The pressed card is scaled around its centre; for example, width 267 becomes 240.3
			// and is shifted right by 13.35.
			if(currentTouchDownIndex == i && beginIndex + i < currentCanPlayIndex) {
				width = singPassRectangle[i].width * 0.9f;
				height = singPassRectangle[i].height * 0.9f;
				beginX = x + singPassRectangle[i].x + singPassRectangle[i].width/2.0f - width/2.0f;
				beginY = singPassRectangle[i].y + singPassRectangle[i].height/2.0f - height/2.0f;
				
				spriteBatch.draw(mStageSelectScreen.bgalbumTex, beginX, beginY, width, height);
			}
			else {
				spriteBatch.draw(mStageSelectScreen.bgalbumTex, x + singPassRectangle[i].x,  singPassRectangle[i].y, singPassRectangle[i].width, singPassRectangle[i].height);
			}
			if(beginIndex + i < currentCanPlayIndex) {
				int numWidth = mStageSelectScreen.numWords.getNumWidth(beginIndex + i + 1);
				// The group is the number width plus a 15-pixel gap plus the label width. The
				// label starts at centre − len/2 and the number ends at centre + len/2, which
				// centres the pair as one group.
				int len = numWidth + 15 + mStageSelectScreen.textalbumTex.getRegionWidth();
				spriteBatch.draw(mStageSelectScreen.textalbumTex, x + singPassRectangle[i].x + singPassRectangle[i].width/2.0f - len/2, singPassRectangle[i].y + singPassRectangle[i].height - 60, mStageSelectScreen.textalbumTex.getRegionWidth(), mStageSelectScreen.textalbumTex.getRegionHeight());
				mStageSelectScreen.numWords.drawNum2(spriteBatch, beginIndex + i + 1, x + singPassRectangle[i].x + singPassRectangle[i].width/2.0f + len/2 - numWidth, singPassRectangle[i].y + singPassRectangle[i].height - 25);
				
				// Filled new-level slots are left out of the count shown; for example, 10 with two
				// filled slots shows 8.
				int tmp = 0;
				for(int k = 0; k < 3; k++)
					if(Setting.newLevelId[beginIndex + i][k] != -1)
						tmp++;
				int numWidth1 = mStageSelectScreen.numWords.getNumWidth(Setting.levelNumCanUseInStageAry[beginIndex + i] - tmp);
				int len1 = numWidth1 + mStageSelectScreen.level50Tex.getRegionWidth();
				spriteBatch.draw(mStageSelectScreen.level50Tex, x + singPassRectangle[i].x + singPassRectangle[i].width/2.0f + len1/2 - mStageSelectScreen.level50Tex.getRegionWidth(), singPassRectangle[i].y + singPassRectangle[i].height/2.0f - mStageSelectScreen.level50Tex.getRegionHeight()/2 - 10, mStageSelectScreen.level50Tex.getRegionWidth(), mStageSelectScreen.level50Tex.getRegionHeight());
				mStageSelectScreen.numWords.drawNum2(spriteBatch, Setting.levelNumCanUseInStageAry[beginIndex + i] - tmp, x + singPassRectangle[i].x + singPassRectangle[i].width/2.0f - len1/2, singPassRectangle[i].y + 120);
			}
			else {
				spriteBatch.draw(mStageSelectScreen.textlockedTex, x + singPassRectangle[i].x + singPassRectangle[i].width/2.0f - mStageSelectScreen.textlockedTex.getRegionWidth()/2,
						singPassRectangle[i].y + singPassRectangle[i].height/2.0f - mStageSelectScreen.textlockedTex.getRegionHeight()/2,
						mStageSelectScreen.textlockedTex.getRegionWidth(), mStageSelectScreen.textlockedTex.getRegionHeight());
				// The lock icon sits at the card's right edge, shifted 23 to the right and 9 down.
				spriteBatch.draw(mStageSelectScreen.lockedalbumTex, 23 + (x + singPassRectangle[i].x + singPassRectangle[i].width - mStageSelectScreen.lockedalbumTex.getRegionWidth()), singPassRectangle[i].y - 9, mStageSelectScreen.lockedalbumTex.getRegionWidth(),
						mStageSelectScreen.lockedalbumTex.getRegionHeight());
			}
		}
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}
}
