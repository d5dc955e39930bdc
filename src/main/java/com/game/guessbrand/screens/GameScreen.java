/*
 * Runs one level of a picture-guessing word game: the player taps letter tiles into answer slots
 * until the slots spell the level's answer. The class is a libGDX Screen and also a scene2d Stage.
 * render() switches on state (play, win, already passed) to an update method and a draw method.
 * touchDown/touchUp convert each touch through guiCam and send it to whichever overlay is open
 * (billing, help, rating, hint panel) or else to the tiles and buttons. Letters move between the
 * twelve wordsRec tiles and the ansRec slots through paired wordIndex/linkIndex fields; win() pays
 * coins and advances the per-scene progress arrays in Setting. loadTextures must run before any
 * draw, and initLevel must run before input, because it sets level.
 */
package com.game.guessbrand.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.flurry.android.FlurryAgent;
import com.game.guessbrand.container.HintPanel;
import com.game.guessbrand.utility.Level;
import com.game.guessbrand.utility.LevelMessage;
import com.game.guessbrand.utility.MButton;
import com.game.guessbrand.utility.NumWords;
import com.game.guessbrand.utility.Setting;
import com.game.guessbrand.utility.SoundObject;
import com.game.guessbrand.utility.WordRect;

import java.util.ArrayList;
import java.util.Random;

/**
 * Extends Stage so the hint panel actor can be updated by act() and drawn by draw(); everything
 * else on screen is drawn by hand with the shared SpriteBatch.
 */
public class GameScreen extends Stage implements Screen {
	
	/**
	 * Used only by drawWordsFall as height = 0.5 * a * t²; with wordsFallTotalHeight 180 the tiles
	 * finish falling after about sqrt(360 / 1500) ≈ 0.49 s.
	 */
	public static final float a = 1500.0f; // 字母下坠的加速度
	
	public WordGame mWordGame;
	
	public OrthographicCamera guiCam;
	public SpriteBatch batch;
	public NumWords numWords; // 绘制数字和文字的工具类
	
	private HelpLayer mHelpLayer;
	public BillingLayer mBillingLayer;
	private boolean isTextureLoaded;
	
	/************** 游戏公共需要用到 ***************/
	public int state; // 游戏状态
	/**
	 * render dispatches on these values; initParams resets to state_play, initCurNewIndex may then
	 * switch a level that is not an open new level to state_haspassed, and win() sets state_win.
	 */
	public static final int state_win = 1;
	public static final int state_play = 2;
	public static final int state_haspassed = 3;
	public Level level;
	
	private Texture gameRunBgTex; // 背景
	private TextureRegion gameRunBgTexReg;
	private TextureAtlas gameRunItemsAtlas;
	public TextureRegion helpShaderTex; // 用来浅色透明的遮盖屏幕
	HintPanel hintPanel;

	/**
	 * Kept 1-based, so levelNumShow - 1 is what gets compared with the 0-based entries of
	 * Setting.newLevelId and used to index Setting.levelMapPicId.
	 */
	public int levelNumShow; // 关卡数字显示,从1~50
	private Texture levelPicTex; // 背景图片
	
	public boolean isShowHelpLayer;
	public boolean isShowBillingLayer;
	public boolean isShowRate; // 显示评分整层
	
	public TextureRegion goodTexReg; // 好的图片
	public TextureRegion halfTexReg; // 模糊的图片
	
	/*****************选中图片时*****************/
	public final float picPopTime = 0.2f;
	/**
	 * updatePopPic grows the picture from half size to full over picPopTime (0.2 s);
	 * updateRetractPic shrinks it from full to zero over this 0.3 s.
	 */
	public final float picRetractTime = 0.3f;
	
	/**
	 * Pop and retract are exclusive: while either isPopingPic or isRetractingPic is set,
	 * pictureTouchDown and pictureTouchUp ignore input.
	 */
	private boolean isPopingPic; // 是否弹起背景图片
	private boolean isRetractingPic; // 是否正在收起背景图片
	private boolean isPopFinish; // 是否弹起背景图片动作完成
	private float picCurTime; // 图片弹起动作时间计数
	private float picScale; // 图片弹起的比例
	/**
	 * Set from picTouchDownId (0 to 3) in pictureTouchUp when a tap on one of the small picture
	 * rectangles completes.
	 */
	private int drawPicId; // 选中的图片的索引;
	private TextureRegion texreg1;
	private TextureRegion texreg2;
	private TextureRegion texreg3;
	private TextureRegion texreg4;
	/**
	 * Hit areas for the four small pictures in a 2x2 grid, tested only while no picture is popped;
	 * the layout is set in initRectangleAndVector.
	 */
	private Rectangle[] picTexRec = new Rectangle[4];
	/**
	 * Single hit area for the enlarged picture, tested only once the pop has finished; a full tap
	 * inside it starts the retract.
	 */
	private Rectangle bigPicRec;
	/**
	 * The 360x360 frame that the level picture is centred in by drawBgPicture, drawWinBgPicture
	 * and drawHasPassedBgPicture.
	 */
	public static final Rectangle bgRect = new Rectangle(60,333,360,360);
	
	/*******************答案错误时******************/
	private boolean isAnsWrongFlash;
	private float ansWrongFlashCurTime; 
	/**
	 * The wrong-answer flash lasts 1 s and drawAns alternates colours every 0.1 s, so the letters
	 * switch between white and red ten times.
	 */
	private final float ansWrongFlashTotalTime = 1.0f;
	
	/**
	 * Ten slots are allocated, but only the first level.ans.length() are laid out and touched, so
	 * a level's answer may have at most AnsWordNum letters.
	 */
	private WordRect[] ansRec = new WordRect[10]; // 答案矩形区
	/**
	 * Twelve tiles in two rows of six; level.words supplies one letter per tile.
	 */
	private WordRect[] wordsRec = new WordRect[12]; // 字母矩形区
	public TextureRegion inputTex; 
	public TextureRegion inputhintTex;
	
	/*********** 字母框布局 ****************/
	public static final int WordNum = 12;
	public static final int AnsWordNum = 10;
	/**
	 * initLevel centres the answer row as startX = (480 - n*50 - (n-1)*8) / 2, so a 6-letter
	 * answer starts at (480 - 300 - 40) / 2 = 70 and ends at 410.
	 */
	public static final int AnsWordRectWidth = 50;
	public static final int AnsWordRectHeight = 51;
	public static final int AnsWordRectXSpan = 8;
	public static final int AnsRectYbottom = 198+17;
	/**
	 * Tile i in 0..5 sits at x = i*67 + 9, y = 26; tiles 6..11 reuse those x values at y = 26 + 60
	 * + 32 = 118. The last column ends at 344 + 60 = 404, just left of the buttons at x 411.
	 */
	public static final int WordRectWidth = 60;
	public static final int WordRectHeight = 60;
	public static final int WordRectXLeft = 9;
	public static final int WordRectYbottom = 26;
	public static final int WordRectXSpan = 7;
	public static final int WordRectYSpan = 32;
	
	/*大屏显示时 **/
	private static final int innerPicHeight = 180;
	private static final int innerPicWidth = 180;
	private static final int innerPicXSpan = 17;
	private static final int innerPicYSpan = 27;
	private static final float wFactor = 0.84112f;
	private static final float hFactor = 0.82569f;
	/**
	 * Each drawn picture is enlarged by 120 px in both directions and re-centred; a 240-px region
	 * becomes 360 px and lands at x = 60 + (360 - 240 - 120) / 2 = 60, filling bgRect exactly.
	 */
	public static final int picAddSize = 120;
	
	/*小屏显示时 **/
	private static final int picture4X = 20;
	private static final int picture4Y = 285;
	private static final int picture4Width = 214;
	private static final int picture4Height = 218;
	private static final int picture4XSpan = 12;
	private static final int picture4YSpan = 3;
		
	/**************** 正确区 ************************************/
	public TextureRegion correctbgTex;
	public TextureRegion correctTex;
	private final int levelY = 756;
	/**
	 * updateTitle right-aligns the click counter against this x, giving clickNumX = 300 - width -
	 * 5.
	 */
	private int textrevealsX = 300;
	private final int textrevealsY = 752;
	private int coinX;
	private int levelX;
	private float levelNumScale;
	private float coinNumScale;
	private int clickNumX = 0;
	private final int clickNumY = 756;
	private final int coinY = 756;
	private final int coinRightX = 480-20; // 钱币显示边界，从右往左
	/**
	 * drawCorrect slides the correct image linearly from y 245 up to y 290 during the win state.
	 */
	public static final int correctStartY = 245;
	public static final int correctEndY = 290; 
	
	public TextureRegion youwonTex; // 您赢了图片
	/**
	 * initParams first sets this to levelNumShow, initLevel then overwrites it with 10, and win()
	 * drops it to 0 when the level was not one of the scene's three open new levels; the win row
	 * shows the final value.
	 */
	public int coinNumByWin; // 当前关卡赢一次后得到的钱数
	public TextureRegion coinTex; // 钱币
	/**
	 * Vertical centre line shared by the "you won" image, the coin number and the coin icon; each
	 * is offset by half its own height.
	 */
	public static final int youwinOY = 163;
	public static final int coinNumAndTexOY = 163;
	
	private BitmapFont copyrightBF;
	private String copyrightStr;
	private float copyrightWidth;
	
	/**
	 * 1-based; getTexture reads the preview arrays at pictureId - 1.
	 */
	public int pictureId; // 存储当前使用的图片下标，从1~50
	/**
	 * Fourteen scenes of 50 levels each; the array length also bounds the search for a scene with
	 * locked levels in win().
	 */
	public static final int SceneMaxLevelNum[] = {50,50,50,50,50,50,50,50,50,50,50,50,50,50,};
	/********* 胜利时字母下坠动画 ***********/
	public float correctCurTime;
	/**
	 * With a 45-px rise over 0.35 s, the correct image moves about 129 px per second.
	 */
	public static final float correctMoveTotalTime = 0.35f; // correct图标上移总时间
	public float wordsFallCurTime;
	public float wordsFallHeight;
	/**
	 * drawWordsFall keeps drawing the falling tiles until the computed height reaches this value,
	 * then hands over to the win-item pop.
	 */
	public static final int wordsFallTotalHeight = 180; // 字母下坠总高度
	public boolean isDrawWordsFall; // 是否下坠
	
	public float clearCoverTime; // 遮盖运行时间
	public float clearCoverSpan; // 每次遮盖运行时间
	public int coverNumRemain; // 遮盖剩余
	public boolean hasGetCover;
	public int coverBtnXYNum = 5;
	public int initClickEnable = 7;
	
	public float winItemsCurTime; // 赢时相关物件的动画
	/**
	 * drawWinItemsPop splits 1.05 s into three 0.35 s phases: "you won" pops first, then the coin
	 * amount and icon, then the next button.
	 */
	public static final float winItemsSinPopTime = 0.35f;
	public boolean isPopingWinItems;
	public boolean isFinishWinItems;
	
	/**
	 * Index 0 to 25 holds 'a' to 'z' in order, so a tile's wordIndex selects its glyph directly.
	 */
	private TextureRegion[] wordsTexRegion = new TextureRegion[26];
	private TextureRegion[] numTexRegion = new TextureRegion[10];
	
	public TextureRegion levelTex;
	
	public TextureRegion helpBgTex; // 帮助背景框
	public TextureRegion closeBtTex; // 关闭按钮
	public TextureRegion helpTitleTex;
	public TextureRegion btBgTex;
	public TextureRegion showLetterTex; // 显示一个字母
	public TextureRegion removeLetterTex; // 去掉错误字母
	public TextureRegion showAllLogoTex; // 显示完整图
	public TextureRegion moreCoinBgTex; //获得更多钱币
	
	public TextureRegion buttonnextTex;
	public TextureRegion buttonbackTex;
	public TextureRegion buttonbuyTex; // 购买按钮
	
	public TextureRegion titleRateTex; // 评分提示
	public TextureRegion textRateTex;
	public TextureRegion rate2Tex; // rate按钮
	public TextureRegion laterTex; // 稍后提示按钮
	
	public TextureRegion buttonselectTex; //背景选钮
	
	public TextureRegion letterbgTex;
	public TextureRegion buttonBombTex;
	
	public TextureRegion dollarTex; // 美元标志
	
	public TextureRegion pointTex;
	
	public static final int orderLevels = 3;
	
	/*************************** 评分层 *************************/
	public static final int rateBgX = 73;
	public static final int rateBgY = 208;
	public static final int titleRateY = 208+340;
	public static final int titleRateX = 188;
	public static final int textRateX = 90;
	public static final int textRateY = 208+130;
	public static final int laterBtOX = 170;
	public static final int laterBtOY = 208+60;
	public static final int rateBtOX = 310;
	public static final int rateBtOY = 208+60;
	
