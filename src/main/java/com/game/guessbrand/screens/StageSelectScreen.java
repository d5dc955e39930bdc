package com.game.guessbrand.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.game.guessbrand.utility.MButton;
import com.game.guessbrand.utility.NumWords;
import com.game.guessbrand.utility.Setting;
import com.game.guessbrand.utility.SoundObject;
import com.game.guessbrand.utility.StageScreenSlide;

/**
 * The album (stage) select screen: pages of three StageScreenSlide cards, turned by a sideways
 * drag. Three slides are kept, the previous, current and next page, at x = -480, 0 and 480.
 */
public class StageSelectScreen extends InputAdapter implements Screen{
	public static final int status_normal = 0;
	public static final int status_slide = 1; // 正在拖动翻页
	public static final int status_button = 2; // 按下了按钮，不翻页
	
	/**
	 * 14 stages, three a page: the last page holds two.
	 */
	public static final int PageNum = (Setting.packageNum + StageScreenSlide.TOTAL_PASS_COUNT - 1) / StageScreenSlide.TOTAL_PASS_COUNT;
	
	private final static int backOX = 55;
	private final static int backOY = 768;
	private final static int helpOX = 240;
	private final static int helpOY = 768;
	private final static int coinOX = 414;
	private final static int coinOY = 768;
	// The coin count is drawn over the left of the coin button, scaled to fit 60 px.
	private final static int coinNumX = 362;
	private final static int coinNumY = 756;
	private final static int coinNumWidth = 60;
	
	// A move shorter than touchSlop is still a tap; a drag shorter than slideMinX goes back.
	private final static int touchSlop = 10;
	private final static int slideMinX = 80;
	
	private WordGame mWordGame;
	private OrthographicCamera guiCam;
	private SpriteBatch batch;
	
	private Texture bgTex;
	private TextureAtlas selectTextureAtlas;
	
	public NumWords numWords;
	public TextureRegion bgalbumTex;
	public TextureRegion textalbumTex;
	public TextureRegion level50Tex;
	public TextureRegion textlockedTex;
	public TextureRegion lockedalbumTex;
	private TextureRegion backTex;
	private TextureRegion coinTex;
	private TextureRegion helpTex;
	
	private MButton backBtn;
	private MButton coinBtn;
	private MButton helpBtn;
	
	private StageScreenSlide[] mSlides = new StageScreenSlide[3];
	
	private int mGameStatus;
	private int mSceneIndex;
	private int mPageIndex;
	private int mTouchDownIndex; // 按下的卡片, -1为无
	private float mTouchDownX;
	
	private Vector3 touchDownVec;
	private Vector3 touchDragVec;
	private Vector3 touchUpVec;
	
	private boolean isTextureRegionLoad;
	
	public boolean isShowBillingLayer;
	
	public StageSelectScreen(WordGame game){
		mWordGame = game;
		guiCam = mWordGame.guiCam;
		batch = mWordGame.batch;
		
		backBtn = new MButton(1, backOX, backOY);
		coinBtn = new MButton(8, coinOX, coinOY);
		helpBtn = new MButton(18, helpOX, helpOY);
		
		for(int i=0;i<mSlides.length;i++){
			mSlides[i] = new StageScreenSlide(0, 0, WordGame.CameraWidth, WordGame.CameraHeight, 0);
			mSlides[i].setInScreen(this);
		}
		
		touchDownVec = new Vector3();
		touchDragVec = new Vector3();
		touchUpVec = new Vector3();
		
		mTouchDownIndex = -1;
		isTextureRegionLoad = false;
		isShowBillingLayer = false;
	}
	
