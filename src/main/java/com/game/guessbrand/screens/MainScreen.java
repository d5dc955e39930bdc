/*
 * Main menu screen: draws a full-screen background, five buttons and, when isShowBillLayer is set,
 * a dimmed overlay with the game screen's billing layer on top. It does not register for input
 * itself; WordGame forwards touch events here, and each handler unprojects the screen point
 * through the shared camera into 480x800 world coordinates. A touch-down on a button queues or
 * plays a click sound, and the matching touch-up runs the button's action. While the overlay is
 * shown, every touch goes to the billing layer instead of the buttons. loadTexture must run before
 * the first render, which WordGame.setMainScreen does.
 */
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
import com.game.guessbrand.utility.Setting;
import com.game.guessbrand.utility.SoundObject;

public class MainScreen extends InputAdapter implements Screen{
	/**
	 * Button anchor positions in world units of the 480x800 camera; four of the buttons share one
	 * row at y=152, spaced 100 apart.
	 */
	private final static int playOX = 240;
	private final static int playOY = 270;
	
	private final static int shopOX = 190;
	private final static int shopOY = 152;
	
	private final static int moregameOX = 90;
	private final static int moregameOY = 152;
	
	private final static int soundOX = 290;
	private final static int soundOY = 152;
	
	private final static int rateOX = 390;
	private final static int rateOY = 152;
	
	
	/**
	 * Owning game, giving access to the asset manager, the sound queue, the activity handler and
	 * the other screens; cleared by disposeRes.
	 */
	private WordGame mWordGame;
	private OrthographicCamera guiCam;
	private SpriteBatch batch;
	
	private Texture bgTex;
	
	private TextureAtlas mainTextureAtlas;
	private TextureRegion playTex;
	private TextureRegion moregameTex;
	private TextureRegion soundOnTex;
	private TextureRegion soundOffTex;
	private TextureRegion rateTex;
	
	private MButton playBtn;
	private MButton shopBtn;
	public TextureRegion shopTex;
	private MButton moregameBtn;
	private MButton soundBtn;
	private MButton rateBtn;
	
	/**
	 * Reused for each event so that unprojecting a touch allocates nothing.
	 */
	private Vector3 touchDownVec;
	private Vector3 touchDragVec;
	private Vector3 touchUpVec;
	
	/**
	 * Guards loadTexture so regions are built once, however often the main screen is re-entered.
	 */
	private boolean isTextureRegionLoad;

	/**
	 * Public because WordGame.keyUp reads it to decide whether Back exits the app or only closes
	 * the overlay.
	 */
	public boolean isShowBillLayer;
	