	public static final int nextBtOX = 240;
	public static final int nextBtOY = 117;
	
	public static final int stage_one = 3; // 第一阶段完成,评分
	public static final int stage_two = 100;
	public static final int stage_three = 300;
	
	/**
	 * Tapping moreFunc opens the help layer and tapping hintFunc opens the hint panel; both have
	 * fixed 60x60 rectangles to the right of the tile rows.
	 */
	private WordRect moreFunc; // 更多功能
	private WordRect hintFunc; // 帮助功能
		
    /**
     * The shared camera's viewport size and batch are passed to Stage, so stage actors and
     * hand-drawn sprites use the same 480x800 world. Textures are not loaded here, so the buttons
     * have no texture until loadTextures runs.
     */
    public GameScreen(final WordGame game) {
      super(game.guiCam.viewportWidth, game.guiCam.viewportHeight, false, game.batch);
      this.mWordGame = game;
      guiCam = game.guiCam;
      batch = game.batch;
      
      // Stage must unproject with the same camera as the manual hit tests, or touches passed to
      // the hint panel would land at different coordinates.
      this.setCamera(guiCam);
      
      numWords = new NumWords();
      
      mHelpLayer = new HelpLayer(this, batch, numWords);
      mBillingLayer = new BillingLayer(this, batch, numWords);
      isTextureLoaded = false;
      
      // Creates the touch vectors and tile rectangles that initParams and the touch handlers rely
      // on, so it must come first.
      initRectangleAndVector();
      
      initParams();
      
      backBtn = new MButton(1, 10+45, 768);
      nextBtn = new MButton(3, nextBtOX, nextBtOY);
      // The coin button has no draw position; only its 108x165 touch area over the top-right coin
      // counter matters, and a tap on it opens the billing layer.
      coinBtn = new MButton(8);
      coinBtn.setTouchRect(new Rectangle(372, 735, 108, 165));
      laterBtn = new MButton(14, laterBtOX, laterBtOY);
      rateBtn = new MButton(11, rateBtOX, rateBtOY);
      closeBtn = new MButton(7, closeOX, closeOY);
      
      // Seeded from the clock; used to pick which wrong slot showALetter fills and which extra
      // letters removeLetters clears.
      rand = new Random(System.currentTimeMillis());
    }
    
    /**
     * Centre of the rating dialog's close button; loadTextures makes its touch area the texture
     * size plus 10 px on each side.
     */
    public static final int closeOX = 380;
    public static final int closeOY = 568;
    
    private MButton backBtn;
    private MButton nextBtn;
    private MButton coinBtn;
    private MButton laterBtn;
    private MButton rateBtn;
    private MButton closeBtn;
    
    /**
     * initRec
     */
    public void initRectangleAndVector()
    {
    	// 2x2 grid with columns at x 20 and 246 and rows at y 506 and 285; each picture is
    	// 214x218, leaving a 12-px horizontal gap and a 3-px vertical gap.
    	this.picTexRec[0] = new Rectangle(20,506,214,218);
    	this.picTexRec[1] = new Rectangle(246,506,214,218);
    	this.picTexRec[2] = new Rectangle(20,285,214,218);
    	this.picTexRec[3] = new Rectangle(246,285,214,218);
    	// The enlarged-picture hit area covers both grid rows and columns, from (12, 265) to (468,
    	// 729).
    	this.bigPicRec = new Rectangle(12,265,456,464);
    	
    	touchDownVec = new Vector3();
    	touchDragVec = new Vector3();
    	touchUpVec = new Vector3();
    	
    	// Answer slots start with empty rectangles because their positions depend on the answer
    	// length; initLevel places them for each level.
    	for(int i=0;i<this.ansRec.length;i++) ansRec[i] = new WordRect(WordRect.type_ans, new Rectangle());

    	
    	for(int i=0;i<this.wordsRec.length;i++) {
    		// wordsRec.length / 2 = 6 splits the tiles into a bottom row (0 to 5) and a row above
    		// it (6 to 11).
    		if(i<this.wordsRec.length/2) wordsRec[i] = new WordRect(WordRect.type_words, new Rectangle(i*(WordRectWidth+WordRectXSpan)+WordRectXLeft, WordRectYbottom, WordRectWidth, WordRectHeight));
    		else wordsRec[i] = new WordRect(WordRect.type_words, new Rectangle((i-this.wordsRec.length/2)*(WordRectWidth+WordRectXSpan)+WordRectXLeft, WordRectYbottom + WordRectHeight + WordRectYSpan, WordRectWidth, WordRectHeight));
    		// The touch handlers test touchRect rather than rect, so it is set once the rectangle
    		// is final; the same applies to the two buttons below.
    		wordsRec[i].setTouchRect();
    	}
    	
    	moreFunc = new WordRect(WordRect.type_moreFunc, new Rectangle(411,118,60,60));
    	moreFunc.setTouchRect();
    	
    	hintFunc = new WordRect(WordRect.type_hint, new Rectangle(411,26,60,60));
    	hintFunc.setTouchRect();
    	
    }
    
	/**
	 * Expects pictureId and levelNumShow to be set already; onNextLevel sets pictureId before
	 * calling this.
	 */
	public void initLevel() {
		
		initParams();
		
		//获取level
		level = LevelMessage.getLevel(WordGame.curSceneId, pictureId);
		
		// Overrides the value initParams just set; win() may still drop it to 0.
		coinNumByWin = 10; // 胜利得到10个钱
		
		// Centres the answer row using the widths from the layout constants; see AnsWordRectWidth
		// for a worked example.
		int startX = (480 - level.ans.length() * AnsWordRectWidth - (level.ans.length()-1)*AnsWordRectXSpan)/2;
		// 初始化答案框
		for(int i=0;i<level.ans.length();i++)
		{
			// Every used slot is cleared (no letter, no link to a tile, not a tip letter), so no
			// state carries over from the previous level.
			this.ansRec[i].rect.set(i*(AnsWordRectWidth+AnsWordRectXSpan)+startX, AnsRectYbottom, AnsWordRectWidth, AnsWordRectHeight);
			this.ansRec[i].isTouchDown = false;
			this.ansRec[i].linkIndex = -1;
			this.ansRec[i].wordIndex = -1;
			this.ansRec[i].isATipLetter = false;
			this.ansRec[i].setTouchRect();
		}
		
		// 初始化字母框
		for(int i=0;i<this.level.words.length();i++)
		{
			// wordIndex is the letter's position in the alphabet, and -1 means the tile is empty.
			// The level letters must be lowercase a-z. The same mapping appears elsewhere as
			// charAt(i)-'a'.
			wordsRec[i].wordIndex = WordGame.words.indexOf(this.level.words.charAt(i));
			// Tiles also drop their press flag and link, so every tile starts unlinked holding its
			// own letter.
			wordsRec[i].isTouchDown = false;
			wordsRec[i].linkIndex = -1;
		}
		
		// Order matters: getTexture needs pictureId, initCurNewIndex may switch state to
		// state_haspassed after initParams set state_play, and initUIs reads curNewIndex.
		getTexture(); // 获取图片
		initCurNewIndex(); // 本关是否是新增的系列关卡
		initUIs();
	}
	
