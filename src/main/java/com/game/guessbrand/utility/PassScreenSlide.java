/*
 * Draws one page of a level-selection grid: up to twenty level cells laid out four across and five
 * down, shifted sideways by x and numbered from beginIndex. On each Draw call the unlocked-level
 * count for stage id is read from Setting, and every cell is drawn as locked, new, pressed or
 * plain. The textures come from the PassSelectScreen held in mPassSelectScreen, so that field must
 * be set before the first Draw. Callers slide the page with SetX or SetParameter, fade it with
 * SetAlpha, and report the pressed cell with UpdateCurrentTouchDownIndex.
 */
package com.game.guessbrand.utility;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.game.guessbrand.screens.PassSelectScreen;
import com.game.guessbrand.screens.WordGame;

public class PassScreenSlide {
	
	public static final int TOTAL_PASS_COUNT=20;
	
	/**
	 * Cell bounds, indexed by position on the page: index = row*4 + column. Each cell is 100x100,
	 * and cells are 116 apart both ways. Row 0 sits at y 574 and the last row at y 110. Only the x
	 * values get the page offset x added when drawing; y is used as is.
	 */
	public static Rectangle[] singPassRectangle = { new Rectangle(16, 574, 100, 100),
		new Rectangle(132, 574, 100, 100), new Rectangle(248, 574, 100, 100), new Rectangle(364,574, 100, 100),
		new Rectangle(16, 458, 100, 100), new Rectangle(132, 458, 100, 100), new Rectangle(248, 458, 100, 100),new Rectangle(364,458, 100, 100),
		new Rectangle(16, 342, 100, 100), new Rectangle(132, 342, 100, 100), new Rectangle(248, 342, 100, 100), new Rectangle(364,342, 100, 100),
		new Rectangle(16, 226, 100, 100), new Rectangle(132, 226, 100, 100), new Rectangle(248, 226, 100, 100), new Rectangle(364,226, 100, 100),
		new Rectangle(16, 110, 100, 100), new Rectangle(132, 110, 100, 100), new Rectangle(248, 110, 100, 100), new Rectangle(364,110, 100, 100)};
	
	private static int[] offsetX = {11,36,61};
	private static int[] offsetY = {13, 5, 13};
	private static int[] selectOffsetX = {13,34,54};
	private static int[] selectOffsetY = {16,9,16};
	/**
	 * Shared by every instance and overwritten at the start of each Draw. Levels whose number is
	 * below this value count as unlocked.
	 */
	public static int currentCanPlayIndex = 1;
	
	private float x;
	private float y; 
	private TextureRegion bubbleTextureRegion;
	private TextureRegion grayBubbleTextureRegion;
	private TextureRegion lockTextureRegion;
	private TextureRegion starTextureRegion;
	private final int starWidth = 25;
	private final int starHeight = 25;
	private int beginIndex = 0;
	private int starsCount = 0;
	private float scaleY;
	private float width;
	private float height;
	/**
	 * A page-relative cell position (0 to 19), not a level number. The value -1 means no cell is
	 * pressed and matches none of them.
	 */
	private int currentTouchDownIndex = -1;
	private float beginX;
	private float beginY;
	private float scaleX;
	/**
	 * The Draw loop also stops at the length of singPassRectangle, so values above 20 still draw
	 * at most twenty cells.
	 */
	public int showNum = TOTAL_PASS_COUNT;
	/**
	 * Holds the x given at construction or in SetParameter. SetX changes only x, so this keeps the
	 * resting position while the page is moved.
	 */
	private float beginPositionX;
	private float alpha;
	public PassSelectScreen mPassSelectScreen;
	Level level;
	
	/**
	 * Only X and Y are stored. The page starts fully opaque.
	 */
	public PassScreenSlide(float X,float Y,float width,float height,int index) {
		this.x = X;
		this.y = Y;
		beginPositionX=X;
		alpha=1;
	}

	/**
	 * Moves the page and resets the resting position to the same x.
	 */
	public void SetParameter(float X, float Y)
	{
		x=X;
		y=Y;
		beginPositionX=X;
	}
	
	public void SetAlpha(float Alpha)
	{
		alpha=Alpha;
	}

	public float GetAlpha()
	{
		return alpha;
	}
	
	public void SetBeginIndex(int beginIndex) {
		this.beginIndex = beginIndex;
	}
	
	public void SetBubbleTextureRegion(TextureRegion bubbleTextureRegion,TextureRegion grayBubbleTextureRegion,TextureRegion lockTextureRegion,TextureRegion starTextureRegion) {
		this.bubbleTextureRegion = bubbleTextureRegion;
		this.grayBubbleTextureRegion = grayBubbleTextureRegion;
		this.lockTextureRegion = lockTextureRegion;
		this.starTextureRegion = starTextureRegion;
	}
	
	public void UpdateCurrentTouchDownIndex(int index) {
		currentTouchDownIndex = index;
	}
	