	public TextureRegion helpShaderTex;
	public MainScreen(WordGame game){
		mWordGame = game;
		// Copies the game's camera and batch references, so WordGame must create them before
		// constructing this screen.
		guiCam = mWordGame.guiCam;
		batch = mWordGame.batch;
		
		playBtn = new MButton(10, playOX, playOY);
		shopBtn = new MButton(15, shopOX, shopOY);
		moregameBtn = new MButton(12, moregameOX, moregameOY);
		soundBtn = new MButton(13, soundOX, soundOY);
		rateBtn = new MButton(17, rateOX, rateOY);
		
		touchDownVec = new Vector3();
		touchDragVec = new Vector3();
		touchUpVec = new Vector3();
		
		isTextureRegionLoad = false;

		isShowBillLayer = false;
	}
	/**
	 * Fetches already-loaded assets from the asset manager, so the loading screen must have queued
	 * and finished them first; a call before that would fail in the manager's get.
	 */
	public void loadTexture(){
		if(!isTextureRegionLoad){
			bgTex = mWordGame.mAssetManager.get("main_bg.jpg",Texture.class);
			bgTex.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			mainTextureAtlas = mWordGame.mAssetManager.get("mainelements.atlas",TextureAtlas.class);
			playTex = new TextureRegion(mainTextureAtlas.findRegion("play"));
			moregameTex = new TextureRegion(mainTextureAtlas.findRegion("moregames"));
			soundOnTex = new TextureRegion(mainTextureAtlas.findRegion("sound"));
			soundOffTex = new TextureRegion(mainTextureAtlas.findRegion("sound_off"));
			rateTex = new TextureRegion(mainTextureAtlas.findRegion("button_rate"));
			shopTex = new TextureRegion(mainTextureAtlas.findRegion("shop"));
			helpShaderTex = new TextureRegion(mainTextureAtlas.findRegion("helpshader"));
			
			playBtn.setTexture(playTex);
			shopBtn.setTexture(shopTex);
			moregameBtn.setTexture(moregameTex);
			// The sound button takes two regions, one for the on state and one for the off state.
			soundBtn.setTexture(soundOnTex, soundOffTex);
			rateBtn.setTexture(rateTex);
			isTextureRegionLoad = true;
		}
	}
	
	
	@Override
	public void render(float delta) {
		
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		// The opaque background is drawn with blending off in its own batch pass; the second pass
		// turns blending back on for the buttons.
		batch.disableBlending();
		// Uses the Texture, x, y, srcX, srcY, srcWidth, srcHeight overload: a 480x800 region of
		// the background starting at texel (1,1) is drawn at the world origin.
		batch.draw(bgTex, 0, 0, 1,1,480,800);
		batch.end();
		batch.begin();
		batch.enableBlending();
		playBtn.draw(batch);
		shopBtn.draw(batch);
		moregameBtn.draw(batch);
		soundBtn.draw(batch);
		rateBtn.draw(batch);
		
		if(isShowBillLayer){
			// Tints the shade texture to half alpha over the whole screen, then restores opaque
			// white so that the buttons drawn in the next frame are not faded.
			batch.setColor(1, 1, 1, 0.5f);
			batch.draw(helpShaderTex, 0f, 0f, 480f, 800f);
			batch.setColor(1, 1, 1, 1f);
			mWordGame.mGameScreen.mBillingLayer.draw();
		}
		
		batch.end();
	}
	
	

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touchDownVec.set(screenX, screenY,0);
		guiCam.unproject(touchDownVec);
		// With the overlay up, the buttons are not tested at all and the method falls through to
		// the superclass result.
		if(isShowBillLayer){
			mWordGame.mGameScreen.mBillingLayer.touchDown(touchDownVec.x,touchDownVec.y);
		}
		else{	
			// The checks run in order and the first button hit wins, so overlapping bounds resolve
			// in favour of the earlier button.
			if(playBtn.touchDown(touchDownVec.x, touchDownVec.y)){
				// The click is queued with a timestamp on the game's sound list instead of being
				// played on the spot.
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg",System.currentTimeMillis()));
				return true;
			}
			else if(shopBtn.touchDown(touchDownVec.x, touchDownVec.y)){
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg",System.currentTimeMillis()));
				return true;
			}
			else if(soundBtn.touchDown(touchDownVec.x, touchDownVec.y)){
				
				// The sound button is the one button that plays its click directly, and only when
				// Setting.isSoundOn is false at touch-down.
				if(!Setting.isSoundOn){
					mWordGame.mMusicUtil.playSoundSecond("click2.ogg");
				}
				
				return true;
			}
			else if(moregameBtn.touchDown(touchDownVec.x, touchDownVec.y)){
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg",System.currentTimeMillis()));
				return true;
			}
			else if(rateBtn.touchDown(touchDownVec.x, touchDownVec.y)){
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg",System.currentTimeMillis()));
				return true;
			}
		}
		return super.touchDown(screenX, screenY, pointer, button);
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touchUpVec.set(screenX, screenY,0);
		guiCam.unproject(touchUpVec);
		if(isShowBillLayer){
			mWordGame.mGameScreen.mBillingLayer.touchUp(touchUpVec.x,touchUpVec.y);
		}
		else{	
			if(playBtn.touchUp(touchUpVec.x, touchUpVec.y)){
				// Clears the overlay flag before switching, so the menu is shown without it when
				// re-entered.
				isShowBillLayer = false;
				mWordGame.setStageSelectScreen();
				return true;
			}
			else if(shopBtn.touchUp(touchUpVec.x, touchUpVec.y)){
				isShowBillLayer = true;
				return true;
			}
			else if(soundBtn.touchUp(touchUpVec.x, touchUpVec.y)){
				return true;
			}
			else if(moregameBtn.touchUp(touchUpVec.x, touchUpVec.y)){
				// The handler message codes for more games and rate are handled by the activity;
				// this screen only sends them.
				mWordGame.mWordActivity.mHandler.sendEmptyMessage(3);
				return true;
			}
			else if(rateBtn.touchUp(touchUpVec.x, touchUpVec.y)){
				mWordGame.mWordActivity.mHandler.sendEmptyMessage(4);
				// Also sets Setting.ratePopLevel to -1 after the rate button is used.
				Setting.ratePopLevel = -1;
				return true;
			}
		}
		return super.touchUp(screenX, screenY, pointer, button);
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return super.touchDragged(screenX, screenY, pointer);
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
	 * Drops only the references to shared objects; the textures belong to the asset manager, which
	 * WordGame.disposeRes disposes.
	 */
	public void disposeRes(){
		mWordGame = null;
		guiCam = null;
		batch = null;
	}
	/**
	 * Closes the billing overlay; WordGame calls this on Back only while the overlay is shown.
	 */
	public void onBack(){
		if(isShowBillLayer){
			isShowBillLayer = false;
		}
	}

}