	/**
	 * The atlas lookup happens once. GameScreen.loadTextures must have run, since the numbers are
	 * drawn with its NumWords.
	 */
	public void LoadTexture(){
		if(!isTextureRegionLoad){
			bgTex = mWordGame.mAssetManager.get("selectbg.jpg",Texture.class);
			bgTex.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			selectTextureAtlas = mWordGame.mAssetManager.get("selectelements.atlas",TextureAtlas.class);
			bgalbumTex = new TextureRegion(selectTextureAtlas.findRegion("bgalbum"));
			textalbumTex = new TextureRegion(selectTextureAtlas.findRegion("textalbum"));
			level50Tex = new TextureRegion(selectTextureAtlas.findRegion("level50"));
			textlockedTex = new TextureRegion(selectTextureAtlas.findRegion("textlocked"));
			lockedalbumTex = new TextureRegion(selectTextureAtlas.findRegion("lockedalbum"));
			backTex = new TextureRegion(selectTextureAtlas.findRegion("buttonback"));
			coinTex = new TextureRegion(selectTextureAtlas.findRegion("buttoncoin"));
			helpTex = new TextureRegion(selectTextureAtlas.findRegion("buttonhelp"));
			
			backBtn.setTexture(backTex);
			coinBtn.setTexture(coinTex);
			helpBtn.setTexture(helpTex);
			
			numWords = mWordGame.mGameScreen.numWords;
			isTextureRegionLoad = true;
		}
	}
	
	public void SetGameStatus(int status){
		mGameStatus = status;
	}
	
	public void SetSceneIndex(int sceneIndex){
		mSceneIndex = sceneIndex;
	}
	
	/**
	 * Puts the slides at rest around page pageId: each shows its page's first stage and card
	 * count, and a page that does not exist shows nothing.
	 */
	public void UpdateNumber(int pageId){
		for(int i=0;i<mSlides.length;i++){
			int page = pageId + i - 1;
			mSlides[i].SetParameter((i - 1) * WordGame.CameraWidth, 0);
			mSlides[i].SetBeginIndex(page * StageScreenSlide.TOTAL_PASS_COUNT);
			if(page < 0 || page >= PageNum) mSlides[i].showNum = 0;
			else mSlides[i].showNum = Math.min(StageScreenSlide.TOTAL_PASS_COUNT, Setting.packageNum - page * StageScreenSlide.TOTAL_PASS_COUNT);
			mSlides[i].SetAlpha(i == 1 ? 1f : 0f);
		}
	}
	
	/**
	 * Makes pageId the current page, with no card pressed.
	 */
	public void ReSetSelectPassIndex(int pageId){
		mPageIndex = pageId;
		mTouchDownIndex = -1;
		for(int i=0;i<mSlides.length;i++){
			mSlides[i].UpdateCurrentTouchDownIndex(-1);
		}
	}
	
	@Override
	public void render(float delta) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		batch.disableBlending();
		batch.draw(bgTex, 0, 0, 1,1,480,800);
		batch.end();
		batch.begin();
		batch.enableBlending();
		// The neighbouring pages are drawn only while a drag brings them in.
		for(int i=0;i<mSlides.length;i++){
			if(i == 1 || mGameStatus == status_slide) mSlides[i].Draw(batch, numWords, mSceneIndex);
		}
		backBtn.draw(batch);
		helpBtn.draw(batch);
		coinBtn.draw(batch);
		drawCoinNum();
		