	/**
	 * Loads the bitmap font on first call only and reuses it afterwards; linear filtering smooths
	 * it when scaled.
	 */
	public void initFont() {
		if(copyrightBF == null) {
			copyrightBF = new BitmapFont(Gdx.files.internal("copyright.fnt"),Gdx.files.internal("copyright.png"), false);	
			copyrightBF.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}
	
	/****************** 处理游戏类 *********************/
	
	/**
	 * 胜利处理
	 */
	public void win() {
		// Moving out of state_play makes the tile and answer touch handlers ignore input from now
		// on.
		state = state_win;
		
		// Notifies the activity's handler through mHandler.
		mWordGame.mWordActivity.mHandler.sendEmptyMessage(5);
		
		// drawWordsFall drops the tile rows off screen and, when done, starts the win-item pop.
		isDrawWordsFall = true; // 开始画坠字母
		
		/**************** 初始化游戏更新 ***********************/
		// 1、根据是否是新关卡胜利，决定是否获得钱币
		if(Setting.newLevelId[WordGame.curSceneId][0] == this.levelNumShow - 1)
		{
			// Coins are credited only if this level is one of the scene's three open new levels;
			// e.g. with newLevelId row {4, 7, -1} and levelNumShow 8, slot 1 matches and 10 coins
			// are added.
			Setting.coinNum += coinNumByWin;
		}
		else if(Setting.newLevelId[WordGame.curSceneId][1] == this.levelNumShow - 1)
		{
			Setting.coinNum += coinNumByWin;
		}
		else if(Setting.newLevelId[WordGame.curSceneId][2] == this.levelNumShow - 1)
		{
			Setting.coinNum += coinNumByWin;
		}
		else
		{
			coinNumByWin = 0;
		}
		
		// Reset on every win.
		this.clearCoverTime = 0.0f; // 每次清除Letter时间计数
		
		// All levels of this scene are already unlocked, so the won slot cannot be refilled from
		// the same scene.
		if(Setting.levelNumCanUseInStageAry[WordGame.curSceneId] >= SceneMaxLevelNum[WordGame.curSceneId])
		{
			// 本场景已无新关卡可用
			boolean isPassNew = false;
			
			 //只清除新系列中当关获得的新系列新关卡
			if(levelNumShow - 1 == Setting.newLevelId[WordGame.curSceneId][0]) 
			{
				// The slot becomes empty (-1) rather than taking a new level, and its saved
				// letters, picture purchase and hint flags are cleared.
				Setting.newLevelId[WordGame.curSceneId][0] = -1;
				// Twelve zeros is the saved-state code for every letter still sitting in its tile.
				Setting.newLevelWordState[WordGame.curSceneId][0] = "0,0,0,0,0,0,0,0,0,0,0,0";
				Setting.newLevelPicShowAll[WordGame.curSceneId][0] = 0;
				Setting.newLevelShowHint[WordGame.curSceneId][0] = 0;
				isPassNew = true;
			}
			else if(levelNumShow - 1 == Setting.newLevelId[WordGame.curSceneId][1])
			{
				Setting.newLevelId[WordGame.curSceneId][1] = -1;
				Setting.newLevelWordState[WordGame.curSceneId][1] = "0,0,0,0,0,0,0,0,0,0,0,0";
				Setting.newLevelPicShowAll[WordGame.curSceneId][1] = 0;
				Setting.newLevelShowHint[WordGame.curSceneId][1] = 0;
				isPassNew = true;
			}
			else if(levelNumShow - 1 == Setting.newLevelId[WordGame.curSceneId][2])
			{
				Setting.newLevelId[WordGame.curSceneId][2] = -1;
				Setting.newLevelWordState[WordGame.curSceneId][2] = "0,0,0,0,0,0,0,0,0,0,0,0";
				Setting.newLevelPicShowAll[WordGame.curSceneId][2] = 0;
				Setting.newLevelShowHint[WordGame.curSceneId][2] = 0;
				isPassNew = true;
			}
			
			if(isPassNew) // 成功过 新关
			{
				// Scans forward from the current scene for the first scene that still has locked
				// levels; e.g. from scene 2 with scenes 2 and 3 full and scene 4 not, nextSceneId
				// becomes 4.
				int nextSceneId = WordGame.curSceneId;
				while(nextSceneId<SceneMaxLevelNum.length && 
						Setting.levelNumCanUseInStageAry[nextSceneId] >= SceneMaxLevelNum[nextSceneId])
					nextSceneId++;
				
				// 如果已经全部过关
				if(nextSceneId == SceneMaxLevelNum.length)
				{
					// The all-passed flag is set and the event is reported only the first time the
					// last scene runs out of levels.
					if(!Setting.hasPassAllLevel) {
						Setting.hasPassAllLevel = true;
						//**************** flurry ****************
						FlurryAgent.onEvent("All Level Passed");
					}
				}
				else if(nextSceneId < Setting.newLevelId.length) // 其他场景可能还有新关
				{
					// The first empty slot of the found scene receives that scene's next locked
					// level index, and the scene's unlock counter moves past it; no slot is filled
					// if all three are taken.
					for(int i=0;i<3;i++)
					{
						if(Setting.newLevelId[nextSceneId][i] == -1)
						{
							Setting.newLevelId[nextSceneId][i] = Setting.levelNumCanUseInStageAry[nextSceneId];
							Setting.levelNumCanUseInStageAry[nextSceneId]++;
							
							// state is already state_win here, so saveNewLevelWordState leaves the
							// stored strings unchanged; Setting.save persists the new slot. The
							// return applies only when a slot was filled.
							saveNewLevelWordState(); // 保留每个过关字母的状态
							Setting.save();
							return;
						}
					}
				}
				
			}
		}
		else // 正常情况
		{
			// 将过关的新关卡索引替换为下一个可用关卡
			boolean isPassNew = false;
			if(levelNumShow - 1 == Setting.newLevelId[WordGame.curSceneId][0]) 
			{
				// In the normal case the won slot takes the scene's next locked level, which is
				// the current value of the unlock counter; the increment below then moves the
				// counter past it.
				Setting.newLevelId[WordGame.curSceneId][0] = Setting.levelNumCanUseInStageAry[WordGame.curSceneId];
				Setting.newLevelWordState[WordGame.curSceneId][0] = "0,0,0,0,0,0,0,0,0,0,0,0";
				Setting.newLevelPicShowAll[WordGame.curSceneId][0] = 0;
				Setting.newLevelShowHint[WordGame.curSceneId][0] = 0;
				isPassNew = true;
			}
			else if(levelNumShow - 1 == Setting.newLevelId[WordGame.curSceneId][1])
			{
				Setting.newLevelId[WordGame.curSceneId][1] = Setting.levelNumCanUseInStageAry[WordGame.curSceneId];
				Setting.newLevelWordState[WordGame.curSceneId][1] = "0,0,0,0,0,0,0,0,0,0,0,0";
				Setting.newLevelPicShowAll[WordGame.curSceneId][1] = 0;
				Setting.newLevelShowHint[WordGame.curSceneId][1] = 0;
				isPassNew = true;
			}
			else if(levelNumShow - 1 == Setting.newLevelId[WordGame.curSceneId][2])
			{
				Setting.newLevelId[WordGame.curSceneId][2] = Setting.levelNumCanUseInStageAry[WordGame.curSceneId];
				Setting.newLevelWordState[WordGame.curSceneId][2] = "0,0,0,0,0,0,0,0,0,0,0,0";
				Setting.newLevelPicShowAll[WordGame.curSceneId][2] = 0;
				Setting.newLevelShowHint[WordGame.curSceneId][2] = 0;
				isPassNew = true;
			}
			
			// 正常情况,成功过新关
			if(isPassNew)
			{
				// Level 往上挪
				Setting.levelNumCanUseInStageAry[WordGame.curSceneId]++;
				// Progress is saved right after the counter moves, so the new slot and counter are
				// stored together.
				Setting.save();
			
				// 第一个场景达到评分关卡时弹出评分
				if(WordGame.curSceneId == 0 && Setting.levelNumCanUseInStageAry[WordGame.curSceneId] == Setting.ratePopLevel) {
					isShowRate = true;
				}
			}			
		}
	}
	
	/**
	 * Advances within the current scene, or returns to stage selection after level 50.
	 */
	public void onNextLevel()
	{
		levelNumShow++;
		if(levelNumShow > 50) // 到头了,回到选关页面
		{
			// Picks which stage page to show: e.g. scene 7 gives (7 + 1) / 3 = 2; any result of 5
			// or more is replaced by 1.
			Setting.stagePageId = (WordGame.curSceneId+1) / 3;
			if(Setting.stagePageId >= 5)
				Setting.stagePageId = 1;
			mWordGame.setStageSelectScreen();
		}
		else
		{
			// pictureId must be set before initLevel, because getTexture reads it.
			pictureId = Setting.levelMapPicId[WordGame.curSceneId][levelNumShow-1];
			initLevel();
			// Runs after initLevel, because it needs curNewIndex and level.words and it refills
			// slots that initLevel just cleared.
			initNewLevelWordState();
		}
	}
	
	/**
	 * Resets the animation, flash, overlay and counter fields for a fresh level; called from the
	 * constructor and from initLevel, so it must not depend on level.
	 */
	public void initParams()
	{
		isPopingPic = false;
		isRetractingPic = false;
		isPopFinish = false;
		picCurTime = 0.0f; 
		picScale = 0.0f;
		drawPicId = 0;
		
		isAnsWrongFlash = false;
		ansWrongFlashCurTime = 0.0f; 
		
		state = state_play;
		
		correctCurTime = 0.0f;
		wordsFallCurTime = 0.0f;
		wordsFallHeight = 0.0f;
		
		winItemsCurTime = 0.0f;
		isPopingWinItems = false;
		isFinishWinItems = false;
		
		// The filled-slot count is static, shared by every WordRect, so it must be reset here for
		// each new level.
		WordRect.ansWordsNum = 0;
		
		// Only a default; initLevel overwrites it with 10.
		coinNumByWin = levelNumShow;
		
		removeLetterCount = 0;
		
		isShowHelpLayer = false;
		isShowRate = false;
		hasPlayCoin = false;
		hasGetCover = false;
		
		isShowClickNumFlash = false;
		clickNumCurTime = 0.0f;
	}
	
	
	/**
	 * Holds 0, 1 or 2 when the level matches a slot in Setting.newLevelId for this scene, else -1;
	 * used as the second index into the per-slot Setting arrays.
	 */
	public int curNewIndex = -1; // 当前关卡是否是新系列的一关，如果是就显示所有图片
	
	/**
	 * Checks slots 0 to 2 in order and keeps the first match.
	 */
	public void initCurNewIndex()
	{
		curNewIndex = -1;
		if(levelNumShow - 1 == Setting.newLevelId[WordGame.curSceneId][0]) 
		{
			curNewIndex = 0;
		}
		else if(levelNumShow - 1 == Setting.newLevelId[WordGame.curSceneId][1])
		{
			curNewIndex = 1;
		}
		else if(levelNumShow - 1 == Setting.newLevelId[WordGame.curSceneId][2])
		{
			curNewIndex = 2;
		}
		
		// 如果是旧的关卡，直接显示已过关状态
		if(curNewIndex == -1) {
			// A level that is not an open new level counts as already solved and opens straight
			// into the solved view.
			state = state_haspassed;
		}
	}
	
	/**
	 * 根据pictureId, 获取texture
	 */
	public void getTexture(){
		
		System.out.println("pictureId == " + pictureId);
		
		// Both regions come from the pass-select screen's arrays, so that screen must have built
		// them; pictureId is 1-based, hence the - 1.
		goodTexReg = mWordGame.mPassSelectScreen.littlePicAry[pictureId - 1];
		halfTexReg = mWordGame.mPassSelectScreen.halfPicAry[pictureId - 1];
	
	}
	
	/**
	 * Disposes the level texture if one exists and clears the field, so a second call does
	 * nothing.
	 */
	public void dispose4PicsTexture()
	{
		if(levelPicTex != null)
		{
			levelPicTex.dispose();
			levelPicTex = null;
		}
	}
	
	/***************玩家输入处理**********************/
	
	private int picTouchDownId;
	/**
	 * Records which picture was pressed (0 to 3 for the small grid, 4 for the enlarged picture) so
	 * pictureTouchUp can require the release on the same target.
	 */
	public boolean pictureTouchDown()
	{
		picTouchDownId = -1;
		if(isPopingPic || isRetractingPic) return false;
		if(!isPopFinish)
		{
			for(int i=0;i<this.picTexRec.length;i++)
			{
				if(picTexRec[i].contains(touchDownVec.x, touchDownVec.y))
				{
					picTouchDownId = i;
					return true;
				}
			}
		}
		else
		{
			if(bigPicRec.contains(touchDownVec.x, touchDownVec.y))
			{
				picTouchDownId = 4;
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A tap counts only when the release lands on the same target as the press, giving the usual
	 * "press, then release without leaving" button behaviour.
	 */
	public boolean pictureTouchUp()
	{
		if(isPopingPic || isRetractingPic) return false;
		if(isPopFinish)
		{
			if(bigPicRec.contains(touchUpVec.x, touchUpVec.y) && picTouchDownId==4)
			{
				// Restarting the timer from zero lets updateRetractPic scale from 1 down to 0 over
				// picRetractTime.
				picCurTime = 0.0f;
				isPopFinish = false;
				isRetractingPic = true;
				return true;
			}
		}
		else
		{
			if(picTouchDownId >= 0 && picTouchDownId < this.picTexRec.length &&
					picTexRec[picTouchDownId].contains(touchUpVec.x, touchUpVec.y)) 
			{
				drawPicId = picTouchDownId;
				isPopingPic = true;
				isPopFinish = false;
				isRetractingPic = false;
				picCurTime = 0.0f;
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Presses on answer slots are ignored during the wrong-answer flash, so the flashing letters
	 * cannot be pulled out mid-animation.
	 */
	public boolean ansRectTouchDown()
	{
		if(state == state_play)
		{
			for(int i=0;i<level.ans.length();i++)
			{
				if(ansRec[i].touchRect.contains(touchDownVec.x, touchDownVec.y) && !isAnsWrongFlash)
				{
					ansRec[i].isTouchDown = true;
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Taking a letter out of a slot sends it back to the tile it came from, found through the
	 * slot's linkIndex, and both sides drop their links.
	 */
	public boolean ansRectTouchUp()
	{
		if(state == state_play)
		{
			for(int i=0;i<level.ans.length();i++)
			{
				if(ansRec[i].touchRect.contains(touchUpVec.x, touchUpVec.y) && ansRec[i].isTouchDown && ansRec[i].wordIndex != -1 && !isAnsWrongFlash)
				{
					// 将word弹回wordsRec
					wordsRec[ansRec[i].linkIndex].wordIndex = ansRec[i].wordIndex;
					wordsRec[ansRec[i].linkIndex].linkIndex = -1;
					ansRec[i].wordIndex = -1;
					ansRec[i].linkIndex = -1;
					ansRec[i].isTouchDown = false;
					ansRec[i].isATipLetter = false;
					// The shared filled-slot count drops by one so the next fill can trigger the
					// answer check again.
					WordRect.ansWordsNum--;
					mWordGame.mMusicUtil.soundObjList.add(new SoundObject("letterdown.ogg", System.currentTimeMillis()));
					return true;
				}
				else
				{
					// Slots that did not complete a tap lose their press flag, so a press that
					// slides off a slot is cancelled.
					ansRec[i].isTouchDown = false;
				}
			}
		}
		else
		{
			for(int i=0;i<level.ans.length();i++)
			{
				ansRec[i].isTouchDown = false;
			}
		}
		return false;
	}
	
	/**
	 * Checks the twelve tiles first, then the more and hint buttons; a press on an empty tile is
	 * still recorded, but wordRectTouchUp ignores it.
	 */
	public boolean wordRectTouchDown()
	{
		if(state == state_play)
		{
			for(int i=0;i<wordsRec.length;i++)
			{
				if(wordsRec[i].touchRect.contains(touchDownVec.x, touchDownVec.y))
				{
					wordsRec[i].isTouchDown = true;
					return true;
				}
			}
			
			if(moreFunc.touchRect.contains(touchDownVec.x, touchDownVec.y)) {
				moreFunc.isTouchDown = true;
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
				return true;
			}
			
			if(hintFunc.touchRect.contains(touchDownVec.x, touchDownVec.y)) {
				hintFunc.isTouchDown = true;
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A tapped tile's letter goes into the leftmost empty answer slot; e.g. with slots 0 and 1
	 * filled and slot 2 empty, the letter lands in slot 2 and the tile's linkIndex becomes 2.
	 */
	public boolean wordRectTouchUp()
	{
		if(state == state_play)
		{
			for(int i=0;i<wordsRec.length;i++)
			{
				if(wordsRec[i].touchRect.contains(touchUpVec.x, touchUpVec.y) && wordsRec[i].isTouchDown && wordsRec[i].wordIndex != -1)
				{
					// 将word弹入ansRec
					wordsRec[i].isTouchDown = false;
					for(int j=0;j<level.ans.length();j++)
					{
						if(ansRec[j].wordIndex == -1)
						{
							ansRec[j].wordIndex = wordsRec[i].wordIndex;
							ansRec[j].linkIndex = i;
							wordsRec[i].wordIndex = -1;
							wordsRec[i].linkIndex = j;
							WordRect.ansWordsNum++;
							
							// Filling the last slot triggers the check: a wrong answer starts the
							// 1-s red flash, a correct one calls win().
							if(WordRect.ansWordsNum == level.ans.length())
							{
								if(!judgeAns()) {
									isAnsWrongFlash = true;
									ansWrongFlashCurTime = 0.0f;
									mWordGame.mMusicUtil.soundObjList.add(new SoundObject("wrong.ogg", System.currentTimeMillis()));
								}
								else {
									win();
									mWordGame.mMusicUtil.soundObjList.add(new SoundObject("right.ogg", System.currentTimeMillis()));
								}
							}
							else 
								mWordGame.mMusicUtil.soundObjList.add(new SoundObject("letterup.ogg", System.currentTimeMillis()));
							return true;
						}
					}
				}
				else
				{
					wordsRec[i].isTouchDown = false;
				}
			}
			
			// Opening the help layer only sets the flag; drawPlayState and the touch handlers then
			// give the layer priority.
			if(moreFunc.isTouchDown && moreFunc.touchRect.contains(touchUpVec.x, touchUpVec.y)) {
				moreFunc.isTouchDown = false;
				isShowHelpLayer = true;
				return true;
			}
			else moreFunc.isTouchDown = false;
			
			if(hintFunc.isTouchDown && hintFunc.touchRect.contains(touchUpVec.x, touchUpVec.y)) {
				hintFunc.isTouchDown = false;
				// Makes the panel visible before resetting it and showing its first hint; while
				// visible, updatePlayState calls act() and touches go to the Stage.
				hintPanel.visible = true;
				hintPanel.reset();
				hintPanel.showInitHint();
				return true;
			}
			else hintFunc.isTouchDown = false;
		}
		else
		{
			for(int i=0;i<wordsRec.length;i++)
			{
				wordsRec[i].isTouchDown = false;
			}
		}
		return false;
	}
	
	/**
	 * 判断当前的答案是否全部正确
	 */
	public boolean judgeAns() {
		boolean result = true;
		// Callers invoke this only when every slot is filled, so each wordIndex is a real letter
		// index; the first mismatching position stops the loop.
		for(int i=0;i<level.ans.length();i++)
		{
			if(level.ans.charAt(i) != WordGame.words.charAt(ansRec[i].wordIndex))
			{
				result = false;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Each frame runs one update method and one draw method, chosen by state.
	 */
	@Override
	public void render(float delta) {
		
		switch(state)
		{
		case state_play:
			updatePlayState(delta);
			drawPlayState(delta);
			break;
		case state_win:
			updateWinState(delta);
			drawWinState(delta);
			break;
		// The solved view has no timed animations, so no delta is passed to its update.
		case state_haspassed:
			updateHasPassedWinState();
			drawHasPassedState();
			break;
		}
	}

	/**
	 * 更新已过关状态
	 */
	public void updateHasPassedWinState() {
		updateTitle();
	}
	
	/**
	 * 更新过关状态
	 * @param delta
	 */
	public void updateWinState(float delta) {
		// Pictures can still pop and retract after a win, so the picture animation keeps running
		// here.
		if(isPopingPic || isPopFinish) {
			updatePopPic(delta);
		} else if(isRetractingPic) {
			updateRetractPic(delta);
		}
		updateTitle();
	}
	
	/**
	 * 绘制已过关页面
	 */
	public void drawHasPassedState() {
		// Draws the solved view with the answer spelled out and the coin row, plus the billing or
		// rating overlay when one is open.
		GLCommon gl = Gdx.gl;
    	gl.glClearColor(0, 0, 0, 0);
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    	
		// The full-screen background is opaque, so it is drawn in its own batch with blending off;
		// blending is switched back on for everything drawn over it.
		batch.begin(); // 渲染背景图
		batch.disableBlending();
		batch.draw(gameRunBgTexReg, 0,0,480,800);
		batch.end();
		
		batch.begin(); // 开始渲染
		batch.enableBlending();
		drawTitle(0);
		drawHasPassedBgPicture(); // 画完整图片
		drawCorrect(100);
		drawHasPassAns(); // 画answers（包括答案矩形，正确背景）
		// 画已过关界面，提示NextLevel
		drawHasPassedWin();
		// 获取更多coin
		if(isShowBillingLayer) {
			// Dims the screen with the shader texture at 50% alpha, then restores white so later
			// sprites are not tinted.
			batch.setColor(1,1,1,0.5f);
			batch.draw(helpShaderTex, 0,0,480,800);
			batch.setColor(1,1,1,1);
			mBillingLayer.draw();
		}
		
		// 评分
		if(isShowRate) {
			batch.setColor(1,1,1,0.5f);
			batch.draw(helpShaderTex, 0,0,480,800);
			batch.setColor(1,1,1,1);			
			drawRate();
		}
		
		batch.end();
	}
	
	/**
	 * 绘制已经胜利页面
	 * @param delta
	 */
	public void drawWinState(float delta) {
		
		// Draw order sets layering: background, title, picture, correct image, answers, falling
		// tiles, win items, then any overlay on top.
		GLCommon gl = Gdx.gl;
    	gl.glClearColor(0, 0, 0, 0);
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    	
		batch.begin(); // 渲染背景图
		batch.disableBlending();
		batch.draw(gameRunBgTexReg, 0,0,480,800);
		batch.end();
		
		batch.begin(); // 开始渲染
		batch.enableBlending();
		drawTitle(delta);
		drawWinBgPicture(); // 画完整图片
		drawCorrect(delta);
		drawAns(delta);
		// 如果胜利后向下掉落
		drawWordsFall(delta);
		// 画胜利后依次弹出youwon、金币、Next按钮
		drawWinItemsPop(delta);
		
		if(isShowBillingLayer) {
			batch.setColor(1,1,1,0.5f);
			batch.draw(helpShaderTex, 0,0,480,800);
			batch.setColor(1,1,1,1);
			mBillingLayer.draw();
		}
		
		// 评分
		if(isShowRate) {
			batch.setColor(1,1,1,0.5f);
			batch.draw(helpShaderTex, 0,0,480,800);
			batch.setColor(1,1,1,1);			
			drawRate();
		}
		
		batch.end();
	}
	
	/**
	 * 更新游戏运行状态
	 * @param delta
	 */
	public void updatePlayState(float delta) {
		// The picture animation keeps updating after the pop finishes, which holds the scale at 1
		// until a retract starts.
		if(isPopingPic || isPopFinish)
			updatePopPic(delta);
		else if(isRetractingPic)
			updateRetractPic(delta);
		
		updateTitle();
		
		// Stage actions run only while the hint panel is shown; it is the only actor this screen
		// adds.
		if(hintPanel != null && hintPanel.visible)
			act(delta);
	}

	/**
	 * 更新标题
	 */
	public void updateTitle() {
		/***************更新level位置**************/
		int len = 0;
		// The level number's width is the sum of its digit widths plus spanX between digits,
		// capped at 50 px by scaling; e.g. two 30-px digits with spanX 2 give 62, so the scale is
		// 50 / 62 ≈ 0.81.
		String numStr = String.valueOf(levelNumShow);
		for(int i=0;i<numStr.length();i++)
		{
			// Subtracting '0' turns the digit character '0'-'9' into an index into numTexRegion.
			len += numTexRegion[numStr.charAt(i)-'0'].getRegionWidth();
			if(i != 0) len += numWords.spanX;
		}
		if(len>50 ) {
			this.levelNumScale = (float)50/len;
			len = 50;
		}
		else this.levelNumScale = 1.0f;
		len += this.levelTex.getRegionWidth();
		// Centres the "level" label together with the (possibly scaled) number across the 480-px
		// width.
		levelX = (480 - len)/2;
		/***************更新coin位置*************/
		len = 0;
		numStr = String.valueOf(Setting.coinNum);
		for(int i=0;i<numStr.length();i++)
		{
			len += numTexRegion[numStr.charAt(i)-'0'].getRegionWidth();
			if(i != 0) len += numWords.spanX;
		}
		// The coin amount is capped at 60 px the same way and right-aligned so that it ends at x
		// 460.
		if(len>60) {
			this.coinNumScale = (float)60/len;
			len=60;
		}
		else this.coinNumScale = 1.0f;
		coinX = 460 - len;
		
		/*****************更新点击次数位置*********************/
		if(curNewIndex != -1) {
			if(state == state_win) len = numWords.getNumWidth(this.winTitleClickNum); // 游戏运行进来
		}
		else len = numWords.getNumWidth(0); // 旧关卡直接过关，点击次数为0
		
		// The click-count width is capped at 30 px and placed to end 5 px left of textrevealsX.
		if(len>30) {
			this.clickNumScale = 30f/len;
			len = 30;
		}
		else this.clickNumScale = 1.0f;
		
		clickNumX = this.textrevealsX - len - 5;
	}
	
	/**
	 * 绘制游戏运行状态
	 * @param delta
	 */
    public void drawPlayState(float delta) {
    	// Draws the playing view; the open overlay, if any, goes on top, with help taking
    	// precedence over billing and billing over the hint panel.
    	GLCommon gl = Gdx.gl;
    	gl.glClearColor(0, 0, 0, 0);
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    	
		batch.begin(); // 渲染背景图
		batch.disableBlending();
		batch.draw(gameRunBgTexReg, 0,0,480,800);
		batch.end();
		
		batch.begin(); // 开始渲染
		batch.enableBlending();
		drawBgPicture(delta);
		drawWords(); // 画单词矩形框
		drawAns(delta); // 画answers（包括答案矩形，正确背景）
		drawTitle(delta); // 画标题信息
		
		if(isShowHelpLayer) {
			batch.setColor(1,1,1,0.5f);
			batch.draw(helpShaderTex, 0,0,480,800);
			batch.setColor(1,1,1,1);
			mHelpLayer.draw();
			batch.end();
		}
		else if(isShowBillingLayer) {
			batch.setColor(1,1,1,0.5f);
			batch.draw(helpShaderTex, 0,0,480,800);
			batch.setColor(1,1,1,1);
			mBillingLayer.draw();
			batch.end();
		}
		else if(hintPanel != null && hintPanel.visible) {
			batch.setColor(1,1,1,0.5f);
			batch.draw(helpShaderTex, 0,0,480,800);
			batch.setColor(1,1,1,1);				
			// The batch is ended before Stage.draw(), because the Stage draws through the same
			// SpriteBatch and begins its own pass.
			batch.end();
			draw();
		} else {
			batch.end();
		}
    }
    
    /**
     * 绘制评分
     */
    public void drawRate() {
		// Everything is drawn at its texture's own size; the three buttons draw themselves at the
		// positions given in the constructor.
		batch.draw(helpBgTex, rateBgX, rateBgY,helpBgTex.getRegionWidth(),helpBgTex.getRegionHeight());
		batch.draw(titleRateTex, titleRateX, titleRateY,titleRateTex.getRegionWidth(),titleRateTex.getRegionHeight());
		batch.draw(textRateTex, textRateX, textRateY,textRateTex.getRegionWidth(),textRateTex.getRegionHeight());
		laterBtn.draw(batch);
		rateBtn.draw(batch);
		closeBtn.draw(batch);
    }
	
	private int removeLetterCount;
	
	/**
	 * 如果赢了底下字母坠落画法
	 */
    public void drawWordsFall(float delta) {
		if(isDrawWordsFall) // 绘制12个字母矩形框, more & hint按钮
		{
			if(wordsFallHeight < wordsFallTotalHeight) // 字母下坠总高度
			{
				wordsFallCurTime += delta; 
				// Height follows free fall from rest; after 0.2 s it is 0.5 * 1500 * 0.04 = 30 px,
				// and after 0.49 s it passes 180 px.
				wordsFallHeight = 0.5f * a * wordsFallCurTime * wordsFallCurTime;
				for(int i=0;i<wordsRec.length;i++)
				{
					batch.draw(letterbgTex, wordsRec[i].rect.x, wordsRec[i].rect.y - wordsFallHeight, wordsRec[i].rect.width, wordsRec[i].rect.height);
					// Only tiles still holding a letter (0 to 25) draw a glyph; emptied tiles fall
					// as bare backgrounds.
					if(wordsRec[i].wordIndex >= 0 && wordsRec[i].wordIndex <= 25)
						numWords.drawWord(batch, wordsRec[i].wordIndex, wordsRec[i].rect.x+wordsRec[i].rect.width/2, wordsRec[i].rect.y+wordsRec[i].rect.height/2 - wordsFallHeight);
				}
				batch.draw(buttonBombTex, moreFunc.rect.x, moreFunc.rect.y - wordsFallHeight, moreFunc.rect.width, moreFunc.rect.height);
				batch.draw(hintTex, hintFunc.rect.x, hintFunc.rect.y - wordsFallHeight, hintFunc.rect.width, hintFunc.rect.height);
			}
			else // 字母总下坠高度完成，完成整局下坠动画
			{
				// Once the tiles are gone the fall stops being drawn and the win-item pop starts
				// from time zero.
				isDrawWordsFall = false;
				isPopingWinItems = true;
				isFinishWinItems = false;
				winItemsCurTime = 0.0f;
			}
		}
    }
    
    /**
     * Lays out one centred row: "you won", then 25 px, the coin amount, then the coin icon. E.g.
     * with a 200-px image, a 40-px number and a 50-px coin, the row is 355 px wide and starts at
     * 62.5, the number starts at 287.5 and the coin at 367.5.
     */
    public void drawHasPassedWin() {
		/************计算金币数字宽度************/
		int len = 0;
		String numStr = String.valueOf(coinNumByWin);
		for(int i=0;i<numStr.length();i++)
		{
			len += numTexRegion[numStr.charAt(i)-'0'].getRegionWidth();
			if(i != 0) len += numWords.spanX;
		}
		batch.draw(youwonTex, (480 - youwonTex.getRegionWidth() - len - 65 - coinTex.getRegionWidth())*0.5f, youwinOY - youwonTex.getRegionHeight()*0.5f, 
				youwonTex.getRegionWidth(), youwonTex.getRegionHeight());
		numWords.drawNum(batch, coinNumByWin, (480 - youwonTex.getRegionWidth() - len - 65 - coinTex.getRegionWidth())*0.5f + youwonTex.getRegionWidth()+25, 
				coinNumAndTexOY - numTexRegion[0].getRegionHeight()*0.5f);
		batch.draw(coinTex,(youwonTex.getRegionWidth() + 480 + len + 65 + coinTex.getRegionWidth())*0.5f - coinTex.getRegionWidth(), 
				coinNumAndTexOY - coinTex.getRegionHeight()*0.5f, coinTex.getRegionWidth(), coinTex.getRegionHeight());
		this.nextBtn.draw(batch);
    }
    
    /**
     * Makes sure the coin sound plays once per win; initParams clears it.
     */
    boolean hasPlayCoin;
    /**
     * 如果游戏胜利后，画胜利界面
     * @param delta
     */
    public void drawWinItemsPop(float delta) {
		if(isPopingWinItems || isFinishWinItems)
		{
			// Phase times are checked against the time after adding delta, so the phase changes in
			// the frame that would cross 0.35 s.
			if(winItemsCurTime + delta < winItemsSinPopTime) // 简谐运动0～0.35s
			{
				winItemsCurTime += delta;
				
				float scaleDeltaFactor = 1.155f; // 弹出限高因子
				
				// Scale follows 1.155 * sin(5.7266 t): it peaks at 1.155 near t = 0.27 s and is
				// about 1.05 at t = 0.35 s, giving an overshoot before the next phase draws the
				// image at full size.
				float kFactor = scaleDeltaFactor*MathUtils.sin(winItemsCurTime*5.7266f);
				
				int len = 0;
				String numStr = String.valueOf(coinNumByWin);
				for(int i=0;i<numStr.length();i++)
				{
					len += numTexRegion[numStr.charAt(i)-'0'].getRegionWidth();
					if(i != 0) len += numWords.spanX;
				}
				
				// Shifting x by half the width times (1 - k) keeps the image's horizontal centre
				// fixed while it scales; y is offset by half the scaled height for the same
				// reason.
				batch.draw(youwonTex, (480 - youwonTex.getRegionWidth() - len - 65 - coinTex.getRegionWidth())*0.5f +  youwonTex.getRegionWidth()*0.5f * (1.0f - kFactor), 
						youwinOY - youwonTex.getRegionHeight()*0.5f*kFactor, 
						youwonTex.getRegionWidth()*kFactor, youwonTex.getRegionHeight()*kFactor);
			}
			else if(winItemsCurTime + delta < winItemsSinPopTime*2.0f)
			{
				int len = 0;
				String numStr = String.valueOf(coinNumByWin);
				for(int i=0;i<numStr.length();i++)
				{
					len += numTexRegion[numStr.charAt(i)-'0'].getRegionWidth();
					if(i != 0) len += numWords.spanX;
				}
				
				// youwon图片完整显示
				batch.draw(youwonTex, (480 - youwonTex.getRegionWidth() - len - 65 - coinTex.getRegionWidth())*0.5f, 
						youwinOY - youwonTex.getRegionHeight()*0.5f, 
						youwonTex.getRegionWidth(), youwonTex.getRegionHeight());
				winItemsCurTime += delta;
				
				float scaleDeltaFactor = 1.155f; // 弹出限高因子
				
				float kFactor = scaleDeltaFactor*MathUtils.sin((winItemsCurTime - winItemsSinPopTime)*5.7266f);
				// The coin amount is drawn at the pop scale and the scale is restored right after,
				// so the title numbers drawn later stay at their own scale.
				numWords.setScale(kFactor);
				numWords.drawNum(batch, coinNumByWin, (480 - youwonTex.getRegionWidth() - len - 65 - coinTex.getRegionWidth())*0.5f + youwonTex.getRegionWidth()+25 + len*0.5f * (1.0f - kFactor), 
						coinNumAndTexOY - numTexRegion[0].getRegionHeight()*0.5f);
				numWords.setDefaultScale();
				
				// 金币弹出
				batch.draw(coinTex,(youwonTex.getRegionWidth() + 480 + len + 65 + coinTex.getRegionWidth())*0.5f - coinTex.getRegionWidth()*0.5f - coinTex.getRegionWidth()*kFactor*0.5f, 
						coinNumAndTexOY - coinTex.getRegionHeight()*kFactor*0.5f, 
						coinTex.getRegionWidth()*kFactor, coinTex.getRegionHeight()*kFactor);
				
				// The coin sound is started in the first frame of the coin phase.
				if(!hasPlayCoin) {
					hasPlayCoin = true;
					mWordGame.mMusicUtil.playSoundThree("coin2.ogg");
				}
			}
			else if(winItemsCurTime + delta < winItemsSinPopTime*3.0f) // NEXT按钮弹出,0.7～1.05s
			{
				int len = 0;
				String numStr = String.valueOf(coinNumByWin);
				for(int i=0;i<numStr.length();i++)
				{
					len += numTexRegion[numStr.charAt(i)-'0'].getRegionWidth();
					if(i != 0) len += numWords.spanX;
				}
				
				batch.draw(youwonTex, (480 - youwonTex.getRegionWidth() - len - 65 - coinTex.getRegionWidth())*0.5f, 
						youwinOY - youwonTex.getRegionHeight()*0.5f, 
						youwonTex.getRegionWidth(), youwonTex.getRegionHeight());
				
				numWords.drawNum(batch, coinNumByWin, (480 - youwonTex.getRegionWidth() - len - 65 - coinTex.getRegionWidth())*0.5f + youwonTex.getRegionWidth()+25,
						coinNumAndTexOY - numTexRegion[0].getRegionHeight()*0.5f);
				
	        	batch.draw(coinTex,(youwonTex.getRegionWidth() + 480 + len + 65 + coinTex.getRegionWidth())*0.5f - coinTex.getRegionWidth(), 
	        			coinNumAndTexOY - coinTex.getRegionHeight()*0.5f, coinTex.getRegionWidth(), coinTex.getRegionHeight());
	        	
	        	winItemsCurTime += delta;
				float scaleDeltaFactor = 1.155f; // 弹出限高因子
				float kFactor = scaleDeltaFactor*MathUtils.sin((winItemsCurTime - 2*winItemsSinPopTime) *5.7266f);
	        	nextBtn.draw(batch, kFactor);	
			}
			else
			{
				// The elapsed time is pinned at the end of the last phase, so every later frame
				// draws the finished row from this branch.
				winItemsCurTime = winItemsSinPopTime * 3.0f;
				
				int len = 0;
				String numStr = String.valueOf(coinNumByWin);
				for(int i=0;i<numStr.length();i++)
				{
					len += numTexRegion[numStr.charAt(i)-'0'].getRegionWidth();
					if(i != 0) len += numWords.spanX;
				}
	        	
	        	batch.draw(youwonTex, (480 - youwonTex.getRegionWidth() - len - 65 - coinTex.getRegionWidth())*0.5f,youwinOY - youwonTex.getRegionHeight()*0.5f, 
	        			youwonTex.getRegionWidth(), youwonTex.getRegionHeight());
				numWords.drawNum(batch, coinNumByWin, (480 - youwonTex.getRegionWidth() - len - 65 - coinTex.getRegionWidth())*0.5f + youwonTex.getRegionWidth()+25,coinNumAndTexOY - numTexRegion[0].getRegionHeight()*0.5f);
				batch.draw(coinTex,(youwonTex.getRegionWidth() + 480 + len + 65 + coinTex.getRegionWidth())*0.5f - coinTex.getRegionWidth(),coinNumAndTexOY - 
						coinTex.getRegionHeight()*0.5f, coinTex.getRegionWidth(), coinTex.getRegionHeight());
				
	        	nextBtn.draw(batch);
	        	// Setting isFinishWinItems is what lets touchDown and touchUp accept the next
	        	// button.
	        	isPopingWinItems = false;
	        	isFinishWinItems = true;
			}
		}
    }
    
    /**
     * 画字母矩形框
     */
    public void drawWords() {
		for(int i=0;i<wordsRec.length;i++)
		{			
			// 画背景
			if(wordsRec[i].wordIndex >= 0 && wordsRec[i].wordIndex <= 25)
			{
				// A pressed tile is drawn 4 px larger on each side as press feedback; empty tiles
				// are not drawn at all.
				if(wordsRec[i].isTouchDown) batch.draw(letterbgTex, wordsRec[i].rect.x-4, wordsRec[i].rect.y-4, wordsRec[i].rect.width+8, wordsRec[i].rect.height+8);
				else batch.draw(letterbgTex, wordsRec[i].rect.x, wordsRec[i].rect.y, wordsRec[i].rect.width, wordsRec[i].rect.height);
				numWords.drawWord(batch, wordsRec[i].wordIndex, wordsRec[i].rect.x+wordsRec[i].rect.width/2, wordsRec[i].rect.y+wordsRec[i].rect.height/2);
			}
		}
		
		if(moreFunc.isTouchDown) batch.draw(buttonBombTex, moreFunc.rect.x-4, moreFunc.rect.y-4, moreFunc.rect.width+8, moreFunc.rect.height+8);
		else batch.draw(buttonBombTex, moreFunc.rect.x, moreFunc.rect.y, moreFunc.rect.width, moreFunc.rect.height);
		
		if(hintFunc.isTouchDown) batch.draw(hintTex, hintFunc.rect.x-4, hintFunc.rect.y-4, hintFunc.rect.width+8, hintFunc.rect.height+8);
		else batch.draw(hintTex, hintFunc.rect.x, hintFunc.rect.y, hintFunc.rect.width, hintFunc.rect.height);
    }
    
    /**
     * 游戏已经过关的答案区
     */
    public void drawHasPassAns() {
		// In the solved view the answer comes straight from level.ans, because the slots hold no
		// letters; subtracting 'a' turns each character into its glyph index.
		batch.draw(correctbgTex, 0, 187, correctbgTex.getRegionWidth(), correctbgTex.getRegionHeight());
	    
	    // 画答案矩形框
	    for(int i=0;i<level.ans.length();i++)
	    {
	    	batch.draw(inputTex, ansRec[i].rect.x, ansRec[i].rect.y, ansRec[i].rect.width, ansRec[i].rect.height);
	    	System.out.println(level.ans.charAt(i));
	    	numWords.drawWord(batch, level.ans.charAt(i)-'a', ansRec[i].rect.x+ansRec[i].rect.width/2, ansRec[i].rect.y+ansRec[i].rect.height/2);
	    }
    }
    
    /**
     * 画答案图片
     * @param delta
     */
    public void drawAns(float delta) {

		// The banner behind the answer row is drawn only after a win.
		if(state == state_win) batch.draw(correctbgTex, 0, 187, correctbgTex.getRegionWidth(), correctbgTex.getRegionHeight());
	    
	    // 画答案矩形框
    	if(!isAnsWrongFlash)
    	{
    		for(int i=0;i<level.ans.length();i++)
    		{
    			if(ansRec[i].isATipLetter) {
    				batch.draw(inputhintTex, ansRec[i].rect.x, ansRec[i].rect.y, ansRec[i].rect.width, ansRec[i].rect.height);
    			}
    			else {
    				batch.draw(inputTex, ansRec[i].rect.x, ansRec[i].rect.y, ansRec[i].rect.width, ansRec[i].rect.height);
    			}
    			if(ansRec[i].wordIndex >= 0 && ansRec[i].wordIndex <= 25)
    				numWords.drawWord(batch, ansRec[i].wordIndex, ansRec[i].rect.x+ansRec[i].rect.width/2, ansRec[i].rect.y+ansRec[i].rect.height/2);
    		}
    	}
    	else if(ansWrongFlashCurTime + delta <= ansWrongFlashTotalTime) // 答案错误时的闪烁情况
    	{
    		ansWrongFlashCurTime += delta;
    		// The flash phase is floor(t / 0.1) mod 2: e.g. at t = 0.25 s the phase is 2, drawn
    		// normally, and at t = 0.35 s it is 3, drawn red.
    		if(((int)(ansWrongFlashCurTime/0.1f)&1) == 0) // 偶数正常颜色
    		{
        		for(int i=0;i<level.ans.length();i++)
        		{
        			batch.draw(inputTex, ansRec[i].rect.x, ansRec[i].rect.y, ansRec[i].rect.width, ansRec[i].rect.height);
        			if(ansRec[i].wordIndex >= 0 && ansRec[i].wordIndex <= 25)
        				numWords.drawWord(batch, ansRec[i].wordIndex, ansRec[i].rect.x+ansRec[i].rect.width/2, ansRec[i].rect.y+ansRec[i].rect.height/2);
        		}    			
    		}
    		else
    		{
        		for(int i=0;i<level.ans.length();i++)
        		{
        			batch.draw(inputTex, ansRec[i].rect.x, ansRec[i].rect.y, ansRec[i].rect.width, ansRec[i].rect.height);
        			if(ansRec[i].wordIndex >= 0 && ansRec[i].wordIndex <= 25) {
        				// The red tint applies only to the glyph and is reset right after, so the
        				// slot backgrounds and later sprites stay untinted.
        				batch.setColor(1, 0, 0, 1);
        				numWords.drawWord(batch, ansRec[i].wordIndex, ansRec[i].rect.x+ansRec[i].rect.width/2, ansRec[i].rect.y+ansRec[i].rect.height/2);
        				batch.setColor(1, 1, 1, 1);
        			}
        		}    			    			
    		}
    	}
    	else // 错误闪现结束
    	{
    		for(int i=0;i<level.ans.length();i++)
    		{
    			batch.draw(inputTex, ansRec[i].rect.x, ansRec[i].rect.y, ansRec[i].rect.width, ansRec[i].rect.height);
    			if(ansRec[i].wordIndex >= 0 && ansRec[i].wordIndex <= 25)
    				numWords.drawWord(batch, ansRec[i].wordIndex, ansRec[i].rect.x+ansRec[i].rect.width/2, ansRec[i].rect.y+ansRec[i].rect.height/2);
    		}
    		// The flash ends but the letters stay in the slots; the player removes them by
    		// tapping, which drops the filled count below the answer length.
    		isAnsWrongFlash = false;
    		ansWrongFlashCurTime = 0.0f;
    	}

    }
    
    /**
     * 如果胜利画correct动画
     * @param delta
     */
    public void drawCorrect(float delta) {
		if(state == state_win)
    	{
        	float correctY = correctStartY;
        	if(correctCurTime + delta <= correctMoveTotalTime) {
        		correctCurTime += delta;
        		// Linear interpolation: halfway through, at 0.175 s, the image sits at 245 + 0.5 *
        		// 45 = 267.5.
        		correctY = correctStartY + (correctCurTime / correctMoveTotalTime) * (correctEndY - correctStartY);
        	}
        	else correctY = correctEndY;
        	
        	batch.draw(correctTex, (480-correctTex.getRegionWidth())/2, correctY, correctTex.getRegionWidth(), correctTex.getRegionHeight());
    	}
    }
    
    /**
     * 画title界面
     * @param delta
     */
    public void drawTitle(float delta) {
		/*******************画关卡相关********************************/
        backBtn.draw(batch); 
		// The label is drawn at its natural size; the level number after it, offset 5 px, uses the
		// scale computed in updateTitle.
		batch.draw(levelTex, levelX, 757);
		numWords.setScale(this.levelNumScale);
		numWords.drawNum(batch, levelNumShow, levelX + levelTex.getRegionWidth()+5, this.levelY);
		numWords.setDefaultScale();
		
		
		numWords.setScale(coinNumScale);
		numWords.drawNum(batch, Setting.coinNum,coinX, coinY);
		numWords.setDefaultScale();
    }
    
  

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	/**
	 * Nothing is released here; disposeRes clears the references and disposes the font and level
	 * texture.
	 */
	@Override
	public void dispose() {
		
	}
	
	/************* 游戏全局类 *********************/
    public void loadTextures() { 
    	// Runs once per screen instance; each get() requires the asset to be loaded already in the
    	// asset manager.
    	if(!isTextureLoaded) {
    		gameRunBgTex = mWordGame.mAssetManager.get("game_run_bg.jpg", Texture.class);
    		gameRunBgTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    		// Uses the 480x800 area starting at (1, 1) of the background texture.
    		gameRunBgTexReg = new TextureRegion(gameRunBgTex, 1, 1, 480, 800);
    		
    		gameRunItemsAtlas = mWordGame.mAssetManager.get("gameelements.atlas", TextureAtlas.class);//获取
        	
        	/*************游戏运行 公共打开 ***********************/
        	correctbgTex = new TextureRegion(gameRunItemsAtlas.findRegion("correctbg"));
        	letterbgTex = new TextureRegion(gameRunItemsAtlas.findRegion("letterbg"));
        	buttonBombTex = new TextureRegion(gameRunItemsAtlas.findRegion("buttonbomb"));
        	inputTex = new TextureRegion(gameRunItemsAtlas.findRegion("input"));
        	
            buttonnextTex = new TextureRegion(gameRunItemsAtlas.findRegion("buttonnext"));
            buttonbackTex = new TextureRegion(gameRunItemsAtlas.findRegion("buttonback"));
            
            coinTex = new TextureRegion(gameRunItemsAtlas.findRegion("coin"));
            correctTex = new TextureRegion(gameRunItemsAtlas.findRegion("correct"));
            youwonTex = new TextureRegion(gameRunItemsAtlas.findRegion("textyouwon"));
            pointTex = new TextureRegion(gameRunItemsAtlas.findRegion("point"));
            
    		// The order must match WordGame.words, because tile and slot wordIndex values select
    		// glyphs by position.
    		wordsTexRegion[0] = new TextureRegion(gameRunItemsAtlas.findRegion("a"));
    		wordsTexRegion[1] = new TextureRegion(gameRunItemsAtlas.findRegion("b"));
    		wordsTexRegion[2] = new TextureRegion(gameRunItemsAtlas.findRegion("c"));
    		wordsTexRegion[3] = new TextureRegion(gameRunItemsAtlas.findRegion("d"));
    		wordsTexRegion[4] = new TextureRegion(gameRunItemsAtlas.findRegion("e"));
    		wordsTexRegion[5] = new TextureRegion(gameRunItemsAtlas.findRegion("f"));
    		wordsTexRegion[6] = new TextureRegion(gameRunItemsAtlas.findRegion("g"));
    		wordsTexRegion[7] = new TextureRegion(gameRunItemsAtlas.findRegion("h"));
    		wordsTexRegion[8] = new TextureRegion(gameRunItemsAtlas.findRegion("i"));
    		wordsTexRegion[9] = new TextureRegion(gameRunItemsAtlas.findRegion("j"));
    		wordsTexRegion[10] = new TextureRegion(gameRunItemsAtlas.findRegion("k"));
    		wordsTexRegion[11] = new TextureRegion(gameRunItemsAtlas.findRegion("l"));
    		wordsTexRegion[12] = new TextureRegion(gameRunItemsAtlas.findRegion("m"));
    		wordsTexRegion[13] = new TextureRegion(gameRunItemsAtlas.findRegion("n"));
    		wordsTexRegion[14] = new TextureRegion(gameRunItemsAtlas.findRegion("o"));
    		wordsTexRegion[15] = new TextureRegion(gameRunItemsAtlas.findRegion("p"));
    		wordsTexRegion[16] = new TextureRegion(gameRunItemsAtlas.findRegion("q"));
    		wordsTexRegion[17] = new TextureRegion(gameRunItemsAtlas.findRegion("r"));
    		wordsTexRegion[18] = new TextureRegion(gameRunItemsAtlas.findRegion("s"));
    		wordsTexRegion[19] = new TextureRegion(gameRunItemsAtlas.findRegion("t"));
    		wordsTexRegion[20] = new TextureRegion(gameRunItemsAtlas.findRegion("u"));
    		wordsTexRegion[21] = new TextureRegion(gameRunItemsAtlas.findRegion("v"));
    		wordsTexRegion[22] = new TextureRegion(gameRunItemsAtlas.findRegion("w"));
    		wordsTexRegion[23] = new TextureRegion(gameRunItemsAtlas.findRegion("x"));
    		wordsTexRegion[24] = new TextureRegion(gameRunItemsAtlas.findRegion("y"));
    		wordsTexRegion[25] = new TextureRegion(gameRunItemsAtlas.findRegion("z"));
    		
    		// Digit glyphs indexed 0 to 9 so that a character minus '0' selects its glyph, as
    		// updateTitle and the win row do.
    		numTexRegion[0] = new TextureRegion(gameRunItemsAtlas.findRegion("0"));
    		numTexRegion[1] = new TextureRegion(gameRunItemsAtlas.findRegion("1"));
    		numTexRegion[2] = new TextureRegion(gameRunItemsAtlas.findRegion("2"));
    		numTexRegion[3] = new TextureRegion(gameRunItemsAtlas.findRegion("3"));
    		numTexRegion[4] = new TextureRegion(gameRunItemsAtlas.findRegion("4"));
    		numTexRegion[5] = new TextureRegion(gameRunItemsAtlas.findRegion("5"));
    		numTexRegion[6] = new TextureRegion(gameRunItemsAtlas.findRegion("6"));
    		numTexRegion[7] = new TextureRegion(gameRunItemsAtlas.findRegion("7"));
    		numTexRegion[8] = new TextureRegion(gameRunItemsAtlas.findRegion("8"));
    		numTexRegion[9] = new TextureRegion(gameRunItemsAtlas.findRegion("9"));
    		
    		levelTex = new TextureRegion(gameRunItemsAtlas.findRegion("level"));
    		helpShaderTex = new TextureRegion(gameRunItemsAtlas.findRegion("helpshader"));
    		
    		inputhintTex = new TextureRegion(gameRunItemsAtlas.findRegion("inputhint"));
    		titleRateTex = new TextureRegion(gameRunItemsAtlas.findRegion("titlerate"));
    		textRateTex = new TextureRegion(gameRunItemsAtlas.findRegion("textrate"));
    		rate2Tex = new TextureRegion(gameRunItemsAtlas.findRegion("buttonrate2"));
    		laterTex = new TextureRegion(gameRunItemsAtlas.findRegion("buttonlater"));
    		helpBgTex = new TextureRegion(gameRunItemsAtlas.findRegion("bghelper"));
    		closeBtTex = new TextureRegion(gameRunItemsAtlas.findRegion("buttonclosed"));
    		helpTitleTex = new TextureRegion(gameRunItemsAtlas.findRegion("titlehelper"));
    		btBgTex = new TextureRegion(gameRunItemsAtlas.findRegion("buttonhelper"));
    		showLetterTex = new TextureRegion(gameRunItemsAtlas.findRegion("textshowaletter"));
    		removeLetterTex = new TextureRegion(gameRunItemsAtlas.findRegion("textremoveletters"));
    		showAllLogoTex = new TextureRegion(gameRunItemsAtlas.findRegion("text_show_logo"));
    		moreCoinBgTex = new TextureRegion(gameRunItemsAtlas.findRegion("bggetmorecoins"));
    		buttonselectTex = new TextureRegion(gameRunItemsAtlas.findRegion("buttonselect"));
    		buttonbuyTex = new TextureRegion(gameRunItemsAtlas.findRegion("button_buy"));
    		dollarTex = new TextureRegion(gameRunItemsAtlas.findRegion("dollar"));
    		hintTex = new TextureRegion(gameRunItemsAtlas.findRegion("buttonhint"));
    		
    		hintbgTex = new TextureRegion(gameRunItemsAtlas.findRegion("hint_bg"));
    		texthintsTex = new TextureRegion(gameRunItemsAtlas.findRegion("text_hints"));
    		textGetHintTex = new TextureRegion(gameRunItemsAtlas.findRegion("text_get_hint"));
    		
    		sliderTex = new TextureRegion(gameRunItemsAtlas.findRegion("slider"));
    		
    		isTextureLoaded = true;
    		
            // The buttons get their textures only here, so drawing them before loadTextures has no
            // texture to use.
            backBtn.setTexture(buttonbackTex); 
            nextBtn.setTexture(buttonnextTex);
            laterBtn.setTexture(laterTex);
            rateBtn.setTexture(rate2Tex);
            closeBtn.setTexture(closeBtTex);
            // The close button's touch area is the texture size plus 10 px on each side, centred
            // on (closeOX, closeOY), making it easier to hit.
            closeBtn.setTouchRect(new Rectangle(closeOX - closeBtTex.getRegionWidth() * 0.5f - 10,closeOY - closeBtTex.getRegionHeight() * 0.5f - 10,
            		closeBtTex.getRegionWidth() + 20, closeBtTex.getRegionHeight() + 20));
            
        	// NumWords draws every number and letter on this screen, so it needs these regions
        	// before the first draw.
        	numWords.setTextureRegion(numTexRegion, wordsTexRegion, pointTex);
        	
        	mHelpLayer.initTex();
            mBillingLayer.initTex();
    	}
    	
    }
    
    /*****************选中图片动画初始设置************************/
    public void updatePopPic(float delta) {
		// Scale goes linearly from 0.5 to 1: at t = 0.1 s it is 0.75; after picPopTime it stays at
		// 1 and the pop is marked finished.
		if(picCurTime + delta <= picPopTime)
		{
			picCurTime += delta;
			picScale = (picCurTime / picPopTime) * 0.5f + 0.5f;
		}
		else 
		{
			picScale = 1.0f;
			isPopFinish = true;
			isPopingPic = false;
		}
    }
    
    /**
     * Scale falls linearly from 1 to 0; e.g. at t = 0.15 s it is 0.5, and once picRetractTime
     * passes the picture is gone and taps go back to the small grid.
     */
    public void updateRetractPic(float delta) {
		if(picCurTime + delta <= picRetractTime)
		{
			picCurTime += delta;
			picScale = 1.0f - picCurTime / picRetractTime;
		}
		else 
		{
			picScale = 0.0f;
			isRetractingPic = false;
		}
    }
    
	/**
	 * Reused for every event instead of allocating; unproject overwrites them in place.
	 */
	private Vector3 touchDownVec;
	private Vector3 touchDragVec;
	private Vector3 touchUpVec;
	
	/**
	 * Presses only give feedback and sound; the action happens in touchUp. The solved view is
	 * checked first, then the help, billing and rating overlays, and only then the game area.
	 */
	public boolean touchDown(int x, int y, int pointer, int button) {
		this.touchDownVec.set(x, y, 0);
		// Turns screen pixels (y down) into the 480x800 world with y up, the space all the
		// rectangles here use.
		guiCam.unproject(touchDownVec);
		if(state == state_haspassed) { // 如果已经过关
			if(isShowBillingLayer) { // 显示购买层
				if(mBillingLayer.touchDown(touchDownVec.x, touchDownVec.y)) return true;
			}
			else { // ui
				if(backBtn.touchDown(touchDownVec.x, touchDownVec.y)) { // 点击back回到选关页面
					mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
					return true;
				}
				if(coinBtn.touchDown(touchDownVec.x, touchDownVec.y)) {
					mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
					return true;
				}
				if(nextBtn.touchDown(touchDownVec.x, touchDownVec.y)) {
					mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
					return true;
				}
			}
		}
		else if(isShowHelpLayer) { // 显示帮助层
			// 帮助层按下
			if(mHelpLayer.touchDown(touchDownVec.x, touchDownVec.y)) return true;
		}
		else if(isShowBillingLayer) {
			if(mBillingLayer.touchDown(touchDownVec.x, touchDownVec.y)) return true;
		}
		else if(isShowRate) {
			if(closeBtn.touchDown(touchDownVec.x, touchDownVec.y)) {
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
				return true;
			}

			if(laterBtn.touchDown(touchDownVec.x, touchDownVec.y)) {
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
				return true;
			}

			if(rateBtn.touchDown(touchDownVec.x, touchDownVec.y)) {
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
				return true;
			}
		}
		else // 继续关卡进行中 
		{
			if(hintPanel != null && hintPanel.visible) {
				// With the hint panel open, the raw screen coordinates go to Stage, which
				// unprojects them with the same camera.
				return super.touchDown(x, y, pointer, button);
			}
			
			// 字母区
			if(wordRectTouchDown()) return true;
			// 答案区
			if(ansRectTouchDown()) return true;
			if(backBtn.touchDown(touchDownVec.x, touchDownVec.y)) { // 点击back回到选关页面
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
				return true;
			}
			// next按钮
			if(isFinishWinItems) {
				if(nextBtn.touchDown(touchDownVec.x, touchDownVec.y)) {
					mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
					return true;
				}
			}
			if(coinBtn.touchDown(touchDownVec.x, touchDownVec.y)) {
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Follows the same priority as touchDown; a button acts only if its touchUp reports a
	 * completed tap.
	 */
	public boolean touchUp(int x, int y, int pointer, int button) {
		this.touchUpVec.set(x, y, 0);
		guiCam.unproject(touchUpVec);
		if(state == state_haspassed)
		{
			if(isShowBillingLayer) { // 显示购买层
				if(mBillingLayer.touchUp(touchUpVec.x, touchUpVec.y)) return true;
			}
			else { // ui
				if(backBtn.touchUp(touchUpVec.x, touchUpVec.y)) { // 点击back回到选关页面
					onBack();
					return true;
				}
				if(coinBtn.touchUp(touchUpVec.x, touchUpVec.y)) {
					isShowBillingLayer = true;
					return true;
				}
				if(nextBtn.touchUp(touchUpVec.x, touchUpVec.y)) {
					// The handler is notified before the next level is loaded.
					mWordGame.mWordActivity.mHandler.sendEmptyMessage(6);
					onNextLevel();
					return true;
				}
			}
		} else if(isShowHelpLayer) {
			// 帮助层按下
			if(mHelpLayer.touchUp(touchUpVec.x, touchUpVec.y)) return true;
		}
		else if(isShowBillingLayer) {
			if(mBillingLayer.touchUp(touchUpVec.x, touchUpVec.y)) return true;
		}
		else if(isShowRate) {
			if(closeBtn.touchUp(touchUpVec.x, touchUpVec.y)) {
				isShowRate = false;
				return true;
			}

			if(laterBtn.touchUp(touchUpVec.x, touchUpVec.y)) {
				// "Later" delays the prompt by 20 unlocked levels, e.g. from 3 to 23 and then to
				// 43; once ratePopLevel is 26 or more it no longer moves.
				if(Setting.ratePopLevel < 26) Setting.ratePopLevel += 20;
				isShowRate = false;
				return true;
			}

			if(rateBtn.touchUp(touchUpVec.x, touchUpVec.y)) {
				isShowRate = false;
				mWordGame.mWordActivity.mHandler.sendEmptyMessage(4);
				// -1 never equals an unlock counter, so the prompt cannot appear again.
				Setting.ratePopLevel = -1;
				return true;
			}
		}
		else
		{
			if(hintPanel != null && hintPanel.visible) {
				return super.touchUp(x, y, pointer, button);
			}
			
			if(wordRectTouchUp()) return true;
			if(ansRectTouchUp()) return true;
			if(backBtn.touchUp(touchUpVec.x, touchUpVec.y)) { // 点击back回到选关页面
				onBack();
				return true;
			}
			if(isFinishWinItems) {
				if(nextBtn.touchUp(touchUpVec.x, touchUpVec.y)) {
					mWordGame.mWordActivity.mHandler.sendEmptyMessage(6);
					onNextLevel();
					return true;
				}
			}
			if(coinBtn.touchUp(touchUpVec.x, touchUpVec.y)) {
				isShowBillingLayer = true;
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Only records the converted drag position; the event itself goes to Stage so the hint panel
	 * can handle drags.
	 */
	public boolean touchDragged (int x, int y, int pointer) {
		this.touchDragVec.set(x, y, 0);
		guiCam.unproject(touchDragVec);
		
		return super.touchDragged(x, y, pointer);
	}

	/**
	 * 显示一个字母花费10币
	 */
	public void showALetter() {
		ArrayList<Integer> wrongAnsIndexList = new ArrayList<Integer>();
		isShowHelpLayer = false;
		
		// Without enough coins nothing is revealed and the billing layer opens instead.
		if(Setting.coinNum < HelpLayer.showLetterCoinNum) { // 钱币不足
			isShowBillingLayer = true;
			mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
		} else { // 显示字母
			Setting.coinNum -= HelpLayer.showLetterCoinNum;
			
			// Cancels a running wrong-answer flash, because the slot contents are about to change.
			if(isAnsWrongFlash) {
				isAnsWrongFlash = false;
				ansWrongFlashCurTime = 0.0f;
			}
			
			// 获得所有的错误Ans下标号
			for(int i=0;i<level.ans.length();i++) {
				// A slot counts as wrong when its letter differs from the answer letter at that
				// position, including an empty slot (-1).
				if(ansRec[i].wordIndex != level.ans.charAt(i)-'a') { // ans[i]中当前的字符不符合
					wrongAnsIndexList.add(i);
				}
			}
			// 随机一个错误的Ans下标号
			int index = rand.nextInt(wrongAnsIndexList.size());
			index = wrongAnsIndexList.get(index);
			
			ansRec[index].isATipLetter = true; // 将此答案变为提示字母
			
			// 寻找正确字母所在位置
			int t = 0;
			// First looks for the needed letter still sitting in a tile.
			for(;t<wordsRec.length;t++)
				if(wordsRec[t].wordIndex == level.ans.charAt(index)-'a') break;
			
			int wordInWordsRecIndex = 0;
			// If no tile holds it, the letter must be in another slot where it is misplaced; slots
			// already showing the right letter are skipped, and that slot's linkIndex gives the
			// tile it came from.
			if(t==wordsRec.length) { // 字母去ans中寻找
				for(t=0;t<level.ans.length();t++)
					 if(ansRec[t].wordIndex == level.ans.charAt(index)-'a' && ansRec[t].wordIndex != level.ans.charAt(t)-'a') break;
				wordInWordsRecIndex = ansRec[t].linkIndex;
			}
			else wordInWordsRecIndex = t;
			
			
			// 分四种情况讨论
			if(ansRec[index].wordIndex == -1) {// 1 ans为空；
				// Empty target, letter in a tile: the tile empties and links to the target slot,
				// and one more slot is filled.
				if(wordsRec[wordInWordsRecIndex].wordIndex != -1) { // 1-1 字母在wordsRec中
					wordsRec[wordInWordsRecIndex].wordIndex = -1;
					wordsRec[wordInWordsRecIndex].linkIndex = index;
					ansRec[index].wordIndex = level.ans.charAt(index)-'a';
					ansRec[index].linkIndex = wordInWordsRecIndex;
					WordRect.ansWordsNum++;
				} else { // 1-2 字母在其他ansRec中
					// Empty target, letter in another slot: that slot empties and the letter moves
					// over, so the filled count stays the same.
					ansRec[wordsRec[wordInWordsRecIndex].linkIndex].wordIndex = -1;
					ansRec[wordsRec[wordInWordsRecIndex].linkIndex].linkIndex = -1;
					wordsRec[wordInWordsRecIndex].linkIndex = index;
					ansRec[index].wordIndex = level.ans.charAt(index)-'a';
					ansRec[index].linkIndex = wordInWordsRecIndex;
				}
			} else { // 2 ans不为空；
				// ans移动到wordsRec正确位置
				wordsRec[ansRec[index].linkIndex].wordIndex = ansRec[index].wordIndex;
				wordsRec[ansRec[index].linkIndex].linkIndex = -1;
				
				if(wordsRec[wordInWordsRecIndex].wordIndex != -1) { // 2-1 字母在wordsRec中
					wordsRec[wordInWordsRecIndex].wordIndex = -1;
					wordsRec[wordInWordsRecIndex].linkIndex = index;
					ansRec[index].wordIndex = level.ans.charAt(index)-'a';
					ansRec[index].linkIndex = wordInWordsRecIndex;
				} else { // 2-2 字母在其他ansRec中
					ansRec[wordsRec[wordInWordsRecIndex].linkIndex].wordIndex = -1;
					ansRec[wordsRec[wordInWordsRecIndex].linkIndex].linkIndex = -1;
					wordsRec[wordInWordsRecIndex].linkIndex = index;
					ansRec[index].wordIndex = level.ans.charAt(index)-'a';
					ansRec[index].linkIndex = wordInWordsRecIndex;
					// The letter came from another slot, which is now empty, so the filled count
					// drops by one.
					WordRect.ansWordsNum--;
				}
			}
			
			// 判断是否胜利
			if(WordRect.ansWordsNum == level.ans.length())
			{
				// A reveal can complete the answer, so the same check as a manual fill runs here.
				if(!judgeAns()) {
					isAnsWrongFlash = true;
					ansWrongFlashCurTime = 0.0f;
					mWordGame.mMusicUtil.soundObjList.add(new SoundObject("wrong.ogg", System.currentTimeMillis()));
				}
				else {
					win();
					mWordGame.mMusicUtil.soundObjList.add(new SoundObject("right.ogg", System.currentTimeMillis()));
				}
			}
			else 
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("buy_item.ogg", System.currentTimeMillis()));
		}
	}
	
	/**
	 * Counts tiles that are empty and linked to no slot, which is how removed letters look. E.g.
	 * with a 6-letter answer there are 6 extra letters: 3 removed returns 1, 6 removed returns 2,
	 * any other count returns 0.
	 */
	public int getRemoveLetterCount() {
		int removeCount = 0;
		for(int i=0;i<wordsRec.length;i++)
		{
			if(wordsRec[i].wordIndex == -1 && wordsRec[i].linkIndex == -1) {
				removeCount++;
			}
		}
		if(removeCount == ((WordNum-level.ans.length())/2)) return 1;
		if(removeCount == WordNum-level.ans.length()) return 2;
		return 0;
	}
	
	/**
	 * 去除部分错误的字母，每次花费20币
	 */
	public void removeLetters() {

		ArrayList<Integer> originalAnsList = new ArrayList<Integer>();
		ArrayList<Integer> wordsNumList = new ArrayList<Integer>();
		ArrayList<Integer> ansNumList = new ArrayList<Integer>();
		isShowHelpLayer = false;
		
		// Removal is allowed in at most two rounds; once both are done the call only plays a
		// click.
		removeLetterCount = getRemoveLetterCount();
		if(removeLetterCount <= 1) {
			if(Setting.coinNum < HelpLayer.removeLetterCoinNum) {
				isShowBillingLayer = true;
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
				return;
			}

			if(isAnsWrongFlash) {
				isAnsWrongFlash = false;
				ansWrongFlashCurTime = 0.0f;
			}
			
			Setting.coinNum -= HelpLayer.removeLetterCoinNum;
			mWordGame.mMusicUtil.soundObjList.add(new SoundObject("buy_item.ogg", System.currentTimeMillis()));
		} else {
			mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
			return;
		}
			
		for(int i=0;i<level.ans.length();i++)
			originalAnsList.add(level.ans.charAt(i)-'a');
		/** 找出ansRec中不属于答案的字母 */
		for(int i=0;i<level.ans.length();i++)
		{
			// Matches placed letters against a multiset of answer letters; e.g. for answer "noon"
			// with slots holding n, o, x, an empty slot, the n and o are crossed off and the slot
			// holding x is listed for removal.
			if(ansRec[i].wordIndex != -1) {
				if(originalAnsList.contains(ansRec[i].wordIndex)) // 是答案中的一部分
					originalAnsList.remove(Integer.valueOf(ansRec[i].wordIndex)); // 去掉一个元素
				else ansNumList.add(i);
			}
		}
		
		/** 找出WordsRec中答案不包含的字母 */
		for(int i=0;i<wordsRec.length;i++)
		{
			if(wordsRec[i].wordIndex != -1) {
				// Tile letters still needed after the slots are crossed off the same multiset;
				// whatever is left over is an extra letter.
				if(originalAnsList.contains(wordsRec[i].wordIndex)) { // 是答案中的一部分
					originalAnsList.remove(Integer.valueOf(wordsRec[i].wordIndex)); // 去掉一个元素
				}
				else wordsNumList.add(i);
			}
		}
		
		removeLetterCount++;
		int removeWordsNum = 0;
		if(removeLetterCount == 1) {
			// The first round removes half of the extra letters and the second removes the rest;
			// e.g. a 7-letter answer leaves 5 extras, removed as 2 and then 3.
			removeWordsNum = (WordNum-level.ans.length())/2;
		} else if(removeLetterCount == 2) {
			removeWordsNum = WordNum-level.ans.length() - (WordNum-level.ans.length())/2;
		}
		int index = 0;
		// Extra letters are taken from the tiles first, chosen at random.
		if(wordsNumList.size() >= removeWordsNum) {
			for(int i=0;i<removeWordsNum;i++) {
				index = rand.nextInt(wordsNumList.size());
				wordsRec[wordsNumList.get(index)].wordIndex = -1;
				wordsNumList.remove(index);
			}
		} else { // Word中的元素已经不够,从ans中去除
			// When the tiles hold too few extra letters, all of them go and the remainder is
			// pulled out of slots holding wrong letters, which also lowers the filled count.
			removeWordsNum -= wordsNumList.size(); // 只剩下
			for(int i=0;i<wordsNumList.size();i++)
				wordsRec[wordsNumList.get(i)].wordIndex = -1;
			
			for(int i=0;i<removeWordsNum && ansNumList.size()!=0;i++) {
				index = rand.nextInt(ansNumList.size());
				// Clearing the source tile's link as well leaves it empty and unlinked, so
				// getRemoveLetterCount counts it as removed.
				wordsRec[ansRec[ansNumList.get(index)].linkIndex].linkIndex = -1;
				ansRec[ansNumList.get(index)].wordIndex = -1;
				ansRec[ansNumList.get(index)].linkIndex = -1;
				ansNumList.remove(index);
				WordRect.ansWordsNum--;
			}
		}
	} 
	
	/*** Back键退出当前界面回到进入界面 */
	public void onBack() {
		// Back closes the topmost overlay first; only with nothing open does it leave the level.
		if(isShowBillingLayer) {
			isShowBillingLayer= false;
		} else if(isShowHelpLayer) { // 关闭帮助页面
			isShowHelpLayer = false;
		} else if(isShowRate) {
			isShowRate = false;
		} else if(hintPanel != null && hintPanel.visible) {
			hintPanel.visible = false;
		} else {
			mWordGame.mWordActivity.mHandler.sendEmptyMessage(6);
			
			// Remembers which page of 20 levels to reopen; e.g. level 45 gives (45 - 1) / 20 = 2.
			Setting.lastLevelInPageAry[WordGame.curSceneId] = (this.levelNumShow-1)/20;
			
        	mWordGame.setPassSelectScreen(WordGame.curSceneId);
        	// Partial letter placement is saved only while the level is still being played; a
        	// solved level has nothing to restore.
        	if(state == state_play) saveNewLevelWordState();
        	Setting.save();
		}
	}
		
	/**
	 * Releases references and GPU resources; the screen cannot draw afterwards.
	 */
	public void disposeRes() {
		mWordGame = null;
    	guiCam = null;
    	batch = null;
    	if(copyrightBF != null) {
    		copyrightBF.dispose();
    		copyrightBF = null;
    	}
     	
    	if(levelPicTex != null) levelPicTex.dispose();
	}
	
	/** 画大图片*/
	public void drawWinBgPicture()
	{
		// After a win the sharp picture is shown, at the same enlarged, centred size as during
		// play.
		texreg1 = goodTexReg;
		batch.draw(texreg1, bgRect.x+(bgRect.width-texreg1.getRegionWidth()-picAddSize)/2,bgRect.y+(bgRect.height-texreg1.getRegionHeight()-picAddSize)/2
				,texreg1.getRegionWidth()+picAddSize,texreg1.getRegionHeight()+picAddSize);
	}
	
	/** 画完整图片*/
	public void drawHasPassedBgPicture()
	{
		texreg1 = goodTexReg;
		batch.draw(texreg1, bgRect.x+(bgRect.width-texreg1.getRegionWidth()-picAddSize)/2,bgRect.y+(bgRect.height-texreg1.getRegionHeight()-picAddSize)/2
				,texreg1.getRegionWidth()+picAddSize,texreg1.getRegionHeight()+picAddSize);
	}
	
	/** 画背景图*/
	public void drawBgPicture(float delta)
	{
		// 新系列关卡已购买完整图时显示清晰图片，否则显示模糊图片
		if(curNewIndex >= 0 && Setting.newLevelPicShowAll[WordGame.curSceneId][curNewIndex] == 1) {
				// The sharp picture is shown only for an open new level whose full picture has
				// been bought; every other case shows the blurred version.
				texreg1 = goodTexReg;
		}
		else {
			texreg1 = halfTexReg;
		}	
    	batch.draw(texreg1, bgRect.x+(bgRect.width-texreg1.getRegionWidth()-picAddSize)/2,bgRect.y+(bgRect.height-texreg1.getRegionHeight()-picAddSize)/2
    			,texreg1.getRegionWidth()+picAddSize,texreg1.getRegionHeight()+picAddSize);
	}
	
	/** 恢复新关卡保存的状态,包括已经填好的字符*/
	public void initNewLevelWordState() {
		// Decodes one comma-separated code per tile: -1 means removed, 0 still in its tile, 1 to 9
		// placed in slot code - 1, and a multiple of 10 a tip letter in slot code / 10 - 1; e.g.
		// "0,3,-1,20" puts tile 1's letter in slot 2 and a tip letter in slot 1 linked to tile 3.
		if(curNewIndex != -1) {
			String[] tmp = Setting.newLevelWordState[WordGame.curSceneId][curNewIndex].split(",");
			for(int i=0;i<tmp.length;i++) {
				int t = Integer.parseInt(tmp[i]);
				if(t== -1) {
					wordsRec[i].wordIndex = -1;
					wordsRec[i].linkIndex = -1;
				}
				else if(t != 0){
					if(t >= 10) { // 是提示字母
						t/=10;
						wordsRec[i].wordIndex = -1;
						wordsRec[i].linkIndex = t-1;
						// A tip letter takes the answer's own letter for that slot, matching what
						// showALetter placed.
						ansRec[t-1].wordIndex = level.ans.charAt(t-1) - 'a';
						ansRec[t-1].linkIndex = i;
						ansRec[t-1].isATipLetter = true;
						WordRect.ansWordsNum++;
					}
					else { // 是已填入答案的普通字母
						wordsRec[i].wordIndex = -1;
						wordsRec[i].linkIndex = t-1;
						// An ordinary placed letter is the tile's own letter from level.words.
						ansRec[t-1].wordIndex = level.words.charAt(i) - 'a';
						ansRec[t-1].linkIndex = i;
						WordRect.ansWordsNum++;
					}
				}
			}			
		}
	}
	
	/** 保存新关卡的状态,到Setting中 */
	public void saveNewLevelWordState() {
		// Writes only for an open new level that is still in play; the string uses the codes that
		// initNewLevelWordState reads back.
		if(curNewIndex != -1 && state == state_play) {
			StringBuffer tmpBuffer = new StringBuffer();
			for(int i=0;i<level.words.length();i++) {
				if(wordsRec[i].wordIndex == -1) {
					if(wordsRec[i].linkIndex == -1) tmpBuffer.append(-1);
					else
					{
						// 提示字母
						if(ansRec[wordsRec[i].linkIndex].isATipLetter) tmpBuffer.append((wordsRec[i].linkIndex + 1)*10);
						else {
							// Slot numbers are stored 1-based, so that 0 can mean "still in its
							// tile".
							tmpBuffer.append(wordsRec[i].linkIndex + 1);
						}
					}
				}
				else tmpBuffer.append(0);
	
				// Separators go between codes only, so the string splits into one entry per tile.
				if(i != level.words.length() - 1) tmpBuffer.append(",");
			}
			Setting.newLevelWordState[WordGame.curSceneId][curNewIndex] = tmpBuffer.toString();
		}
	}

	private Random rand;
	
	/**
	 * 获得完整图片，花费60币
	 */
	public void getAllLogo() {
		isShowHelpLayer = false;
		
		// The purchase is stored per new-level slot, so paying once keeps the sharp picture for
		// that slot until win() clears the flag.
		if(Setting.newLevelPicShowAll[WordGame.curSceneId][curNewIndex] == 0) {
			if(Setting.coinNum < HelpLayer.showAllLogoCoinNum) { // 钱币不足
				isShowBillingLayer = true;
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
				return;
			}
			Setting.coinNum -= HelpLayer.showAllLogoCoinNum;
			// drawBgPicture reads this flag in the next frame to switch from the blurred picture
			// to the sharp one.
			Setting.newLevelPicShowAll[WordGame.curSceneId][curNewIndex] = 1;
			mWordGame.mMusicUtil.soundObjList.add(new SoundObject("buy_item.ogg", System.currentTimeMillis()));
		}
		else mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
	}

	/**
	 * 点击次数显示及闪烁
	 */
	private float clickNumScale;
	public int addClickNum;
	private int winTitleClickNum;
	private boolean isShowClickNumFlash;
	
	private float clickNumCurTime;
	private final float clickNumFlashSpan = 0.15f;
	
	/**
	 * The hint panel is created and added to the Stage once, only for an open new level; later
	 * levels reuse it and reset it.
	 */
	private void initUIs() {
		if(curNewIndex != -1) {
			if(hintPanel == null) {
				hintPanel = new HintPanel(this);
				hintPanel.visible = false;
				addActor(hintPanel);
			} else hintPanel.reset();
		}
	}
	
	/**
	 * Loaded in loadTextures; drawWords and drawWordsFall draw hintTex as the hint button.
	 */
	public TextureRegion hintTex;
	public TextureRegion hintbgTex;
	public TextureRegion texthintsTex;
	public TextureRegion textGetHintTex;

	public TextureRegion sliderTex;
}
