/*
 * LibGDX game shell that owns the shared camera, sprite batch, asset manager and sound utility,
 * builds every screen once, and is the single input processor for the app. create loads settings,
 * makes the camera and batch, builds the screens and starts on the loading screen. Each setXScreen
 * method prepares its target (activity handler messages, textures, fonts, page indexes) before
 * calling setScreen. Touch and key events are routed to whichever screen is current by instanceof
 * checks and are dropped while the activity's isShowLoad flag is set. Each frame render reloads
 * the font when that flag is raised, runs the sound utility, then draws the current screen.
 */
package com.game.guessbrand.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.stbtt.TrueTypeFontFactory;
import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.fullscreen.FullScreen;
import com.flurry.android.FlurryAgent;
import com.game.guessbrand.WordActivity;
import com.game.guessbrand.utility.MusicUtil;
import com.game.guessbrand.utility.Setting;

public class WordGame extends Game implements InputProcessor{
	public static BitmapFont font;
	public static final String words =  "abcdefghijklmnopqrstuvwxyz";
	public OrthographicCamera guiCam;
	public SpriteBatch batch;
	/**
	 * Scene index last passed to setPassSelectScreen; stays -1 until then.
	 */
	public static int curSceneId = -1;
	/**
	 * World size of the GUI camera; screens lay out and unproject touches in these 480x800 units.
	 */
	public static final int CameraWidth = 480;
	public static final int CameraHeight = 800;
	
	public WordActivity mWordActivity;
	public AssetManager mAssetManager;
	public MainScreen mMainScreen;
	public LoadingScreen mLoadingScreen;
	public GameScreen mGameScreen;
	public PassSelectScreen mPassSelectScreen;
	public StageSelectScreen mStageSelectScreen;
	public HelpScreen mHelpScreen;
	public MusicUtil mMusicUtil;
	
	/**
	 * Character set the TrueType font is rasterized with in loadFont; text using characters
	 * outside it has no glyphs to draw.
	 */
	public static final String DEFAULT_CHARS =
            
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
            
            "1234567890\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*\u007F";
	
	
	public WordGame(WordActivity mWordsActivity) {
		super();
		mWordActivity = mWordsActivity;
		mAssetManager = new AssetManager();
		
		mMusicUtil = new MusicUtil(this);
		
	}
	
	@Override
	public void create() {
		// Order matters: settings load before any screen is built, and the camera and batch exist
		// before initAllScreens, because screen constructors such as MainScreen's copy guiCam and
		// batch and would otherwise keep nulls.
		Setting.load();
		createCameraAndBatch();
		initAllScreens();
		setLoadingScreen();
		// Makes this object the only input processor, so screens receive touches only through the
		// forwarding methods below.
		Gdx.input.setInputProcessor(this);
	}
	
	public void pause(){
		Screen screen = getScreen();
		// Saves the in-progress word state only while the game screen is current; settings are
		// saved on every pause.
		if(screen!=null&&screen instanceof GameScreen&&mGameScreen!=null){
			mGameScreen.saveNewLevelWordState();
		}
		Setting.save();
		super.pause();
	}
	
	@Override
	public void render() {
		// Runs once per raised flag: it sends message 7, clears the flag and rebuilds the static
		// font, disposing the previous font first so its texture is released.
		if(mWordActivity.isShowLoad){
			mWordActivity.mHandler.sendEmptyMessage(7);
			mWordActivity.isShowLoad = false;
			if(font!=null){
				font.dispose();
			}
			loadFont();
		}
		
		mMusicUtil.playSound();
		
		super.render();
	}
	
	@Override
	public void dispose() {
		super.dispose();
	}
	
	/**
	 * Explicit teardown, separate from dispose, which only calls the superclass. It clears the
	 * main screen's references and disposes the asset manager, batch and sound utility; the asset
	 * manager's disposal also frees the textures the screens fetched from it.
	 */
	public void disposeRes(){	
		if(mGameScreen!=null){mGameScreen.disposeRes();}
		
		if(mMainScreen!=null){mMainScreen.disposeRes();}
		
		if(mLoadingScreen!=null){mLoadingScreen.disposeRes();}
		
		if(mAssetManager!=null){mAssetManager.dispose();}
		
		if(batch!=null){batch.dispose();}
		
		if(mMusicUtil!=null){
			mMusicUtil.dispose();
		}
	}
	