		if(isShowBillingLayer){
			batch.setColor(1, 1, 1, 0.5f);
			batch.draw(mWordGame.mGameScreen.helpShaderTex, 0f, 0f, 480f, 800f);
			batch.setColor(1, 1, 1, 1f);
			mWordGame.mGameScreen.mBillingLayer.draw();
		}
		batch.end();
	}
	
	public void drawCoinNum(){
		int len = numWords.getNumWidth(Setting.coinNum);
		numWords.setScale(len > coinNumWidth ? (float)coinNumWidth/len : 1.0f);
		numWords.drawNum(batch, Setting.coinNum, coinNumX, coinNumY);
		numWords.setDefaultScale();
	}
	
	/**
	 * The card of the current page under (x, y), if its stage is open; else -1.
	 */
	public int getCardIndex(float x, float y){
		for(int i=0;i<mSlides[1].showNum&&i<StageScreenSlide.singPassRectangle.length;i++){
			if(StageScreenSlide.singPassRectangle[i].contains(x, y)&&mPageIndex*StageScreenSlide.TOTAL_PASS_COUNT+i<StageScreenSlide.currentCanPlayIndex){
				return i;
			}
		}
		return -1;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touchDownVec.set(screenX, screenY,0);
		guiCam.unproject(touchDownVec);
		mTouchDownX = touchDownVec.x;
		SetGameStatus(status_normal);
		if(isShowBillingLayer){
			SetGameStatus(status_button);
			mWordGame.mGameScreen.mBillingLayer.touchDown(touchDownVec.x,touchDownVec.y);
		}
		else if(backBtn.touchDown(touchDownVec.x, touchDownVec.y)||coinBtn.touchDown(touchDownVec.x, touchDownVec.y)||helpBtn.touchDown(touchDownVec.x, touchDownVec.y)){
			SetGameStatus(status_button);
			mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg",System.currentTimeMillis()));
			return true;
		}
		else{
			mTouchDownIndex = getCardIndex(touchDownVec.x, touchDownVec.y);
			if(mTouchDownIndex != -1){
				mSlides[1].UpdateCurrentTouchDownIndex(mTouchDownIndex);
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg",System.currentTimeMillis()));
				return true;
			}
		}
		return super.touchDown(screenX, screenY, pointer, button);
	}
	
	/**
	 * A drag past touchSlop lets go of the pressed card and moves the pages with the finger, the
	 * current one fading out as the next fades in.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		touchDragVec.set(screenX, screenY,0);
		guiCam.unproject(touchDragVec);
		float dx = touchDragVec.x - mTouchDownX;
		if(mGameStatus == status_normal && Math.abs(dx) > touchSlop){
			SetGameStatus(status_slide);
			ReSetSelectPassIndex(mPageIndex);
		}
		if(mGameStatus == status_slide){
			for(int i=0;i<mSlides.length;i++){
				mSlides[i].SetX(mSlides[i].GetBeginPositionX() + dx);
				mSlides[i].SetAlpha(i == 1 ? 1f - Math.abs(dx)/WordGame.CameraWidth : Math.abs(dx)/WordGame.CameraWidth);
			}
			return true;
		}
		return super.touchDragged(screenX, screenY, pointer);
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touchUpVec.set(screenX, screenY,0);
		guiCam.unproject(touchUpVec);
		if(isShowBillingLayer){
			mWordGame.mGameScreen.mBillingLayer.touchUp(touchUpVec.x,touchUpVec.y);
		}
		else if(mGameStatus == status_slide){
			// A long enough drag turns one page, if there is one that way; the slides then rest
			// on the page shown.
			float dx = touchUpVec.x - mTouchDownX;
			int page = mPageIndex;
			if(dx <= -slideMinX && page < PageNum - 1) page++;
			else if(dx >= slideMinX && page > 0) page--;
			Setting.stagePageId = page;
			SetGameStatus(status_normal);
			UpdateNumber(page);
			ReSetSelectPassIndex(page);
			return true;
		}
		else if(backBtn.touchUp(touchUpVec.x, touchUpVec.y)){
			mWordGame.setMainScreen();
			return true;
		}
		else if(coinBtn.touchUp(touchUpVec.x, touchUpVec.y)){
			isShowBillingLayer = true;
			return true;
		}
		else if(helpBtn.touchUp(touchUpVec.x, touchUpVec.y)){
			mWordGame.setHelpScreen();
			return true;
		}
		else if(mTouchDownIndex != -1){
			int index = mTouchDownIndex;
			ReSetSelectPassIndex(mPageIndex);
			if(getCardIndex(touchUpVec.x, touchUpVec.y) == index){
				mWordGame.setLoadingScreenFromStage(mPageIndex*StageScreenSlide.TOTAL_PASS_COUNT + index);
				return true;
			}
		}
		SetGameStatus(status_normal);
		return super.touchUp(screenX, screenY, pointer, button);
	}
	
	@Override
	public void dispose() {
	}
	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
	}
	
	/**
	 * Back closes the shop, else goes back to the main menu.
	 */
	public void onBack(){
		if(isShowBillingLayer){
			isShowBillingLayer = false;
		}
		else{
			mWordGame.setMainScreen();
		}
	}
}