	public int GetCurrentTouchDownIndex() {
		return currentTouchDownIndex;
	}

	public void SetBeginPositionX(float positionX)
	{
		beginPositionX=positionX;
	}
	
	public float GetBeginPositionX()
	{
		return beginPositionX;
	}
	
	public void SetX(float X) {
		x=X;
	}
	
	public float GetX() {
		return x;
	}

	/**
	 * Clamping alpha first keeps the batch tint in the 0..1 range, even when callers fade past
	 * either end. Every cell is tinted by this alpha.
	 */
	public void Draw(SpriteBatch spriteBatch,NumWords numWords, int id) {
		if (alpha<=0)
		{
			alpha=0;
		}
		if (alpha>=1)
		{
			alpha=1;
		}
		
		// id picks the row in levelNumCanUseInStageAry and newLevelId. Picture lookups use
		// WordGame.curSceneId instead.
		currentCanPlayIndex=Setting.levelNumCanUseInStageAry[id];
		spriteBatch.setColor(1, 1, 1, alpha);
		for (int t=0;t<showNum;t++)
		{
		   
		    if (t<singPassRectangle.length)
		    {
		    	if (t>=0)
		    	{
			    	// The level number is beginIndex + t. For example, with beginIndex 20 and
			    	// currentCanPlayIndex 23, cells 0 to 2 (levels 20 to 22) are unlocked and the
			    	// rest take the locked branch.
			    	if (beginIndex + t < currentCanPlayIndex)
					{
						// The pressed cell is drawn at 90% size around the same center. For a
						// 100x100 cell, width and height become 90, so beginX = x + rect.x + 5 and
						// beginY = rect.y + 5.
						if (currentTouchDownIndex==t)
						{
							// 放大比例
							width=singPassRectangle[t].width*0.9f;
							height=singPassRectangle[t].height*0.9f;
							beginX=x+singPassRectangle[t].x+singPassRectangle[t].width/2-width/2;
							beginY=singPassRectangle[t].y+singPassRectangle[t].height/2-height/2;
							// newLevelId[id] holds three level numbers to mark as new. The entries
							// are checked in order, so the first match decides which
							// newLevelPicShowAll flag picks the picture.
							if (Setting.newLevelId[id][0]==beginIndex+t)
							{
								spriteBatch.draw(mPassSelectScreen.bgphotoTex, beginX,beginY, width,height);
								// A flag of 0 shows the half picture; any other value shows the
								// little picture. levelMapPicId stores 1-based picture ids, hence
								// the -1 when indexing the arrays.
								if (Setting.newLevelPicShowAll[WordGame.curSceneId][0]==0)
								{
									// The picture sits inside the frame, inset 10 from the left
									// and 15 from the bottom, and is 31 narrower and 30 shorter
									// than the frame.
									spriteBatch.draw(mPassSelectScreen.halfPicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], beginX+10,beginY+15, width-31, height-30);
								}
								else
								{
									spriteBatch.draw(mPassSelectScreen.littlePicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], beginX+10,beginY+15, width-31, height-30);
								}
								// The new marker is drawn last, so it lies over the picture. It is
								// shifted 25 right and 25 up at the full frame size.
								spriteBatch.draw(mPassSelectScreen.newTex,25+beginX, 25+beginY, width,height);
							}
							else if (Setting.newLevelId[id][1]==beginIndex+t)
							{
								spriteBatch.draw(mPassSelectScreen.bgphotoTex, beginX,beginY, width,height);

								if (Setting.newLevelPicShowAll[WordGame.curSceneId][1]==0)
								{
									spriteBatch.draw(mPassSelectScreen.halfPicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], beginX+10,beginY+15, width-31, height-30);
								}
								else
								{
									spriteBatch.draw(mPassSelectScreen.littlePicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], beginX+10,beginY+15, width-31, height-30);
								}
								
								spriteBatch.draw(mPassSelectScreen.newTex,25+beginX, 25+beginY, width,height);
							}
							else if (Setting.newLevelId[id][2]==beginIndex+t)
							{
								spriteBatch.draw(mPassSelectScreen.bgphotoTex, beginX,beginY, width,height);
								if (Setting.newLevelPicShowAll[WordGame.curSceneId][2]==0)
								{
									spriteBatch.draw(mPassSelectScreen.halfPicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], beginX+10,beginY+15, width-31, height-30);
								}
								else
								{
									spriteBatch.draw(mPassSelectScreen.littlePicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], beginX+10,beginY+15, width-31, height-30);
								}
								spriteBatch.draw(mPassSelectScreen.newTex,25+beginX, 25+beginY, width,height);
							}
							else if (beginIndex + t < currentCanPlayIndex)
							{
								spriteBatch.draw(mPassSelectScreen.bgphotoTex, beginX,beginY, width,height);
								spriteBatch.draw(mPassSelectScreen.littlePicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], beginX+10,beginY+15, width-31, height-30);
							}
						}
						else
						{
							if (Setting.newLevelId[id][0]==beginIndex+t)
							{
								spriteBatch.draw(mPassSelectScreen.bgphotoTex, x+singPassRectangle[t].x,singPassRectangle[t].y, singPassRectangle[t].width,singPassRectangle[t].height);
								if (Setting.newLevelPicShowAll[WordGame.curSceneId][0]==0)
								{
									spriteBatch.draw(mPassSelectScreen.halfPicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], (x+singPassRectangle[t].x)+10,singPassRectangle[t].y+15, singPassRectangle[t].width-31,singPassRectangle[t].height-30);
								}
								else
								{
									spriteBatch.draw(mPassSelectScreen.littlePicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], (x+singPassRectangle[t].x)+10,singPassRectangle[t].y+15, singPassRectangle[t].width-31,singPassRectangle[t].height-30);
								}
								spriteBatch.draw(mPassSelectScreen.newTex,25+(x+singPassRectangle[t].x), 25+singPassRectangle[t].y, singPassRectangle[t].width,singPassRectangle[t].height);
							}
							else if (Setting.newLevelId[id][1]==beginIndex+t)
							{
								spriteBatch.draw(mPassSelectScreen.bgphotoTex, x+singPassRectangle[t].x,singPassRectangle[t].y, singPassRectangle[t].width,singPassRectangle[t].height);
								
								if (Setting.newLevelPicShowAll[WordGame.curSceneId][1]==0)
								{
									spriteBatch.draw(mPassSelectScreen.halfPicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], (x+singPassRectangle[t].x)+10,singPassRectangle[t].y+15, singPassRectangle[t].width-31,singPassRectangle[t].height-30);
								}
								else
								{
									spriteBatch.draw(mPassSelectScreen.littlePicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], (x+singPassRectangle[t].x)+10,singPassRectangle[t].y+15, singPassRectangle[t].width-31,singPassRectangle[t].height-30);
								}
								
								spriteBatch.draw(mPassSelectScreen.newTex,25+(x+singPassRectangle[t].x), 25+singPassRectangle[t].y, singPassRectangle[t].width,singPassRectangle[t].height);
							}
							else if (Setting.newLevelId[id][2]==beginIndex+t)
							{
								spriteBatch.draw(mPassSelectScreen.bgphotoTex, x+singPassRectangle[t].x,singPassRectangle[t].y, singPassRectangle[t].width,singPassRectangle[t].height);

								if (Setting.newLevelPicShowAll[WordGame.curSceneId][2]==0)
								{
									spriteBatch.draw(mPassSelectScreen.halfPicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], (x+singPassRectangle[t].x)+10,singPassRectangle[t].y+15, singPassRectangle[t].width-31,singPassRectangle[t].height-30);
								}
								else
								{
									spriteBatch.draw(mPassSelectScreen.littlePicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], (x+singPassRectangle[t].x)+10,singPassRectangle[t].y+15, singPassRectangle[t].width-31,singPassRectangle[t].height-30);
								}
								
								spriteBatch.draw(mPassSelectScreen.newTex,25+(x+singPassRectangle[t].x), 25+singPassRectangle[t].y, singPassRectangle[t].width,singPassRectangle[t].height);
							}
							else if (beginIndex + t < currentCanPlayIndex)
							{
								spriteBatch.draw(mPassSelectScreen.bgphotoTex, x+singPassRectangle[t].x,singPassRectangle[t].y, singPassRectangle[t].width,singPassRectangle[t].height);
								spriteBatch.draw(mPassSelectScreen.littlePicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], (x+singPassRectangle[t].x)+10,singPassRectangle[t].y+15, singPassRectangle[t].width-31,singPassRectangle[t].height-30);
							}
						}
					}
					else 
					{
						// Locked cells always show the half picture. The lock marker is shifted 25
						// right and 25 down, so it sits lower than the new marker, which is drawn
						// 25 up.
						spriteBatch.draw(mPassSelectScreen.bgphotoTex, x+singPassRectangle[t].x,singPassRectangle[t].y, singPassRectangle[t].width,singPassRectangle[t].height);
						spriteBatch.draw(mPassSelectScreen.halfPicAry[Setting.levelMapPicId[WordGame.curSceneId][beginIndex + t]-1], (x+singPassRectangle[t].x)+10,singPassRectangle[t].y+15, singPassRectangle[t].width-31,singPassRectangle[t].height-30);	
						spriteBatch.draw(mPassSelectScreen.lockedlevelTex, 25+(x+singPassRectangle[t].x),singPassRectangle[t].y-25, singPassRectangle[t].width,singPassRectangle[t].height);
					}
		    	}
		    }
		}
		// The tint is set back to opaque white so that later draws on the same batch are not faded
		// by this page's alpha.
		spriteBatch.setColor(1, 1, 1, 1);
	}
	

}