	public void createCameraAndBatch(){
		// Centering the camera at (240, 400) on a 480x800 viewport puts the world origin at the
		// bottom-left corner, so world x runs 0..480 and y 0..800.
		guiCam = new OrthographicCamera(CameraWidth, CameraHeight);
		guiCam.position.set(CameraWidth/ 2, CameraHeight/ 2,0);
		guiCam.update();
		
		batch = new SpriteBatch();
		// The projection is set once here, so every screen drawing with this batch shares the same
		// fixed camera.
		batch.setProjectionMatrix(guiCam.combined);
	}
	/**
	 * Each screen is built once and reused; the forwarding methods rely on these fields matching
	 * the instances passed to setScreen.
	 */
	public void initAllScreens(){
		mGameScreen = new GameScreen(this);
		mMainScreen = new MainScreen(this);
		mLoadingScreen = new LoadingScreen(this);
		mPassSelectScreen = new PassSelectScreen(this);
		mStageSelectScreen = new StageSelectScreen(this);
		mHelpScreen = new HelpScreen(this);
	}
	public void setGameScreen(){
		// Messages are sent to the activity's handler, which processes them outside this render
		// thread; their codes are defined by the activity.
		mWordActivity.mHandler.sendEmptyMessage(6);
		mWordActivity.mHandler.sendEmptyMessage(2);
		mGameScreen.initLevel();
		mGameScreen.initFont();
		mGameScreen.initNewLevelWordState();
		setScreen(mGameScreen);
	}
	
	public void setMainScreen(){
		mWordActivity.mHandler.sendEmptyMessage(2);
		mWordActivity.mHandler.sendEmptyMessage(5);
		mMainScreen.loadTexture();
		setScreen(mMainScreen);
	}
	public void setLoadingScreen(){
		mLoadingScreen.init();
		setScreen(mLoadingScreen);
	}
	/**
	 * Builds the stage pack path from a zero-based scene id, for example sceneId 2 gives
	 * "pics/3/3_.pack". If the pack still has to be loaded, the loading screen is shown first;
	 * otherwise the pass select screen opens at once. The loading screen's sceneId and state are
	 * set in both cases.
	 */
	public void setLoadingScreenFromStage(int sceneId){
		mLoadingScreen.sceneId = sceneId;
		mLoadingScreen.state = LoadingScreen.state_to_stage;
		String path = "pics/"+(sceneId+1)+"/"+(sceneId+1)+"_.pack";
		if(mLoadingScreen.hasToLoad(path)){
			mLoadingScreen.loadStageTexture(path);
			setScreen(mLoadingScreen);
		}else{
			setPassSelectScreen(sceneId);
		}
	}
	/**
	 * sceneId indexes Setting.lastLevelInPageAry, so it must be within that array's bounds; the
	 * saved last level selects the page number and the highlighted pass.
	 */
	public void setPassSelectScreen(int sceneId){
		mWordActivity.mHandler.sendEmptyMessage(5);
		curSceneId = sceneId;
		mPassSelectScreen.SetGameStatus(0);
		mPassSelectScreen.SetSceneIndex(sceneId);
		mPassSelectScreen.LoadTexture();
		mPassSelectScreen.UpdateNumber(Setting.lastLevelInPageAry[sceneId]);
		mPassSelectScreen.ReSetSelectPassIndex(Setting.lastLevelInPageAry[sceneId]);
		setScreen(mPassSelectScreen);
	}
	public void setStageSelectScreen(){	
		mWordActivity.mHandler.sendEmptyMessage(5);
		mStageSelectScreen.SetGameStatus(0);
		mStageSelectScreen.SetSceneIndex(0);
		mStageSelectScreen.LoadTexture();
		mStageSelectScreen.UpdateNumber(Setting.stagePageId);
		mStageSelectScreen.ReSetSelectPassIndex(Setting.stagePageId);
		setScreen(mStageSelectScreen);
	}
	public void setHelpScreen(){
		mWordActivity.mHandler.sendEmptyMessage(6);
		mWordActivity.mHandler.sendEmptyMessage(2);
		mHelpScreen.initLevel();
		mHelpScreen.loadTextures();
		mHelpScreen.initFont();
		mHelpScreen.initCoverBtn();
		setScreen(mHelpScreen);
	}
	
	@Override
	public boolean keyDown(int keycode) {
		
		if(keycode == Keys.BACK&&!mWordActivity.isShowLoad){
			return true;
		}
		else{
			return false;
		}
		
	}
	
	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		if(mWordActivity.isShowLoad){
			return false;
		}
		
		Screen screen = getScreen();
		
		// The full-screen helper gets the key first, and if it consumes it, Back is not processed.
		if(FullScreen.onFullScreenKeyDown(keycode, null)){
			return true;
		}
		else if(keycode==Keys.BACK){
			// Back on the main menu with no overlay ends both analytics sessions, disposes the
			// asset manager and the activity's helper, saves settings and terminates the process;
			// nothing after System.exit runs.
			if(screen!=null&&screen instanceof MainScreen&&!mMainScreen.isShowBillLayer){
				FlurryAgent.onEndSession(mWordActivity);
				DoodleMobileAnaylise.onStop(mWordActivity);
				mAssetManager.dispose();
				if (mWordActivity.mHelper != null) mWordActivity.mHelper.dispose();
				mWordActivity.mHelper = null;
				Setting.save();
				System.exit(0);
			}else if(screen instanceof MainScreen){
				mMainScreen.onBack();
			}else if(screen instanceof StageSelectScreen){
				mStageSelectScreen.onBack();
			}else if(screen instanceof PassSelectScreen){
				mPassSelectScreen.onBack();
			}else if(screen instanceof GameScreen){
				mGameScreen.onBack();
			}else if(screen instanceof LoadingScreen){
				mLoadingScreen.onBack();
			}else if(screen instanceof HelpScreen){
				mHelpScreen.onBack();
			}
		}
		// Returns false for every key except one consumed by the full-screen helper, and
		// System.exit never returns.
		return false;
	}
	@Override
	public boolean scrolled(int amount) {
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if(mWordActivity.isShowLoad){
			return false;
		}
		Screen screen = getScreen();
		// The loading screen is absent from this chain, so touches on it are ignored. The screen's
		// own return value is discarded and false is always returned.
		if(screen instanceof MainScreen){
			mMainScreen.touchDown(screenX, screenY, pointer, button);
		}
		else if(screen instanceof StageSelectScreen){
			mStageSelectScreen.touchDown(screenX, screenY, pointer, button);
		}
		else if(screen instanceof PassSelectScreen){
			mPassSelectScreen.touchDown(screenX, screenY, pointer, button);
		}
		else if(screen instanceof GameScreen){
			mGameScreen.touchDown(screenX, screenY, pointer, button);
		}
		else if(screen instanceof HelpScreen){
			mHelpScreen.touchDown(screenX, screenY, pointer, button);
		}
			
		return false;
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer){
		if(mWordActivity.isShowLoad){
			return false;
		}
		Screen screen = getScreen();
		if(screen instanceof MainScreen){
			mMainScreen.touchDragged(screenX, screenY, pointer);
		}
		else if(screen instanceof StageSelectScreen){
			mStageSelectScreen.touchDragged(screenX, screenY, pointer);
		}
		else if(screen instanceof PassSelectScreen){
			mPassSelectScreen.touchDragged(screenX, screenY, pointer);
		}
		else if(screen instanceof GameScreen){
			mGameScreen.touchDragged(screenX, screenY, pointer);
		}
		else if(screen instanceof HelpScreen){
			mHelpScreen.touchDragged(screenX, screenY, pointer);
		}
		
		return false;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(mWordActivity.isShowLoad){
			return false;
		}
		
		Screen screen = getScreen();
		if(screen instanceof MainScreen){
			mMainScreen.touchUp(screenX, screenY, pointer, button);
			
		}
		else if(screen instanceof StageSelectScreen){
			mStageSelectScreen.touchUp(screenX, screenY, pointer, button);
		}
		else if(screen instanceof PassSelectScreen){
			mPassSelectScreen.touchUp(screenX, screenY, pointer, button);
		}
		else if(screen instanceof GameScreen){
			mGameScreen.touchUp(screenX, screenY, pointer, button);
		}
		else if(screen instanceof HelpScreen){
			mHelpScreen.touchUp(screenX, screenY, pointer, button);
		}
		
		return false;
	}
	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}
	
	public static void loadFont(){
		// Rasterizes DEFAULT_CHARS from the bundled TTF into the static font shared by all
		// screens, with linear filtering for both minification and magnification; it is called
		// from render and replaces any earlier font.
		font = TrueTypeFontFactory.createBitmapFont(
				Gdx.files.internal("font/RobotoRegular.ttf"), DEFAULT_CHARS,
				15f, 22f, 1,
				WordGame.CameraWidth, WordGame.CameraHeight, 2, 64, true,true,1024,1024, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

}
